/*
 * Stand-in for the plug-in framework's host API, which the host app hands to a plug-in it loads.
 * Here the plug-in runs in its own process, so the host's application context is its own.
 */
package com.baidu.android.gporter.hostapi;

import android.content.Context;

public class HostUtil {

    public static Context getHostApplicationContext(Context context) {
        return context.getApplicationContext();
    }
}
