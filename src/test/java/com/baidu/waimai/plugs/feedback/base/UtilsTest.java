/*
 * Checks three Utils helpers: the network status code, the BDUSS value read from CookieManager's
 * cookie for Constants.Net.HOST, and mime types taken from file extensions.
 */
package com.baidu.waimai.plugs.feedback.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.CookieManager;

import com.baidu.waimai.plugs.feedback.Constants;
import com.baidu.waimai.plugs.feedback.Host;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void netStatusIsZeroOnlyWithoutNetwork() throws Exception {
        Host.device();
        Context context = RuntimeEnvironment.getApplication();
        // Any connected network gives a non-zero code; only a null active network gives 0.
        assertNotEquals(0, Utils.checkNetStatus(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(0, Utils.checkNetStatus(context));
    }

    @Test
    public void bdussComesFromTheHostsSignInCookie() {
        // With no BDUSS cookie the result is an empty string, not null; with several cookies on
        // the host, only the BDUSS value, user-1, is returned.
        assertEquals("", Utils.getBDUSS());
        CookieManager.getInstance().setCookie(Constants.Net.HOST, "lang=zh");
        CookieManager.getInstance().setCookie(Constants.Net.HOST, "BDUSS=user-1");
        assertEquals("user-1", Utils.getBDUSS());
    }

    @Test
    public void mimeTypeFollowsTheExtension() {
        // A name without an extension gives null rather than a default type.
        assertEquals("image/png", Utils.getMimeType(new File("a.png")));
        assertEquals("image/jpeg", Utils.getMimeType(new File("a.jpg")));
        assertNull(Utils.getMimeType(new File("a")));
    }
}
