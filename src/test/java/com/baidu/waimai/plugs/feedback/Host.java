package com.baidu.waimai.plugs.feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.baidu.waimai.plugs.feedback.base.net.NetMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** What the tests do as the host app, the device and the user. */
public class Host {

    /** A device as the page expects it: storage mounted, a gallery and a camera app. */
    public static void device() throws Exception {
        // NetMonitor is one per process; each Robolectric test has a new application.
        Field monitor = NetMonitor.class.getDeclaredField("sInstance");
        monitor.setAccessible(true);
        monitor.set(null, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        install(new Intent(Intent.ACTION_PICK).setType("image/*"));
        install(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    private static void install(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app." + intent.getAction();
        info.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Opens the page as the host does, through toComplainActivity. */
    public static ActivityController<ComplainShopActivity> open(Consumer<Activity> toPage) {
        Activity host = Robolectric.setupActivity(Activity.class);
        toPage.accept(host);
        return Robolectric.buildActivity(ComplainShopActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    public static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Taps a photo slot, then the choice (pick_pic or take_pic); returns the intent started. */
    public static Intent tapSlot(Activity page, int slot, int choice) {
        page.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(page).getNextStartedActivityForResult().intent;
    }

    public static void pick(Activity page, int slot, File photo) {
        Intent pick = tapSlot(page, slot, R.id.pick_pic);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A JPEG of noise, side pixels square, which compresses badly. */
    public static File photo(String name, int side) throws Exception {
        int[] pixels = new int[side * side];
        Random random = new Random(side);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Runs the main looper, as the threads of the page and the network post to it, until done. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
