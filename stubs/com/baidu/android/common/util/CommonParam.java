/*
 * Stand-in for the host's device-id SDK: the CUID is derived from the device's ANDROID_ID and
 * build fingerprint.
 */
package com.baidu.android.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class CommonParam {

    public static String getCUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((androidId + Build.FINGERPRINT).getBytes()).toString();
    }
}
