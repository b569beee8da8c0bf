/*
 * Tidies text for display: numeric strings lose their trailing zeros, and free text loses extra
 * line breaks and outer whitespace.
 */
package com.valtavan.androidclient.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Text helpers: numbers without trailing zeros, descriptions tidied for display.
 */
public class StringUtils {

    /**
     * The number without trailing zeros ("120.50" gives "120.5", "100.0" gives "100"); text that
     * is not a number is returned as it is.
     */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).stripTrailingZeros();
            // toPlainString stops the stripped value of "100" from printing as 1E+2, which
            // toString would give.
            return value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatNumber(double number) {
        return formatNumber(String.valueOf(number));
    }

    /**
     * The text trimmed, with Windows line ends made plain and runs of blank lines made one.
     */
    public static String formatText(String text) {
        if (text == null) {
            return null;
        }
        // Line ends are unified first, so the blank-line pattern sees only \n. Three or more
        // breaks become two, so "a\n\n\n\nb" gives "a\n\nb".
        return text.replace("\r\n", "\n").replaceAll("\n{3,}", "\n\n").trim();
    }
}
