/*
 * Builds area labels for apartments from two values. Values equal to zero are left out, and the
 * unit is added once at the end.
 */
package com.valtavan.androidclient.activities.apartment;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.FormatUtil;

import java.text.DecimalFormat;

/**
 * 工具方法
 */
public class ApartmentTextUtil {
    /**
     * 1. 如果单平为0 不显示 x ㎡
     * 2. 如果套内为0 不显示 x ㎡
     * 3. 那么  平米 / 平米
     */
    public static String formatAreaText(String one, String two) {
        // Both inputs are formatted first and then compared with "0" as text. So any input that
        // formats to "0" counts as missing, whatever its raw form.
        String oneText = FormatUtil.formatNumber(one, "0", (DecimalFormat) null);
        String twoText = FormatUtil.formatNumber(two, "0", (DecimalFormat) null);
        // Example: one formats to "0" and two to "45", so the result is "45㎡". If both are
        // non-zero, the result is "one/two㎡". If both are zero, the result is an empty string.
        if ("0".equalsIgnoreCase(oneText) && "0".equalsIgnoreCase(twoText)) {
            return "";
        } else if ("0".equalsIgnoreCase(oneText)) {
            return twoText + "㎡";
        } else if ("0".equalsIgnoreCase(twoText)) {
            return oneText + "㎡";
        } else {
            return oneText + "/" + twoText + "㎡";
        }
    }

    /**
     * Same rule as formatAreaText, but numeric zero is checked before formatting. Each shown value
     * is formatted by BigDecialUtils.formatDecimal.
     */
    public static String formatAreaPair(double one, double two) {
        if (one == 0 && two == 0) {
            return "";
        } else if (one == 0) {
            return BigDecialUtils.formatDecimal(two) + "㎡";
        } else if (two == 0) {
            return BigDecialUtils.formatDecimal(one) + "㎡";
        } else {
            return BigDecialUtils.formatDecimal(one) + "/" + BigDecialUtils.formatDecimal(two) + "㎡";
        }
    }
}
