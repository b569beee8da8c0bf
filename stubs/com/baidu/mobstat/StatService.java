// Stand-in for Baidu statistics SDK com.baidu.mobstat.StatService: analytics are not sent anywhere;
// calls are only written to the debug log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "BaiduStat";

    public static void start(Context context) {
        Log.d(TAG, "start");
    }

    public static void setDebugOn(boolean debugOn) {
        Log.d(TAG, "debug " + debugOn);
    }

    public static void setOaid(Context context, String oaid) {
        Log.d(TAG, "oaid " + oaid);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }
}
