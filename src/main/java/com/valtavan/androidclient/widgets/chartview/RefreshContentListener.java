/*
 * Callback with two methods: refreshView updates three TextViews using an int totalHie, and
 * getChartViewHeigth returns a float.
 */
package com.valtavan.androidclient.widgets.chartview;

import android.widget.TextView;

public interface RefreshContentListener {
     void refreshView(int totalHie,TextView onePriceDiffValue
            ,TextView yearGrowthRate,TextView saleAmount);
    float getChartViewHeigth();
}
