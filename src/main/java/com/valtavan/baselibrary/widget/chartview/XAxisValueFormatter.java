/*
 * Turns x-axis positions into month labels for the price-trend chart. The constructor formats each
 * PriceTrends date in year-month style, stored by list position. getFormattedValue floors the axis
 * value to choose one of them. A null or empty list leaves no labels, so every value formats to an
 * empty string.
 */
package com.valtavan.baselibrary.widget.chartview;

import android.text.TextUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class XAxisValueFormatter extends ValueFormatter {


    private List<String> dateLabels;
    private final String axisTag = " IAxisValueFormatter ";

    public XAxisValueFormatter(List<PriceTrends> priceTrendses) {
        if (priceTrendses == null || priceTrendses.size() == 0) {
            return;
        }

        dateLabels = new ArrayList<>();
        for (int i = 0; i < priceTrendses.size(); i++) {
            String date = DateUtil.formatDate(priceTrendses.get(i).getDate(), DateUtil.DateStyle.YYYY_MM.getValue());
            dateLabels.add(i, date);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            String fmString = "";
            // Flooring maps in-between axis values to the entry on their left. The chart's -0.5
            // axis minimum floors to -1, which makes get throw, and the catch then returns an
            // empty label.
            int position = (int) Math.floor(value);
            if (dateLabels == null || dateLabels.size() == 0) {
                return fmString;
            }
            if (position > dateLabels.size() - 1) {
                return fmString;
            }
            fmString = dateLabels.get(position);// 从0开始

            if (!TextUtils.isEmpty(fmString) && fmString.length() > 2) {
                fmString = fmString.replace("-", ".");
                if (!TextUtils.isEmpty(fmString)) {
                    // For text shaped like yyyy-MM, dashes become dots and substring(5) keeps the
                    // month digits. A leading zero is dropped, so 04 becomes 4 followed by 月. Text
                    // of 3 to 4 characters throws here and formats as empty.
                    String temp = fmString.substring(5);
                    return temp.startsWith("0") ? temp.substring(1) + "月" : temp + "月";
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
