// Stand-in for Umeng analytics SDK com.umeng.analytics.AnalyticsConfig: the app key and channel,
// from the manifest's UMENG_APPKEY / UMENG_CHANNEL meta-data (null when absent).
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {
    static String appkey;
    static String channel;

    private static String meta(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData == null || ai.metaData.get(key) == null ? null : String.valueOf(ai.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppkey(Context context) {
        return appkey != null ? appkey : meta(context, "UMENG_APPKEY");
    }

    public static String getChannel(Context context) {
        return channel != null ? channel : meta(context, "UMENG_CHANNEL");
    }
}
