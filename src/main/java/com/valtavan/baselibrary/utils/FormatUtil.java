/*
 * Turns API values into display text. Every public method ends in format, which asks isMissing
 * whether to use the default text and otherwise joins prefix, the number text from number(), unit
 * and suffix, with each null part counting as "". toNumber is the only parser: it accepts Number
 * objects and numeric strings. Anything it rejects is either missing (null or blank) or shown as
 * its trimmed text. The many public names are aliases that pass their arguments through unchanged.
 */
package com.valtavan.baselibrary.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats numbers from the API (given as numbers or numeric strings) for display:
 * prefix + number + unit + suffix, e.g. ("总价", 300, "万") gives "总价300万". A value that is missing,
 * empty or zero gives the default text instead (or "" when there is none). Numbers are written
 * with at most two decimals and no trailing zeros unless a DecimalFormat is given.
 */
public class FormatUtil {

    private FormatUtil() {
    }

    /** The value as a number, or null when it is missing, empty or not a number. */
    private static BigDecimal toNumber(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // NaN and infinite doubles are rejected here because BigDecimal cannot hold them and
            // its constructor would throw.
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return null;
            }
            // Going through String.valueOf keeps the short decimal text of a double, so 0.1 stays
            // 0.1 rather than the long binary expansion that new BigDecimal(double) would produce.
            return new BigDecimal(String.valueOf(value));
        }
        // Strings are trimmed first, so " 12.5 " parses as 12.5; BigDecimal also accepts forms
        // such as "1e3".
        String s = value.toString().trim();
        if (s.length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Zero in any form counts as missing, so 0, "0" and "0.00" all give the default text; a
     * non-numeric string such as "abc" is not missing and is later shown as written.
     */
    private static boolean isMissing(Object value) {
        BigDecimal n = toNumber(value);
        if (n != null) {
            return n.signum() == 0;
        }
        return value == null || TextUtils.isEmpty(value.toString().trim());
    }

    private static String number(Object value, DecimalFormat format) {
        BigDecimal n = toNumber(value);
        if (n == null) {
            // not a number: shown as given
            return value.toString().trim();
        }
        // "#.##" rounds with DecimalFormat's default half-even mode and has no grouping, so 1234.5
        // gives "1234.5" and 2.345 gives "2.34". A fresh instance per call also avoids sharing a
        // DecimalFormat, which is not thread-safe, between threads. A given format is used as is,
        // so "0.00" shows 5 as "5.00".
        DecimalFormat f = format != null ? format : new DecimalFormat("#.##");
        return f.format(n);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------ the full form

    /** prefix + number + unit + suffix, or defaultText when the value is missing. */
    public static String format(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        // Traces: 12.50 with unit "kg" and nothing else gives "12.5kg"; 0 with a null defaultText
        // gives "".
        if (isMissing(value)) {
            return nz(defaultText);
        }
        return nz(prefix) + number(value, format) + nz(unit) + nz(suffix);
    }

    /**
     * This and the other six-argument methods below only forward to format with the same
     * arguments.
     */
    public static String formatNumber(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatStringWithAffixes(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatArea(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatLabeledValue(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatNumberWithAffix(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatTextWithAffix(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatWithAffixes(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatNumberWithUnit(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatDouble(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatWithUnit(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    public static String formatValue(Object value, String defaultText, String unit, String prefix, String suffix, DecimalFormat format) {
        return format(value, defaultText, unit, prefix, suffix, format);
    }

    // ------------------------------------------------------------ number + unit

    /** number + unit, or defaultText when the value is missing. */
    public static String formatWithUnit(Object value, String defaultText, String unit) {
        // Runs without prefix, suffix or format, so (85.0, "--", "kg") gives "85kg" and (null,
        // "--", "kg") gives "--".
        return format(value, defaultText, unit, null, null, null);
    }

    /**
     * Alias of the three-argument formatWithUnit.
     */
    public static String formatValue(Object value, String defaultText, String unit) {
        return formatWithUnit(value, defaultText, unit);
    }

    public static String formatStringWithUnit(Object value, String defaultText, String unit) {
        return formatWithUnit(value, defaultText, unit);
    }

    public static String formatWithDefault(Object value, String defaultText, String unit) {
        return formatWithUnit(value, defaultText, unit);
    }

    public static String formatOrDefault(Object value, String defaultText, String unit) {
        return formatWithUnit(value, defaultText, unit);
    }

    // ------------------------------------------------------------ number in a given format

    /** The number in format (default "#.##"), or defaultText when the value is missing. */
    public static String formatOrDefault(Object value, String defaultText, DecimalFormat format) {
        // A null format falls back to "#.##" in number(). Another formatOrDefault takes a String
        // third parameter, so a call that passes a bare null there does not compile without a
        // cast.
        return format(value, defaultText, null, null, null, format);
    }

    public static String formatDecimal(Object value, String defaultText, DecimalFormat format) {
        return formatOrDefault(value, defaultText, format);
    }

    public static String formatNumber(Object value, String defaultText, DecimalFormat format) {
        return formatOrDefault(value, defaultText, format);
    }

    /** The number in format (default "#.##"); "" when the value is missing. */
    public static String formatNumber(Object value, DecimalFormat format) {
        // A null defaultText becomes "" through nz, so a missing value gives an empty string; (0,
        // null) gives "".
        return formatOrDefault(value, null, format);
    }

    /**
     * Alias of formatNumber(Object, DecimalFormat), and so is formatString.
     */
    public static String formatPrice(Object value, DecimalFormat format) {
        return formatNumber(value, format);
    }

    public static String formatString(Object value, DecimalFormat format) {
        return formatNumber(value, format);
    }
}
