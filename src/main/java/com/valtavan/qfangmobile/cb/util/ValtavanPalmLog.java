/*
 * Forwards to android.util.Log with the caller's tag and prefixes each message with a fixed
 * marker, so these entries stand out in logcat; each level has overloads with and without a
 * Throwable.
 */
package com.valtavan.qfangmobile.cb.util;

import android.util.Log;

/**
 * 封装android.util.Log
 */
public class ValtavanPalmLog {

    private static final String logPrefix = "----QModelPalmLog-----";
    public static void i(String tag, String msg) {
        Log.i(tag, logPrefix + msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, logPrefix + msg, tr);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, logPrefix + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, logPrefix + msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, logPrefix + msg, tr);
    }    
    
    public static void v(String tag, String msg) {
        Log.v(tag, logPrefix + msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        Log.v(tag, logPrefix + msg, tr);
    }   

    public static void w(String tag, String msg) {
        Log.w(tag, logPrefix + msg);
    }
    
    /**
     * The only overload without a message, so its output carries no prefix.
     */
    public static void w( String tag, Throwable tr) {
        Log.w(tag, tr);
    }
    
    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, logPrefix + msg, tr);
    }
}
