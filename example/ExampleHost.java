/*
 * The start: a short example host under Robolectric. It opens the feedback page as the host app
 * does, types the complaint and contact, picks each photo from the gallery, writes a picture of
 * the page to target/page.png, submits to the feedback server stand-in when submit is enabled (as
 * a user's tap needs) and prints each toast and whether the page closed. Run it as the README
 * says; -Dtitle or -DorderId with -Dphone choose the page, -Dtext, -Dcontact and -Dphotos
 * (comma-separated files) fill it.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.plugs.feedback.ComplainShopActivity;
import com.baidu.waimai.plugs.feedback.R;

import feedbackserver.FeedbackServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        FeedbackServer.start();
        // As a device has them: mounted storage, a gallery and a camera app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installApp("gallery", new Intent(Intent.ACTION_PICK).setType("image/*"));
        installApp("camera", new Intent(MediaStore.ACTION_IMAGE_CAPTURE));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (System.getProperty("orderId") != null) {
            ComplainShopActivity.toComplainActivity(host, System.getProperty("orderId"), System.getProperty("phone"));
        } else {
            ComplainShopActivity.toComplainActivity(host, System.getProperty("title"));
        }
        ComplainShopActivity page = Robolectric.buildActivity(ComplainShopActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        ((TextView) page.findViewById(R.id.complain_inputer)).setText(System.getProperty("text", ""));
        if (System.getProperty("contact") != null) {
            ((TextView) page.findViewById(R.id.complain_info_inputer)).setText(System.getProperty("contact"));
        }
        int[] slots = {R.id.pic_1, R.id.pic_2, R.id.pic_3};
        String[] photos = System.getProperty("photos", "").split(",");
        for (int i = 0; i < photos.length && i < slots.length; i++) {
            String photo = photos[i];
            if (!photo.isEmpty()) {
                page.findViewById(slots[i]).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.pick_pic).performClick();
                shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent,
                        Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo).getAbsoluteFile())));
            }
        }
        waitMainLooper(2000, page, ShadowToast.shownToastCount());
        writePicture(page.getWindow().getDecorView(), new File("target/page.png"));

        View submit = page.findViewById(R.id.complain_actionbar_submit);
        if (submit.isEnabled()) {
            int toasts = ShadowToast.shownToastCount();
            submit.performClick();
            waitMainLooper(30000, page, toasts);
        } else {
            System.out.println("submit is disabled");
        }
        System.out.println("page closed: " + page.isFinishing());
    }

    private static void installApp(String name, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "example." + name;
        info.activityInfo.name = "example." + name + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Runs the main looper until the page closes, a toast shows or the time is up; prints the toast. */
    private static void waitMainLooper(long millis, Activity page, int toasts) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            if (page.isFinishing()) {
                return;
            }
        }
    }

    private static void writePicture(View view, File file) throws Exception {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, screen.widthPixels, screen.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the page: " + file);
    }
}
