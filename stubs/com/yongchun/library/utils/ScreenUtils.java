// Stands in for ScreenUtils of the image-selector library (com.yongchun.library): dp to px and screen width.
// a(...) and b(...) are dip2px and getScreenWidth under the short names some callers use.
package com.yongchun.library.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int a(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int b(Context context) {
        return getScreenWidth(context);
    }
}
