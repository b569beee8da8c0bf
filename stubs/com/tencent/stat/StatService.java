// Stand-in for Tencent statistics SDK com.tencent.stat.StatService: analytics are not sent anywhere;
// calls are only written to the debug log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "TencentStat";

    public static boolean startStatService(Context context, String appKey, String sdkVersion) {
        Log.d(TAG, "start " + sdkVersion);
        return true;
    }

    public static void reportAppMonitorStat(Context context, StatAppMonitor monitor) {
        Log.d(TAG, "monitor " + monitor);
    }

    public static void setDebugOn(boolean debugOn) {
        Log.d(TAG, "debug " + debugOn);
    }
}
