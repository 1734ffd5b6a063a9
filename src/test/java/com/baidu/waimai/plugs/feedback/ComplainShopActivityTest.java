/*
 * Drives ComplainShopActivity under Robolectric as the host app, the device and the user would,
 * through the Host helpers. Each test opens the page via toComplainActivity, acts on its views,
 * and then checks the title, hints, the submit state, the photo slots, camera files, toasts,
 * dialogs or statistics log lines. Work that the page hands to other threads shows up only after
 * the main looper is idled, which the tests do before checking it.
 */
package com.baidu.waimai.plugs.feedback;

import static com.baidu.waimai.plugs.feedback.Host.open;
import static com.baidu.waimai.plugs.feedback.Host.pick;
import static com.baidu.waimai.plugs.feedback.Host.tapSlot;
import static com.baidu.waimai.plugs.feedback.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComplainShopActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.device();
    }

    @Test
    public void opensWithTitleAndSubmitFollowsTheText() {
        ActivityController<ComplainShopActivity> controller = open(host -> ComplainShopActivity.toComplainActivity(host, "投诉商家"));
        ComplainShopActivity page = controller.get();
        TextView submit = page.findViewById(R.id.complain_actionbar_submit);
        assertEquals("投诉商家", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("您的联系方式（选填）", ((TextView) page.findViewById(R.id.complain_info_inputer)).getHint().toString());
        // Submit starts disabled and follows the complaint text; the "  " case shows that
        // whitespace alone counts as empty.
        assertFalse(submit.isEnabled());
        type(page, R.id.complain_inputer, "饭菜凉了");
        assertTrue(submit.isEnabled());
        type(page, R.id.complain_inputer, "  ");
        assertFalse(submit.isEnabled());

        // Pausing is needed for the onPause entry. The statistics are checked as log lines tagged
        // StatService: resume, the ready event and pause.
        controller.pause();
        List<String> stats = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            stats.add(item.msg);
        }
        assertTrue(stats.contains("onResume " + ComplainShopActivity.class.getName()));
        assertTrue(stats.contains("event orderdetailpg.functionbk.complainpg ready"));
        assertTrue(stats.contains("onPause " + ComplainShopActivity.class.getName()));
    }

    @Test
    public void orderPageFillsThePhoneAndNeedsAContact() throws Exception {
        // Given an order id and a phone, the page makes the contact required and prefills it with
        // the phone, which also shows the clear button.
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "1001", "13800000000")).get();
        TextView contact = page.findViewById(R.id.complain_info_inputer);
        assertEquals("您的邮箱或手机号", contact.getHint().toString());
        assertEquals("13800000000", contact.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.clear_btn).getVisibility());

        type(page, R.id.complain_inputer, "送错了");
        type(page, R.id.complain_info_inputer, " ");
        page.findViewById(R.id.complain_actionbar_submit).performClick();
        // Idling runs anything the click posted before the toast is read; the missing dialog shows
        // that the blank contact stopped submit before any loading dialog opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void photoSlotsFillInOrderAndReplaceInPlace() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        File first = Host.photo("a.jpg", 40);
        File second = Host.photo("b.jpg", 50);

        // An empty slot tapped fills the first empty one.
        Intent pick = tapSlot(page, R.id.pic_3, R.id.pick_pic);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(first)));
        ImageView slot = page.findViewById(R.id.pic_1);
        // pic_3 was tapped, but the photo lands in pic_1; each slot's tag holds its File.
        assertEquals(first, slot.getTag());
        assertNull(page.findViewById(R.id.pic_3).getTag());
        Drawable empty = ((ImageView) page.findViewById(R.id.pic_3)).getDrawable();
        // The thumbnail arrives later through the main looper, so the test idles until pic_1's
        // drawable no longer shares the empty slot's constant state.
        Host.idleUntil(() -> slot.getDrawable().getConstantState() != empty.getConstantState());

        // A filled slot is replaced in place.
        pick(page, R.id.pic_1, second);
        assertEquals(second, page.findViewById(R.id.pic_1).getTag());
        // Replacing pic_1 did not spill the new photo into pic_2.
        assertNull(page.findViewById(R.id.pic_2).getTag());
    }

    /** A gallery that answers content: uris with the file's path in the DATA column. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {uri.getPath()});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryContentUriIsResolvedToItsFile() throws Exception {
        // Registers Gallery under the authority "gallery", so the content: uri below is answered
        // by it.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        File photo = Host.photo("c.jpg", 40);
        Intent pick = tapSlot(page, R.id.pic_1, R.id.pick_pic);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + photo.getPath())));
        assertEquals(photo, page.findViewById(R.id.pic_1).getTag());
    }

    @Test
    public void cameraPhotoGoesUnderDcimAndACancelledOneIsDeleted() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        // The directory is created here so the test can compare the capture target's parent
        // against DCIM.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();

        Intent capture = tapSlot(page, R.id.pic_1, R.id.take_pic);
        // The capture intent carries the file the page reserved, as EXTRA_OUTPUT.
        File taken = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(dcim, taken.getParentFile());
        // Puts a real JPEG at the reserved path before reporting RESULT_OK, as a camera app would.
        Host.photo("x", 30).renameTo(taken);
        // A capture result carries no data intent; the page takes the file it reserved itself.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(taken, page.findViewById(R.id.pic_1).getTag());
        // The first broadcast sent is the media-scan request for the taken photo.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(taken), scan.getData());

        capture = tapSlot(page, R.id.pic_2, R.id.take_pic);
        File reserved = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The file is created so that the cancel can be seen deleting it.
        reserved.createNewFile();
        shadowOf(page).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(reserved.exists());
        assertNull(page.findViewById(R.id.pic_2).getTag());
    }

    @Test
    public void unmountedStorageShowsAToast() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        // Storage is unmounted only after the page opens, so the check on tapping a slot is what
        // shows the toast, and no chooser dialog opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        page.findViewById(R.id.pic_1).performClick();
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearButtonFollowsTheContactAndBackCloses() {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        View clear = page.findViewById(R.id.clear_btn);
        // The clear button starts INVISIBLE, not GONE, and follows whether the contact field has
        // text.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        type(page, R.id.complain_info_inputer, "a@b.example");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", ((TextView) page.findViewById(R.id.complain_info_inputer)).getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());

        page.findViewById(R.id.complain_actionbar_back).performClick();
        assertTrue(page.isFinishing());
        // Back finishes the page with slide_in_left as the entering animation.
        assertEquals(android.R.anim.slide_in_left, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void loadingDialogShowsAndGoesFromAnyThread() throws Exception {
        ComplainShopActivity page = open(host -> ComplainShopActivity.toComplainActivity(host, "反馈")).get();
        // Both calls are made from plain threads and only take effect once the main looper is
        // idled, so the page routes them to the main thread.
        Thread show = new Thread(page::showLoadingDialog);
        show.start();
        show.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        Thread dismiss = new Thread(page::dismissLoadingDialog);
        dismiss.start();
        dismiss.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }
}
