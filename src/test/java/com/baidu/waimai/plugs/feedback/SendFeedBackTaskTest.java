/*
 * Drives the complaint page end to end under Robolectric: each test opens ComplainShopActivity
 * through Host, fills its text fields and photo slots, clicks submit, then checks what the local
 * FeedbackServer recorded and which toast, dialog and finishing state the page shows. setUp starts
 * the server and notes how many submissions it already holds, and received() waits for one past
 * that count, because the server's list is static and only grows across tests. Timing is handled
 * by idling the main looper or by idleUntil polling a condition, since the outcome of a post
 * arrives later than the click.
 */
package com.baidu.waimai.plugs.feedback;

import static com.baidu.waimai.plugs.feedback.Host.idleUntil;
import static com.baidu.waimai.plugs.feedback.Host.open;
import static com.baidu.waimai.plugs.feedback.Host.pick;
import static com.baidu.waimai.plugs.feedback.Host.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.webkit.CookieManager;

import feedbackserver.FeedbackServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendFeedBackTaskTest {

    /**
     * Count of submissions the server held before this test; the list is static and never cleared,
     * so waits compare against this count rather than against zero.
     */
    private int sent;

    @Before
    public void setUp() throws Exception {
        Host.device();
        // start() returns at once while a server is already running, so only the first test in the
        // process opens port 443; a test that stops the server must start it again.
        FeedbackServer.start();
        sent = FeedbackServer.submissions().size();
    }

    /**
     * Waits until the server has accepted a post made after setUp and returns the newest one.
     * Refused posts are never added to the list, so a refusal never satisfies this wait.
     */
    private FeedbackServer.Submission received() throws InterruptedException {
        idleUntil(() -> FeedbackServer.submissions().size() > sent);
        List<FeedbackServer.Submission> all = FeedbackServer.submissions();
        return all.get(all.size() - 1);
    }

    @Test
    public void feedbackWithTwoPhotosIsSentAndClosesThePage() throws Exception {
        // The page is expected to read the sign-in cookie set for Constants.Net.HOST and send the
        // part after BDUSS= as the bduss field, as the later assertion checks.
        CookieManager.getInstance().setCookie(Constants.Net.HOST, "BDUSS=signed-in-user");
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        File first = Host.photo("first.jpg", 60);
        File second = Host.photo("second.jpg", 80);
        // Content is typed with surrounding spaces and is expected to reach the server trimmed to
        // 菜凉了.
        type(page, R.id.complain_inputer, " 菜凉了 ");
        type(page, R.id.complain_info_inputer, "13800000000");
        // Slots pic_1 and pic_2 are expected to arrive as file parts named photo0 and photo1,
        // listed in that order in the images field; the server refuses a post whose images names
        // lack a matching file part.
        pick(page, R.id.pic_1, first);
        pick(page, R.id.pic_2, second);
        page.findViewById(R.id.complain_actionbar_submit).performClick();
        // Runs the click's queued main-thread work so the progress dialog is shown before it is
        // checked; it must be showing here and dismissed by the end.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        FeedbackServer.Submission submission = received();
        // The page finishing marks that the success handling ran, so the toast and the dialog are
        // checked only after it.
        idleUntil(page::isFinishing);
        assertEquals(FeedbackServer.FEEDBACK, submission.path);
        assertEquals("菜凉了", submission.fields.get("content"));
        assertEquals("13800000000", submission.fields.get("contact"));
        assertEquals("signed-in-user", submission.fields.get("bduss"));
        assertEquals("photo0,photo1", submission.fields.get("images"));
        // Compares bytes against the files the server saved, so any re-encoding of these photos
        // would fail here.
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(submission.photos.get("photo0").toPath()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(submission.photos.get("photo1").toPath()));
        // The assertion message is the query itself, so a failure shows what was sent; the fixed
        // parameter prefix and channel=plugin are expected on every post, as HttpTaskTest also
        // checks.
        assertTrue(submission.query, submission.query.startsWith("resid=1001&from=na-android&os=android"));
        assertTrue(submission.query, submission.query.contains("&channel=plugin"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void orderComplaintGoesToTheComplaintPath() throws Exception {
        // Passing an order id and a contact selects the complaint path, where the typed text is
        // sent as feedback rather than content; the server requires order_id, feedback and contact
        // there.
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "1001", "13800000000")).get();
        type(page, R.id.complain_inputer, "送错了");
        page.findViewById(R.id.complain_actionbar_submit).performClick();

        FeedbackServer.Submission submission = received();
        assertEquals(FeedbackServer.COMPLAIN, submission.path);
        assertEquals("1001", submission.fields.get("order_id"));
        assertEquals("送错了", submission.fields.get("feedback"));
        assertEquals("13800000000", submission.fields.get("contact"));
        assertNull(submission.fields.get("content"));
        idleUntil(page::isFinishing);
    }

    @Test
    public void refusalShowsTheServersMessageAndThePageStays() throws Exception {
        // An order id of one space trims to empty on the server, which then answers error_no 1
        // with 缺少参数: followed by each missing name after a space, giving 缺少参数: order_id; the page
        // is expected to show that message and stay open.
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, " ", "13800000000")).get();
        type(page, R.id.complain_inputer, "送错了");
        page.findViewById(R.id.complain_actionbar_submit).performClick();

        // Waits on the toast count instead of received(), because a refused post never enters the
        // server's list.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("缺少参数: order_id", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void largePhotoIsSentAsASmallerCopyThatIsThenDeleted() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        File large = Host.photo("large.jpg", 1000);
        // The photo must be at least 1,000,000 bytes for this test to mean anything, and the copy
        // sent is expected to come out smaller.
        assertTrue(large.length() >= 1000000);
        type(page, R.id.complain_inputer, "照片");
        pick(page, R.id.pic_1, large);
        page.findViewById(R.id.complain_actionbar_submit).performClick();

        File sentPhoto = received().photos.get("photo0");
        idleUntil(page::isFinishing);
        // The server saves each part as nanoTime + "_" + the part's filename, so this suffix shows
        // the upload was named small_large.jpg, a copy rather than the original large.jpg.
        assertTrue(sentPhoto.getName().endsWith("_small_large.jpg"));
        assertTrue(sentPhoto.length() > 0 && sentPhoto.length() < 1000000);
        // The small copy must not be left in the public DCIM folder after the send, and the picked
        // original must not be removed with it.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "small_large.jpg").exists());
        assertTrue(large.exists());
    }

    @Test
    public void offlineShowsAToastAndSendsNothing() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after the page opens, so the check has to happen at click time;
        // no dialog ever appears, meaning the click is turned away before any progress dialog or
        // post.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(page, R.id.complain_inputer, "没网");
        page.findViewById(R.id.complain_actionbar_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前网络不可用，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerShowsRetryAndTheDialogGoes() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        type(page, R.id.complain_inputer, "服务器不在");
        // Stopping sets the server to null so the submit's connection to port 443 is refused;
        // start() in the finally opens a new server even when the click or the wait throws.
        FeedbackServer.stop();
        try {
            page.findViewById(R.id.complain_actionbar_submit).performClick();
            idleUntil(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            FeedbackServer.start();
        }
        // Expected outcome of a failed connection: a retry toast, the progress dialog dismissed,
        // and the page left open.
        assertEquals("错误,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
    }
}
