// Stands in for com.blankj.utilcode.utils.ScreenUtils of the old AndroidUtilCode "utils" package:
// the screen size in px from the display metrics of the Context given to Utils.init.
// Short names as the callers use them: a() is the height, b() the width.
package com.blankj.utilcode.utils;

import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /** Screen height in px. */
    public static int a() {
        return metrics().heightPixels;
    }

    /** Screen width in px. */
    public static int b() {
        return getScreenWidth();
    }
}
