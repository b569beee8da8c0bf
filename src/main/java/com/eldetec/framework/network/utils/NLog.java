/*
 * Each method is a single android.util.Log call, and the level comes from the call, not from the
 * name: a, for instance, writes at debug level. The two-argument forms pass msg through
 * String.valueOf, so a null message logs as the text null.
 */
package com.eldetec.framework.network.utils;

import android.util.Log;

/**
 * Log helper of the network layer: every method writes to the Android log under the given tag.
 */
public class NLog {
    private static final String DEFAULT_TAG = "NLog";

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The source names the screen or class that logged the message.
     */
    public static void e(String tag, String source, String msg) {
        // Concatenation is used here, so a null source or msg also shows as null; for example,
        // source Home and msg timeout log as "Home: timeout".
        Log.e(tag, source + ": " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWithSource(String tag, String source, String msg) {
        Log.i(tag, source + ": " + msg);
    }
}
