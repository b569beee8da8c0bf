/*
 * Wraps a LineChart found inside a supplied layout view and feeds it price-trend lines. The
 * constructor calls init(), which styles the chart, axes and legend, hides the name and label
 * views, and reads the two line colours. Each public set...Line method turns a PriceTrends list
 * into a styled LineDataSet, appends it to the single shared LineData, re-fits the left axis to
 * the combined range of all lines, and hands the data back to the chart. Axis formatters, the
 * marker and the title are set separately by the caller.
 */
package com.valtavan.androidclient.widgets.chartview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class LineChartView {
    private Context context;
    private LineChart mLineChart;
    /**
     * 设置绘制多少个月
     */
    private int monthLength = 12;
    private boolean calcMinAndMaxAxis = true;
    /**
     * Shared by every added line and by getLineDataSet, so line indices follow the order in which
     * the set...Line methods were called.
     */
    private LineData lineData;
    /**
     * Used for the reference line; mLineTwoColor is shared by the second price line and the
     * entrust line.
     */
    private int mLineOneColor;
    private int mLineTwoColor;
    private View view;

    public LineChartView(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void addData(List<PriceTrends> priceTrendsList, String lineName, int color, int flag, int entrustFlag) {
        LineDataSet set = generateLineData(context, priceTrendsList, lineName, color, flag, entrustFlag);// 生成一条线
        // setMinMaxY reads the Y range of lineData as a whole, so it must run after this set is
        // added or the new line could fall outside the axis.
        lineData.addDataSet(set);

        setMinMaxY();

        mLineChart.setData(lineData);
    }

    private void init() {
        mLineChart = (LineChart) view.findViewById(R.id.barchart);
        view.findViewById(R.id.garden_name2).setVisibility(View.GONE);
        view.findViewById(R.id.garden_name3).setVisibility(View.GONE);

        lineData = new LineData();
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        // Starts 1.5 times zoomed horizontally while user scaling is off, so the chart opens
        // partly in view and can only be dragged sideways.
        mLineChart.setScaleMinima(1.5f, 1f);
        mLineChart.setDoubleTapToZoomEnabled(false);

        // 不显示右侧Y轴
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setExtraBottomOffset(ConvertUtils.a(2f));

        YAxis leftAxis = mLineChart.getAxisLeft();

        leftAxis.enableGridDashedLine(10f, 4f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);
        // Forces exactly five evenly spaced labels between the minimum and maximum that setMinMaxY
        // sets.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(11);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.grey_6b6b6b));

        // X轴设置显示位置在底部
        XAxis bottomAxis = mLineChart.getXAxis();
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.enableGridDashedLine(10f, 4f, 0f);
        // Entries use x = 0, 1, 2 ..., so the first point sits half a step in from the left edge.
        bottomAxis.setAxisMinimum(-0.5f);
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setDrawAxisLine(false);
        bottomAxis.setYOffset(ConvertUtils.a(2f));
        // Keeps labels on whole x values, which match the list indices that XAxisValueFormatter
        // looks up.
        bottomAxis.setGranularity(1f);
        bottomAxis.setTextSize(11);
        bottomAxis.setTextColor(ContextCompat.getColor(context, R.color.grey_6b6b6b));

        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setXEntrySpace(ConvertUtils.a(5f));
        legend.setEnabled(true);

        view.findViewById(R.id.ll_xAxisLabel).setVisibility(View.GONE);
        mLineOneColor = view.getResources().getColor(R.color.yellow_FFB200);
        mLineTwoColor = view.getResources().getColor(R.color.red_FF5860);

        // 以动画方式移动视图到指定位置
        mLineChart.moveViewToAnimated(11, 80, YAxis.AxisDependency.LEFT, 2000);
    }

    private void setFirstLineName(String strName) {
        try {
            // The name is written only when a first line has been added; any error is reported,
            // not thrown.
            ILineDataSet set = mLineChart.getLineData().getDataSetByIndex(0);
            if (set != null) {
                TextView garden_name2Tv = (TextView) view.findViewById(R.id.garden_name2);
                garden_name2Tv.setVisibility(View.GONE);
                garden_name2Tv.setText(strName);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(LineChartView.class, e);
        }
    }

    private void setSecondLineName(String strName) {
        try {
            // As for the first line, but at index 1: the second of the added lines.
            ILineDataSet set = mLineChart.getLineData().getDataSetByIndex(1);
            if (set != null) {
                TextView garden_name3Tv = (TextView) view.findViewById(R.id.garden_name3);
                garden_name3Tv.setVisibility(View.GONE);
                garden_name3Tv.setText(strName);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(LineChartView.class, e);
        }
    }

    /**
     * 计算Y轴的最大值和最小值
     */
    private void setMinMaxY() {
        try {
            LineData data = lineData;

            float max = data.getYMax();
            float min = data.getYMin();

            float diff = max - min;

            // Covers a flat line where all points share one value; the axis bounds are then left
            // as they were.
            if (diff <= 0)//没有差值时不改变
            {
                return;
            }

            AxisBase axisLeft = mLineChart.getAxisLeft();

            // Example: min 120000, max 130000 gives diff 10000, and 120000 > 15000. The min >
            // 100000 branch with diff < 50000 sets offset 100000 and offsetTop 70000, so the axis
            // runs from 20000 to 200000.
            if (min > 1.5f * diff) {
                //最小值和diff的比大于1.5倍时

                float offset = 1.5f * diff;        //底部偏移标准
                float offsetTop = diff;            //顶部偏移标准

                // For each order of magnitude of min, a small diff is replaced by fixed offsets so
                // that a nearly flat line is not stretched across the whole height. A diff that is
                // not small keeps 1.5 × diff below and diff above.
                if (min > 100000f) {
                    if (diff < 50000) {
                        offset = 100000;
                        offsetTop = 70000;
                    }
                } else if (min > 10000f) {
                    if (diff < 5000) {
                        offset = 10000;
                        offsetTop = 7000;
                    }
                } else if (min > 1000f) {
                    if (diff < 500) {
                        offset = 1000;
                        offsetTop = 700;
                    }
                } else if (min > 100f) {
                    if (diff < 50) {
                        offset = 100;
                        offsetTop = 70;
                    }
                } else if (min > 10f) {
                    if (diff < 5) {
                        offset = 10;
                        offsetTop = 7;
                    }
                }

                axisLeft.setAxisMinimum(min - offset);
                axisLeft.setAxisMaximum(max + offsetTop);
            } else if (min > 0.5 * diff) {
                //最小值和diff的比大于0.5倍时，diff/2
                axisLeft.setAxisMinimum(min - diff / 2f);
                axisLeft.setAxisMaximum(max + diff / 2f);
            } else if (min > 0.25 * diff) {
                //最小值和diff的比大于0.25时，diff/4
                axisLeft.setAxisMinimum(min - diff / 4f);
                axisLeft.setAxisMaximum(max + diff / 4f);
            } else {
                //其他情况min为坐标原点
                axisLeft.setAxisMinimum(min);
                axisLeft.setAxisMaximum(max + 1f);
            }
        } catch (Exception ex) {
            Logger.e(ex.toString());
        }
    }

    public LineDataSet generateLineData(Context context, List<PriceTrends> vals, String lineName, int color, int flag, int entrustFlag) {
        LineDataSet d;
        // A null list yields a null set rather than an empty one.
        if (null == vals) {
            return null;
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        // entrustFlag 0 plots getPrice and 1 plots getHousePrice. Any other value leaves the set
        // with no entries. Each x is the list index, so it does not depend on the dates.
        if (entrustFlag == 0) {
            for (int i = 0; i < vals.size(); i++) {
                values.add(new Entry(i, (float) vals.get(i).getPrice()));
            }
        } else if (1 == entrustFlag) {
            for (int i = 0; i < vals.size(); i++) {
                values.add(new Entry(i, (float) vals.get(i).getHousePrice()));
            }
        }
        d = new LineDataSet(values, lineName);
        d.setDrawCircles(true);
        d.setColor(color);
        d.setLineWidth(2f);
        d.setCircleColor(color);
        d.setCircleRadius(5f);
        d.setCircleHoleColor(Color.WHITE);
        d.setCircleHoleRadius(3f);
        d.setDrawCircleHole(true);
        d.setHighLightColor(Color.GRAY);
        d.enableDashedHighlightLine(10, 2, 0);
        d.setDrawHorizontalHighlightIndicator(false);
        d.setDrawValues(false);
        d.setValueTextSize(10f);
        d.setValueTextColor(color);
        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.setHighlightEnabled(true);
        return d;
    }

    public LineChart getLineChart() {
        return mLineChart;
    }

    public LineDataSet getLineDataSet(int index) {
        if (lineData != null) {
            // Throws for an index outside the added lines. The cast holds because addData adds
            // only sets built by generateLineData.
            return (LineDataSet) lineData.getDataSets().get(index);
        }
        return null;
    }

    public void highlightValue(float x, float y) {
        // Data set index 0 ties the highlight to the first added line. Passing true to
        // highlightValue also notifies any selection listener.
        Highlight highlight = new Highlight(x, y, 0);
        mLineChart.highlightValue(highlight, true);
    }

    public void invalidate() {
        mLineChart.invalidate();
    }

    /**
     * 委托价格线
     */
    public void setEntrustPriceLine(List<PriceTrends> priceTrendsList, String lineName) {
        // Plots getHousePrice values in the second colour at index 1 in add order.
        addData(priceTrendsList, lineName, mLineTwoColor, 2, 1);
        setSecondLineName(lineName);
    }

    /**
     * 设置chartView上的title
     */
    public void setLinChartTitle(String title) {
        TextView textView = (TextView) view.findViewById(R.id.linechart_tv);
        // Skipped when the layout has no title view.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextHelper.nullToEmpty(title));
        }
    }

    public void setMarkView() {
        LineChartMarkerView markView = new LineChartMarkerView(context);
        markView.setChartView(mLineChart);
        markView.setHasLineUnit(true);
        // The marker shows values with this per-area unit appended.
        markView.setLineUnitText("/平");
        mLineChart.setMarker(markView);
    }

    public void setMonth(int month) {
        this.monthLength = month;
    }

    /**
     * 参考线
     */
    public void setReferencePriceLine(List<PriceTrends> priceTrendsList, String lineName) {
        // Plots getPrice values in the first colour; when called first it becomes line index 0.
        addData(priceTrendsList, lineName, mLineOneColor, 1, 0);
        setFirstLineName(lineName);
    }

    /**
     * A second line read from the trends' prices (as the reference line), e.g. the region's trend.
     */
    public void setSecondPriceLine(List<PriceTrends> priceTrendsList, String lineName) {
        // Uses the same colour as the entrust line.
        addData(priceTrendsList, lineName, mLineTwoColor, 2, 0);
        setSecondLineName(lineName);
    }

    public void setXAxisValueFormatter(ValueFormatter valueFormatter) {
        mLineChart.getXAxis().setValueFormatter(valueFormatter);
    }

    public void setYAxisValueFormatter(ValueFormatter valueFormatter) {
        mLineChart.getAxisLeft().setValueFormatter(valueFormatter);
    }
}
