/*
 * Turns x-axis positions into month labels. The constructor formats each PriceTrends date as a
 * year-month string, stored at the same index as the chart entry. getFormattedValue floors the
 * axis value to an index, looks the string up and trims it to a short month label. Any
 * out-of-range index, short string or failure gives an empty label.
 */
package com.valtavan.androidclient.widgets.chartview;

import android.text.TextUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description X轴坐标格式转换类
 */
public class XAxisValueFormatter extends ValueFormatter {

    private final String TAG = " IAxisValueFormatter ";
    private List<String> mMonthList;

    public XAxisValueFormatter(List<PriceTrends> list) {
        // A null or empty list leaves mMonthList null, so every label comes out empty.
        if (null == list || list.size() == 0) return;
        mMonthList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mMonthList.add(i, DateUtil.format(list.get(i).getDate(), DateUtil.DateStyle.YYYY_MM.getValue()));
        }
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            // Negative values such as the axis start of -0.5 floor to -1. get(-1) then throws
            // inside the try and the label ends up empty.
            int index = (int) Math.floor(value);
            if (null == mMonthList || mMonthList.size() == 0 || index > mMonthList.size() - 1) return "";

            String str = mMonthList.get(index);
            if (TextUtils.isEmpty(str)) return "";
            if (str.length() <= 2) return "";
            str = str.replace("-", ".");
            if (!TextUtils.isEmpty(str)) {
                // Drops the first five characters, so for a year-dash-month string only the month
                // remains. For example, "04" becomes "4月" and "11" becomes "11月". Strings of three
                // to five characters throw here and fall through to the empty label.
                str = str.substring(5);
                if (str.startsWith("0")) {
                    str = str.substring(1) + "月";
                } else {
                    str = str + "月";
                }
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
