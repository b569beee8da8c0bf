// Stands in for com.blankj.utilcode.utils.StringUtils of the old AndroidUtilCode "utils" package:
// string checks. a() is the short name the callers use for isEmpty.
package com.blankj.utilcode.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null or "" (same as isEmpty). */
    public static boolean a(CharSequence s) {
        return isEmpty(s);
    }
}
