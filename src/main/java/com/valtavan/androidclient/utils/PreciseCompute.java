/*
 * Does arithmetic on doubles through BigDecimal and converts the result back, so decimal inputs
 * combine as they are written.
 */
package com.valtavan.androidclient.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money and ratios (no binary floating-point drift).
 */
public class PreciseCompute {
    private static final int DEFAULT_DIV_SCALE = 10;

    public static double sub(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.3 minus 0.1 gives 0.2
        // rather than 0.19999999999999998.
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static float mulFloat(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).multiply(new BigDecimal(Float.toString(v2))).floatValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEFAULT_DIV_SCALE);
    }

    /**
     * v1 / v2 rounded half up to the given number of decimals.
     */
    public static double div(double v1, double v2, int scale) {
        // A v2 of zero makes divide throw ArithmeticException. At scale 2, 1 / 3 gives 0.33 and 2
        // / 3 gives 0.67.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
