/*
 * Static helpers that round doubles half-up through BigDecimal, turn numeric text into rounded
 * strings or doubles, and format plain decimals and percentages in the default locale.
 * BigDecimal.valueOf goes through the double's shortest decimal string, so rounding acts on the
 * digits a user sees rather than on the binary value.
 */
package com.valtavan.androidclient.activities.calculator;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BigDecialUtils {



    /**
     * Example: scale 2 and 2.675 give "2.675", which rounds half-up to "2.68"; a larger scale pads
     * zeros, so scale 2 and 3.0 give "3.00".
     */
    public static String toFixedString(int scale,double number) {
        return BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * Ties round away from zero, so 2.5 gives 3 and -2.5 gives -3.
     */
    public static int toRoundedInt(double number) {
        return BigDecimal.valueOf(number).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public static long toRoundedLong(double number) {
        return BigDecimal.valueOf(number).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    public static String formatPercent(double value){
        NumberFormat percentFormatter = NumberFormat.getPercentInstance();
        percentFormatter.setMinimumFractionDigits(0);
        return percentFormatter.format(value);
    }

    /**
     * Null or empty text gives null; text that is not a number throws NumberFormatException from
     * Double.parseDouble.
     */
    public static String parseToFixedString(int scale, String text) {
        if (!TextUtils.isEmpty(text)) {
            return BigDecimal.valueOf(Double.parseDouble(text)).setScale(scale, RoundingMode.HALF_UP).toString();
        } else {
            return null;
        }
    }

    /**
     * Unlike parseToFixedString, null or empty text gives 0 here, so blank input and a typed zero
     * look the same to the caller.
     */
    public static double parseToFixedDouble(int scale, String text) {
        if (!TextUtils.isEmpty(text)) {
            return BigDecimal.valueOf(Double.parseDouble(text)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } else {
            return 0f;
        }
    }

    public static String parseToDecimalString(String text) {
        if (!TextUtils.isEmpty(text)) {
            return formatDecimal(Double.parseDouble(text));
        } else {
            return null;
        }
    }

    /**
     * Raising the minimum to two also raises the maximum to two, so 1 over 3 formats as 33.33%.
     */
    public static String formatRatioPercent(double upper, double lower) {

        NumberFormat percentFormat = NumberFormat.getPercentInstance();//获取百分比格式化对象
        percentFormat.setMinimumFractionDigits(2);//最少保留两位小数
        return percentFormat.format(upper / lower);
    }

    public static String formatDecimal(double number) {
        return new DecimalFormat("#.##").format(number);
    }

    /**
     * ROUND_UP rounds away from zero whenever there is any remainder, so 10 over 3 gives 4, not 3;
     * a zero lower throws ArithmeticException.
     */
    public static int divideToInt(double upper,double lower){
        BigDecimal bigUpper = new BigDecimal(Double.toString(upper));
        BigDecimal bigLower = new BigDecimal(Double.toString(lower));
        return bigUpper.divide(bigLower, 0, BigDecimal.ROUND_UP).intValue();
    }

}
