// Stand-in for Umeng share SDK com.umeng.socialize.utils.Log: the SDK's log switch and logger,
// writing to Android's log.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;

    public static void d(String tag, String msg) {
        if (LOG) android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
