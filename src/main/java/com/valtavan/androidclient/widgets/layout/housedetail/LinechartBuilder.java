/*
 * Configures and draws a LineChartView of up to two price series: a reference average line and a
 * listing average line. The setters store values and return the builder for chaining; nothing is
 * drawn until create. create builds a new chart on the given view, adds each series only if its
 * list is non-empty, and picks the x-axis labels from the first non-empty series. Each create call
 * builds a fresh LineChartView from the current settings.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.view.View;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.chartview.LineChartView;
import com.valtavan.androidclient.widgets.chartview.XAxisValueFormatter;
import com.valtavan.androidclient.widgets.chartview.YAxisValueFormatter;

import java.util.List;

/**
 *
 *
 * @Description: 折线图工具类
 */

public class LinechartBuilder {
    /**
     * Fixed suffixes appended to lineNamePrefix to name the two lines.
     */
    private final String referencePrice = "参考均价";
    private final String listintPrice   = "挂牌均价";
    private String lineChartTitle;
    private Context         context;
    private View            view;
    private LineChartView   lineChartView;
    private String          lineNamePrefix; // 用于折线的名称前缀
    private List<PriceTrends> referencePriceTrends; // 参考均价
    private List<PriceTrends> listingPriceTrends;// 挂牌均价
    /**
     * When true, create installs a YAxisValueFormatter; otherwise the chart keeps its default
     * y-axis labels.
     */
    private boolean YAxisValue = false;

    public LinechartBuilder(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public LinechartBuilder setLineChartTitle(String lineChartTitle) {
        this.lineChartTitle = lineChartTitle;
        return this;
    }

    public LinechartBuilder setLineNamePrefix(String lineNamePrefix) {
        this.lineNamePrefix = lineNamePrefix;
        return this;
    }

    /**
     * 挂牌均价
     *
     * @param listingPriceTrends
     * @return
     */
    public LinechartBuilder setListingPriceList(List<PriceTrends> listingPriceTrends) {
        this.listingPriceTrends = listingPriceTrends;
        return this;
    }

    /**
     * 参考均价
     *
     * @param referencePriceTrends
     * @return
     */
    public LinechartBuilder setReferencePriceList(List<PriceTrends> referencePriceTrends) {
        this.referencePriceTrends = referencePriceTrends;
        return this;
    }


    public LinechartBuilder setYAxisValue(boolean YAxisValue) {
        this.YAxisValue = YAxisValue;
        return this;
    }

    /**
     * A null or empty list adds no line, so a chart can show just one series.
     */
    private void addReferencePriceLine(LineChartView lineChartView, List<PriceTrends> referencePrices, String name) {
        if(referencePrices != null && referencePrices.size() != 0) {
            lineChartView.setReferencePriceLine(referencePrices, name);
        }
    }

    private void addEntrustPriceLine(LineChartView lineChartView, List<PriceTrends> entrustPrices, String name) {
        if(entrustPrices != null && entrustPrices.size() != 0) {
            lineChartView.setEntrustPriceLine(entrustPrices, name);
        }
    }

    /**
     * Line names are the prefix, with null treated as empty, plus the fixed suffix: a prefix of
     * "小区" gives "小区参考均价" and "小区挂牌均价", and no prefix gives just the suffixes.
     */
    public void create() {
        lineChartView = new LineChartView(context, view);
        lineChartView.setLinChartTitle(this.lineChartTitle);

        // 参考均价
        addReferencePriceLine(lineChartView, referencePriceTrends, TextHelper.nullToEmpty(lineNamePrefix) + referencePrice);

        // 挂牌均价
        addEntrustPriceLine(lineChartView, listingPriceTrends, TextHelper.nullToEmpty(lineNamePrefix) + listintPrice);

        lineChartView.setMarkView();

        if(YAxisValue) {
            lineChartView.setYAxisValueFormatter(new YAxisValueFormatter());
        }

        // The x-axis dates come from the reference list if it has entries, else from the listing
        // list; with both empty the formatter receives null.
        lineChartView.setXAxisValueFormatter(new XAxisValueFormatter(getPriceTrends(referencePriceTrends, listingPriceTrends)));

        lineChartView.highlightValue(11, 20);

        // Redraw after all lines, formatters and the highlight are in place so the chart reflects
        // the full setup.
        lineChartView.invalidate();
    }

    /**
     * 用于格式化X轴值，在图表中显示X轴为具体的时间。
     *
     * @param referencePriceTrends 参考均价
     * @param listingPriceTrends   挂牌均价
     * @return
     */
    public List<PriceTrends> getPriceTrends(List<PriceTrends> referencePriceTrends, List<PriceTrends> listingPriceTrends) {
        if (referencePriceTrends != null && referencePriceTrends.size() != 0) {
            return referencePriceTrends;
        } else if (listingPriceTrends != null && listingPriceTrends.size() != 0) {
            return listingPriceTrends;
        }
        return null;
    }

}
