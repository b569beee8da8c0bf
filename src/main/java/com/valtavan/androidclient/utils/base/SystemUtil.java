/*
 * Tells whether the device runs Android Lollipop (API 21) or newer.
 */
package com.valtavan.androidclient.utils.base;

import android.os.Build;

public class SystemUtil {
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
