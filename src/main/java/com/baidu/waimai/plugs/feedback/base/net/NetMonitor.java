/*
 * Reports the connection as a NetworkStatus, reading it fresh from ConnectivityManager on every
 * call. Between startMonitor and stopMonitor, it passes the new status to the registered listeners
 * on each connectivity broadcast. One instance per process holds the application context, so the
 * Activity that is first passed in is not kept. Listeners may register before or after
 * startMonitor, but they are only called while the receiver is registered.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态监听，每个进程一个
 */
public class NetMonitor implements INetMonitor {

    private static NetMonitor sInstance;

    private Context mContext;

    private List<IMonitorListener> mListeners = new CopyOnWriteArrayList<IMonitorListener>();

    private BroadcastReceiver mReceiver;

    private NetMonitor(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized NetMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetMonitor(context);
        }
        return sInstance;
    }

    @Override
    public boolean isWifiReachable() {
        return getStatus() == NetworkStatus.Wifi;
    }

    @Override
    public boolean isReachable() {
        return getStatus() != NetworkStatus.NotReachable;
    }

    @Override
    public NetworkStatus getStatus() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is still connecting, counts as NotReachable.
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NotReachable;
        }
        // Ethernet is reported as Wifi, so isWifiReachable is also true on a wired link.
        if (info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkStatus.Wifi;
        }
        // Any other connected type ends up here: the five listed subtypes give TwoG, and every
        // other subtype, LTE and unknown ones included, gives ThreeG.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkStatus.TwoG;
            default:
                return NetworkStatus.ThreeG;
        }
    }

    @Override
    public boolean registListener(IMonitorListener listener) {
        // A listener that is already registered is not added twice, and the call returns false.
        // The copy-on-write list lets onReceive iterate over a snapshot while another thread
        // registers or removes a listener.
        return !mListeners.contains(listener) && mListeners.add(listener);
    }

    @Override
    public boolean unRegistListener(IMonitorListener listener) {
        return mListeners.remove(listener);
    }

    @Override
    public void startMonitor() {
        // A second start is ignored, so the receiver is never registered twice.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The status is read once per broadcast, and that same value goes to every
                // listener.
                NetworkStatus status = getStatus();
                for (IMonitorListener listener : mListeners) {
                    listener.onConnectionChange(status);
                }
            }
        };
        // Registered on the application context without a handler, so onReceive runs on the main
        // thread.
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void stopMonitor() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Clearing the field lets a later startMonitor register again and makes a repeated
            // stop do nothing.
            mReceiver = null;
        }
    }

    /**
     * "" where the IMEI can't be read.
     */
    public String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            // getDeviceId can return null when no id is available; that case also becomes "".
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getLocalMacAddress() {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        // Null when WifiManager has no connection info; unlike getIMEI, there is no "" fallback.
        return info == null ? null : info.getMacAddress();
    }
}
