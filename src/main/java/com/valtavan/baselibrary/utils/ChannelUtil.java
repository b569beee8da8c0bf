/*
 * Reads the UMENG_CHANNEL meta-data value once and keeps it in a static field for later calls,
 * falling back to DEFAULT_CHANNEL when it cannot be read.
 */
package com.valtavan.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** The distribution channel the app was built for: the UMENG_CHANNEL meta-data of the manifest. */
public class ChannelUtil {

    public static final String DEFAULT_CHANNEL = "official";
    private static String channel;

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        // The cache is filled on the first call, and the fallback is cached too, so a failed read
        // is not tried again while the process lives.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        String found = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                found = value == null ? null : value.toString();
            }
        } catch (Exception ignored) {
        }
        // Any failure, such as the package lookup throwing, leaves found null; a non-string
        // meta-data value, such as an integer, is kept through toString.
        channel = TextUtils.isEmpty(found) ? DEFAULT_CHANNEL : found;
        return channel;
    }
}
