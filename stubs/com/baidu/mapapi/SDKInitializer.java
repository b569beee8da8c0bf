// Stand-in for Baidu map SDK com.baidu.mapapi.SDKInitializer: keeps the application context the map
// stand-ins need (e.g. to load marker icons). There is no key check or network here, so neither the
// "permission check error" nor the "network error" broadcast is ever sent.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "permission check error";
    public static final String SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR = "network error";

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public enum CoordType {
        BD09LL, GCJ02
    }

    public static void initialize(Context c) {
        if (c == null) throw new IllegalArgumentException("context can not be null");
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
