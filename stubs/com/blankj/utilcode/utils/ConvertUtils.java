// Stands in for com.blankj.utilcode.utils.ConvertUtils of the old AndroidUtilCode "utils" package:
// dp <-> px conversion with the display density of the Context given to Utils.init. The short names
// a/b are the ones the callers use (a: dp to px, b: px to dp).
package com.blankj.utilcode.utils;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    private static float density() {
        return Utils.getContext().getResources().getDisplayMetrics().density;
    }

    /** dp to px, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * density() + 0.5f);
    }

    /** px to dp, rounded. */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / density() + 0.5f);
    }

    /** dp to px (same as dp2px). */
    public static int a(float dpValue) {
        return dp2px(dpValue);
    }

    /** px to dp (same as px2dp). */
    public static int b(float pxValue) {
        return px2dp(pxValue);
    }
}
