/*
 * Reads the market channel from the app's own manifest meta-data and keeps it in a lazily made
 * singleton. The lookup runs once per process, so only the Context passed on the first getInstance
 * call is ever used.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The market channel, from the manifest meta-data named "channel".
 */
public class MarketChannelHelper {

    private static MarketChannelHelper sInstance;

    private String mChannelID = "";

    private MarketChannelHelper(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Bundle.getString falls back to "" when the key is missing or does not hold a
                // String, so a channel written as a number also gives "".
                mChannelID = info.metaData.getString("channel", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public static synchronized MarketChannelHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MarketChannelHelper(context);
        }
        return sInstance;
    }

    public String getChannelID() {
        return mChannelID;
    }
}
