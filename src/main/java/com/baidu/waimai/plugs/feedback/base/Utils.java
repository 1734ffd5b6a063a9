/*
 * Collects unrelated static helpers: statistics events, closing an activity with a slide, the
 * network status as a number, media-scan and temp-file housekeeping, the BDUSS sign-in cookie,
 * MIME guessing and the screen size.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.plugs.feedback.Constants;
import com.baidu.waimai.plugs.feedback.base.net.NetMonitor;

import java.io.File;
import java.net.URLConnection;

public class Utils {

    public static void sendStatistic(String key, String action) {
        StatService.onEvent(key, action);
    }

    public static void backWithAnim(Activity activity) {
        activity.finish();
        // overridePendingTransition takes effect when it is called right after finish, which is
        // why it comes second: the activity below slides in from the left while this one leaves to
        // the right.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 0 when there is no network: NetworkStatus.NotReachable comes first in its enum.
     */
    public static int checkNetStatus(Context context) {
        // The other statuses map to their enum positions, so reordering NetworkStatus changes the
        // numbers this returns.
        return NetMonitor.getInstance(context).getStatus().ordinal();
    }

    public static void notifyGalleryNewPic(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void deleteTempFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The BDUSS value of the cookie that the host's sign-in left for Constants.Net.HOST, "" when
     * nobody signed in.
     */
    public static String getBDUSS() {
        String cookies = CookieManager.getInstance().getCookie(Constants.Net.HOST);
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                // For cookies such as "a=1; BDUSS=xy=z", each piece is trimmed and split at its
                // first '=' only, so this returns "xy=z" with the inner '=' kept. The first BDUSS
                // found wins.
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("BDUSS")) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    /**
     * From the file's extension; null when it is unknown.
     */
    public static String getMimeType(File file) {
        // Goes by the name only and never reads the file, so "a.jpg" gives "image/jpeg".
        return URLConnection.guessContentTypeFromName(file.getName());
    }

    public static boolean isVoid(String s) {
        return TextUtils.isEmpty(s);
    }

    public static String getScreen(Context context) {
        // Width and height joined by '*', as "1080*1920".
        return SystemUtil.getScreenWidth(context) + "*" + SystemUtil.getScreenHeight(context);
    }
}
