/*
 * Stand-in for the host's statistics SDK: each page view and event becomes a log line under the
 * tag StatService.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    public static void onEvent(String key, String action) {
        Log.i(TAG, "event " + key + " " + action);
    }
}
