/*
 * Shortens x-axis date labels by turning every hyphen into a dot and dropping the first two
 * characters; the result is used as the axis label.
 */
package com.valtavan.qfangmobile.viewex.chartview;

import android.text.TextUtils;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyXAxisValueFormatter implements XAxisValueFormatter{

    @Override
    public String getXValue(String data, int index, ViewPortHandler viewPortHandler) {
        //数据为2016-02-10 转化为16.02.10
        String substring = "";
        // Null, empty or two-character input returns an empty label.
        if (!TextUtils.isEmpty(data) && data.length() > 2) {
            String replace = data.replace("-", ".");
            substring = replace.substring(2);
        }
        return substring;
    }


}
