// Stands in for com.blankj.utilcode.utils.NetworkUtils of the old AndroidUtilCode "utils" package:
// network state from ConnectivityManager. a(): a network is connected; h(): a network is available.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when the active network is connected. */
    public static boolean a() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when there is an active network that is available. */
    public static boolean h() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
