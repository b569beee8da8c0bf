// Stand-in for Umeng common SDK com.umeng.commonsdk.UMConfigure: keeps the settings it is given
// (app key and channel go to AnalyticsConfig); nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean logEnabled;
    private static boolean processEvent;

    /**
     * pushSecret is ignored here, and deviceType only reaches the log. The SDK keeps the secret
     * for Umeng push.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (context != null && com.umeng.socialize.utils.DeviceConfig.context == null) {
            com.umeng.socialize.utils.DeviceConfig.context = context.getApplicationContext();
        }
        if (appkey != null || channel != null) {
            com.umeng.analytics.MobclickAgent.startWithConfigure(
                    new com.umeng.analytics.MobclickAgent.UMAnalyticsConfig(context, appkey, channel));
        }
        if (logEnabled) Log.d("UMConfigure", "init " + appkey + " " + channel + " " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static boolean isProcessEvent() {
        return processEvent;
    }
}
