/*
 * Reads the density from the system Resources, so no Context is needed; 10 dp at density 2.75
 * gives 27.5 + 0.5 = 28, cast to 28 px.
 */
package com.valtavan.androidclient.qchat.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen density of the device.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
