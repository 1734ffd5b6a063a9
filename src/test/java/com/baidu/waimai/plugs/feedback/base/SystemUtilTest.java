/*
 * Checks SystemUtil's device probes: CPU checks that take the text of a cpuinfo-style line, model
 * name formatting through ShadowBuild, and the emid fallback from the IMEI to the Wi-Fi MAC
 * address.
 */
package com.baidu.waimai.plugs.feedback.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.baidu.waimai.plugs.feedback.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cpuChecksReadTheCpuInfo() {
        // supportNEON is case-sensitive: a lowercase neon in the features list passes and NEON
        // does not; a blank string and null both give false rather than throwing.
        assertTrue(SystemUtil.supportNEON("Features : swp half thumb fastmult vfp edsp neon"));
        assertFalse(SystemUtil.supportNEON("Features : NEON"));
        assertFalse(SystemUtil.supportNEON(" "));
        assertFalse(SystemUtil.supportNEON(null));
        // Each ARM check matches its own version in the processor line; an ARMv7 line must not
        // count as ARMv6, and null gives false for the VFP check.
        assertTrue(SystemUtil.isARMV5("Processor : ARM926EJ-S rev 5 (v5l) 5TEJ"));
        assertTrue(SystemUtil.isARMV6("Processor : ARMv6-compatible processor"));
        assertFalse(SystemUtil.isARMV6("Processor : ARMv7 Processor"));
        assertTrue(SystemUtil.isARMV7VFP("Processor : ARMv7 Processor rev 1 (v7l)"));
        assertFalse(SystemUtil.isARMV7VFP(null));
    }

    @Test
    public void modelDropsOrEncodesItsSpaces() {
        // With model Pixel 3, getModel removes the space (Pixel3) while the URL-encoded form turns
        // it into a plus (Pixel+3); a null model gives unknown.
        ShadowBuild.setModel("Pixel 3");
        assertEquals("Pixel3", SystemUtil.getModel(context));
        assertEquals("Pixel+3", SystemUtil.getUrlEncodedModel(context));
        ShadowBuild.setModel(null);
        assertEquals("unknown", SystemUtil.getModel(context));
    }

    @Test
    public void emidIsTheImeiElseTheMacAddress() throws Exception {
        // With no device id the emid is the Wi-Fi MAC set here; once TelephonyManager reports an
        // IMEI, that wins, which is why the device id is set second.
        Host.device();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:11:22:33:44:55");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        assertEquals("02:11:22:33:44:55", SystemUtil.getEmid(context));

        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", SystemUtil.getEmid(context));
    }
}
