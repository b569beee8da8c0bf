// Stand-in for JVerify SDK cn.jiguang.verifysdk.util.Logger2: the SDK's logger, to Android's log.
package cn.jiguang.verifysdk.util;

import android.util.Log;

public class Logger2 {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void severe(String tag, String msg) {
        Log.wtf(tag, String.valueOf(msg));
    }
}
