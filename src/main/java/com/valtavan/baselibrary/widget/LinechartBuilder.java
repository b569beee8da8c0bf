/*
 * Builder for a price-trend line chart: the fluent setters collect a title, an area name, two
 * PriceTrends series and a percent-axis flag, and drawChart turns them into a new LineChartView
 * attached to anchorView. Each non-empty series is added with the area name prefixed to its fixed
 * label. The marker, axis formatters and text sizes are then applied before refresh. Setters must
 * be called before drawChart, and each drawChart call creates a fresh chart view.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.view.View;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.chartview.LineChartView;
import com.valtavan.baselibrary.widget.chartview.XAxisValueFormatter;
import com.valtavan.baselibrary.widget.chartview.YAxisValueFormatter;

import java.util.List;

public class LinechartBuilder {
    private LineChartView chartView;
    private String chartTitle;
    private String areaName;
    private List<PriceTrends> mortgagePrices;
    private List<PriceTrends> referPrices;
    private View anchorView;
    private Context context;
    /**
     * Fixed suffixes that drawChart appends to the formatted area name to form each series label.
     */
    private final String referPriceLabel = "参考均价";
    private final String mortgagePriceLabel = "挂牌均价";
    /**
     * When true, drawChart installs a YAxisValueFormatter; otherwise the chart keeps its own
     * Y-axis labels.
     */
    private boolean percentAxis = false;

    public LinechartBuilder(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    public void drawChart() {
        this.chartView = new LineChartView(context, anchorView);
        this.chartView.setTitle(chartTitle);

        // The reference series is added before the listing series, and an empty or null series is
        // skipped without error.
        addReferSeries(chartView, referPrices, TextHelper.formatPlain(areaName) + referPriceLabel);
        addMortgageSeries(chartView, mortgagePrices, TextHelper.formatPlain(areaName) + mortgagePriceLabel);

        chartView.showMarker();
        if (percentAxis) chartView.setYAxisFormatter(new YAxisValueFormatter());
        // X-axis labels come from the reference series when it has points, else from the listing
        // series; when both are empty the formatter receives null.
        chartView.setXAxisFormatter(new XAxisValueFormatter(pickNonEmpty(referPrices, mortgagePrices)));
        chartView.setTextSizes(11.0F, 20.0F);
        chartView.refresh();
    }

    public List<PriceTrends> pickNonEmpty(List<PriceTrends> referPrices, List<PriceTrends> mortgagePrices) {
        // The reference list is preferred: it is returned whenever it has at least one point, even
        // if the listing list is longer.
        if (referPrices!=null && referPrices.size()!=0) return referPrices;
        if (mortgagePrices!=null && mortgagePrices.size()!=0) return mortgagePrices;
        return null;
    }

    private void addReferSeries(LineChartView chartView, List<PriceTrends> referPrices, String label) {
        // A null or empty series adds no line, so a chart with both series empty only gets its
        // title, marker and axes.
        if (referPrices == null || referPrices.size() == 0) return;
        chartView.addReferLine(referPrices, label);
    }

    private void addMortgageSeries(LineChartView chartView, List<PriceTrends> mortgagePrices, String label) {
        if (mortgagePrices == null || mortgagePrices.size() == 0) return;
        chartView.addMortgageLine(mortgagePrices, label);
    }

    public LinechartBuilder setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public LinechartBuilder setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
        return this;
    }

    public LinechartBuilder setReferPrices(List<PriceTrends> referPrices) {
        this.referPrices = referPrices;
        return this;
    }

    public LinechartBuilder setMortgagePrices(List<PriceTrends> mortgagePrices) {
        this.mortgagePrices = mortgagePrices;
        return this;
    }

    public LinechartBuilder setPercentAxis(boolean percentAxis) {
        this.percentAxis = percentAxis;
        return this;
    }
}
