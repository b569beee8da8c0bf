/*
 * Turns an MPAndroidChart x-axis value into a month label. The value is cut to an int index into a
 * list of the last twelve months, fetched once and then kept. The chosen entry is reduced to its
 * month number followed by 月, and any failure gives an empty label.
 */
package com.valtavan.androidclient.widgets.chartview;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class OldXAxisValueFormatter implements IAxisValueFormatter {
    private List<String> mMonthList;
    private final String TAG = " IAxisValueFormatter ";

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String axisLabel = "";
        try {


            int positonIndex = (int) value;
            if (mMonthList == null) {
                mMonthList = CharDataFixedTool.getLastMonths(12);
            }

            String month = mMonthList.get(positonIndex);

            if (!TextUtils.isEmpty(month) && month.length() > 2) {
                month = month.replace("-", ".");
                if (!TextUtils.isEmpty(month)) {
                    // Once dashes become dots, substring(5) drops the first five characters, so an
                    // entry shaped like yyyy-MM leaves "03", which becomes "3" and then "3月".
                    axisLabel = month.substring(5);
                    if (axisLabel.startsWith("0")) {
                        axisLabel = axisLabel.substring(1);
                    }
                    axisLabel += "月";
                }
            }
        } catch (Exception e) {
            // An index outside the list, or an entry shorter than five characters, ends up here
            // and the empty label is returned.
            e.printStackTrace();
        }
        return axisLabel;

    }

}
