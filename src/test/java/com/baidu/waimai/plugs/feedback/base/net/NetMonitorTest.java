/*
 * Checks the NetMonitor from getInstance in two ways: how getStatus maps the active network set
 * through the ConnectivityManager shadow to a NetworkStatus, and when a registered
 * IMonitorListener hears of a connectivity broadcast. Listeners are expected to be told only while
 * the monitor is started and they are registered.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.baidu.waimai.plugs.feedback.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetMonitorTest {

    private Context app;

    private NetMonitor monitor;

    @Before
    public void setUp() throws Exception {
        Host.device();
        app = RuntimeEnvironment.getApplication();
        monitor = NetMonitor.getInstance(app);
    }

    /**
     * A negative type stands for no network and sets the active network to null; any other type
     * installs a connected network of that type and subtype.
     */
    private void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void statusFollowsTheDevicesNetwork() {
        // Wi-Fi and Ethernet both map to Wifi, GPRS to TwoG and UMTS to ThreeG; mobile is
        // reachable but not Wi-Fi reachable, and no network gives NotReachable.
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(NetworkStatus.Wifi, monitor.getStatus());
        assertTrue(monitor.isWifiReachable());
        network(ConnectivityManager.TYPE_ETHERNET, 0);
        assertEquals(NetworkStatus.Wifi, monitor.getStatus());
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS);
        assertEquals(NetworkStatus.TwoG, monitor.getStatus());
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        assertEquals(NetworkStatus.ThreeG, monitor.getStatus());
        assertFalse(monitor.isWifiReachable());
        assertTrue(monitor.isReachable());
        network(-1, 0);
        assertEquals(NetworkStatus.NotReachable, monitor.getStatus());
        assertFalse(monitor.isReachable());
    }

    /**
     * Broadcasts CONNECTIVITY_ACTION and idles the main looper so any registered receiver runs
     * before the caller checks.
     */
    private void change() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenersAreToldOfChangesWhileStartedAndRegistered() {
        List<NetworkStatus> told = new ArrayList<NetworkStatus>();
        IMonitorListener listener = told::add;
        // registListener returns true for a listener not yet registered.
        assertTrue(monitor.registListener(listener));
        // This change comes before startMonitor, so nothing should reach the listener; the list
        // ends up holding only the NotReachable sent after the start.
        change();
        monitor.startMonitor();
        network(-1, 0);
        change();
        assertEquals(Arrays.asList(NetworkStatus.NotReachable), told);

        // Two silent cases follow: a change after unregistering, and a change after registering
        // again but stopping the monitor; told keeps its single entry.
        assertTrue(monitor.unRegistListener(listener));
        change();
        monitor.registListener(listener);
        monitor.stopMonitor();
        change();
        assertEquals(1, told.size());
    }
}
