/*
 * Sets up a detail page's price chart on the library LineChartView, giving it the activity's decor
 * view to find its views in. Adds two helpers: deals per month drawn as the second line, and the
 * price text above the chart.
 */
package com.valtavan.qfangmobile.viewex.chartview;

import android.app.Activity;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.chartview.LineChartView;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

/**
 * The price-trend chart of a detail page: the chart views (include_price_trends) are looked up in
 * the activity's window; line 1 is the house's or garden's trend, line 2 the region's, over the
 * last xAxisLen months.
 */
public class LineChart extends LineChartView {

    private final Activity activity;

    public LineChart(Activity activity, int xAxisLen) {
        super(activity, activity.getWindow().getDecorView());
        this.activity = activity;
        setMonth(xAxisLen);
    }

    /**
     * The deals per month; the chart library here has no bars, so they are drawn as the second
     * line.
     */
    public void setBarData(List<PriceTrends> dealsPerMonth) {
        setSecondPriceLine(dealsPerMonth, "成交量");
    }

    /**
     * The current price and its change on the month before it, above the chart.
     */
    public void setLinechartPrice(String price, String upDownPercent) {
        // Looked up in the activity on each call, so the page's layout must contain num_tv.
        TextView priceTv = (TextView) activity.findViewById(R.id.num_tv);
        // The price and its change are joined by two spaces.
        priceTv.setText(TextHelper.formatWithSuffixOrDefault(price, "暂无", "元/㎡") + "  " + TextHelper.nullToEmpty(upDownPercent));
    }
}
