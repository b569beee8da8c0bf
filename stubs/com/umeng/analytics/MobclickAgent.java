// Stand-in for Umeng analytics SDK com.umeng.analytics.MobclickAgent: analytics are sent nowhere;
// the configuration is kept (AnalyticsConfig reads it back) and events go to the debug log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static class UMAnalyticsConfig {
        final Context context;
        final String appkey;
        final String channelId;

        public UMAnalyticsConfig(Context context, String appkey, String channelId) {
            this.context = context;
            this.appkey = appkey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        if (config == null) return;
        AnalyticsConfig.appkey = config.appkey;
        AnalyticsConfig.channel = config.channelId;
        Log.d(TAG, "start appkey=" + config.appkey + " channel=" + config.channelId);
    }

    /**
     * The mode is only stored for the getter, so page collection never changes. In the SDK it
     * decides whether pages are recorded automatically.
     */
    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }
}
