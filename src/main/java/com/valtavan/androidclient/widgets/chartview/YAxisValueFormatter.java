/*
 * Labels left-axis prices: values under 10000 print as the raw float with "元" (8500 gives
 * "8500.0元"). Larger ones are divided by 10000 and rounded half-up to one decimal with "万", so
 * 123456 gives 12.3456, which prints as "12.3万".
 */
package com.valtavan.androidclient.widgets.chartview;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * y轴坐标
 */
public class YAxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        if (value < 10000.0f) {
            return value + "元";
        }

        return BigDecimal.valueOf(value / 10000.0).setScale(1, RoundingMode.HALF_UP).toString() + "万";
    }
}
