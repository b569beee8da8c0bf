// Stand-in for iFlytek statistics com.iflytek.sunflower.FlowerCollector: sends nothing; calls are
// only written to the debug log.
package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

public class FlowerCollector {
    private static final String TAG = "FlowerCollector";

    public static void onResume(Context context) {
        Log.d(TAG, "resume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause");
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
