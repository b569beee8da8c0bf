/*
 * Converts dp to pixels by display density, adding 0.5 before the int cast to round; e.g. 3 dp at
 * density 1.5 gives 4.5 + 0.5, so 5.
 */
package com.valtavan.androidclient.widgets.filter.util;

import android.content.Context;

/**
 * Size helpers of the filter views.
 */
public class UIUtil {

    /**
     * dp to pixels, rounded.
     */
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
