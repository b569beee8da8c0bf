/*
 * Formats y-axis prices. Values under 10000 print as raw float text with 元, such as 8000.0元.
 * Larger values are divided by 10000 and rounded half-up to one decimal with 万, so 125000 gives
 * 12.5万 and 12345 gives 1.2万.
 */
package com.valtavan.baselibrary.widget.chartview;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class YAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        //小于一万
        if (value < 10000)
            return value + "元";
        else {
            double roundVaue = value / 10000.0;
            //一万及以上 保留一位小数
            BigDecimal bigDecimal = BigDecimal.valueOf(roundVaue).setScale(1, RoundingMode.HALF_UP);//四舍五入
            return bigDecimal.toString() + "万";
        }

    }
}
