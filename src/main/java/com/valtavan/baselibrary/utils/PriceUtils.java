/*
 * Formats a double price as plain text with at most two decimals.
 */
package com.valtavan.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Price text: at most two decimals, without trailing zeros (e.g. 320.0 gives "320", 88.456 gives "88.46"). */
public class PriceUtils {

    private PriceUtils() {
    }

    public static String formatPrice(double price) {
        // String.valueOf gives the short text, so 1.005 rounds half-up to 1.01 instead of
        // following its binary value; NaN or infinity throws NumberFormatException.
        BigDecimal value = new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // toPlainString avoids exponent form: stripping 320.00 leaves 3.2E+2.
        return value.toPlainString();
    }
}
