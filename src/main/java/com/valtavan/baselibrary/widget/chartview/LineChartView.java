/*
 * Configures a LineChart found in a supplied root view and fills it with price-trend lines.
 * setPriceData adds a set in one colour and setHousePriceData adds one in another. Every set goes
 * into one shared LineData; after each addition adjustAxisRange recomputes the left-axis bounds
 * from the combined minimum and maximum, and the data is handed back to the chart. The marker
 * reads sets 0 and 1, so the order of those two calls decides which marker row each line fills.
 * Formatters, title and marker are set by separate calls, and refresh redraws.
 */
package com.valtavan.baselibrary.widget.chartview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class LineChartView {

    private LineChart chart;
    private int labelCount = 12;// X轴的显示格数
    private boolean visible = true;
    private Context context;
    private int priceColor, housePriceColor;//设置数据的颜色
    /**
     * Created once in initChart and shared by every addDataSet call, so sets accumulate in the
     * order they are added.
     */
    private LineData lineData;
    private View rootView;

    public LineChartView(Context context, View root) {
        this.context = context;
        this.rootView = root;
        initChart();
    }

    private void initChart() {
        chart = rootView.findViewById(R.id.barchart);
        TextView secondLabelTv = rootView.findViewById(R.id.garden_name2);
        // Both legend labels start hidden, and the label setters later keep them hidden.
        secondLabelTv.setVisibility(View.GONE);
        TextView thirdLabelTv = rootView.findViewById(R.id.garden_name3);
        thirdLabelTv.setVisibility(View.GONE);
        lineData = new LineData();
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setScaleXEnabled(false);//x轴是否可以缩放
        chart.setScaleYEnabled(false);//y轴是否可以缩放
        // Sets the minimum zoom to 1.5 on x and 1 on y. Scaling by gesture is turned off above.
        chart.setScaleMinima(1.5f, 1.0f);
        chart.setDoubleTapToZoomEnabled(false); //是否双击
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 调整X轴坐标标签与底部距离
        chart.setExtraBottomOffset(ConvertUtils.a(2));
        YAxis leftAxis = chart.getAxisLeft();
        //设置虚线
        leftAxis.enableGridDashedLine(10f, 4f, 0f);
        leftAxis.setDrawZeroLine(false);// 零线
        leftAxis.setDrawAxisLine(false);// 不画y轴线
        // Forces exactly five left-axis labels, spread evenly between the axis minimum and
        // maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(false);// 表格虚线
        leftAxis.setTextSize(11);//设置字体
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.grey_6b6b6b));//设置颜色
        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.enableGridDashedLine(10f, 4f, 0f);
        // Set the min value from where the first entry is drawn to -0.5.
        xl.setAxisMinimum(-0.5f);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);
        xl.setYOffset(ConvertUtils.a(2));
        // 最小间隔为1
        xl.setGranularity(1);
        // 设置字体
        xl.setTextSize(11);
        xl.setTextColor(ContextCompat.getColor(context, R.color.grey_6b6b6b));

        /**
         * 图例组件
         */
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//设置它的位置靠左
        l.setXEntrySpace(ConvertUtils.a(5));//设置图例之间的横向间距
        l.setEnabled(true);

        // The x-axis label strip is optional in the layout, so it is looked up and hidden only
        // when present.
        if (rootView.findViewById(R.id.ll_xAxisLabel) != null) {
            rootView.findViewById(R.id.ll_xAxisLabel).setVisibility(View.GONE);
        }
        priceColor = rootView.getResources().getColor(R.color.yellow_FFB200);//黄色
        housePriceColor = rootView.getResources().getColor(R.color.red_FF5860);//红色
        //向右移动初始化时的值
        chart.moveViewToAnimated(11, 80, YAxis.AxisDependency.LEFT, 2000);
    }


    /**
     * 调整Y轴范围
     */
    private void adjustAxisRange() {
        // Pads the left axis around the data's minimum v2 and maximum v1, where v is their spread.
        // If min equals max, the method returns and any earlier bounds stay. Example: 20000 to
        // 22000 gives v 2000 and offset 3000. Since 20000 is above 3000 and above 10000, and v is
        // below 5000, the padding becomes 10000 below and 7000 above, so the axis runs from 10000
        // to 29000.
        try {
            float v1 = lineData.getYMax();
            float v2 = lineData.getYMin();
            float v = v1 - v2;
            if (v <= 0) {
                return;
            }
            AxisBase leftAxis = chart.getAxisLeft();
            float p = 1.5f;
            // 最小值与Y轴下限的距离
            float minOffset = v * p;
            // This branch applies when the minimum sits more than 1.5 spreads above zero. For a
            // narrow spread it uses fixed padding chosen by the minimum's order of magnitude, so
            // small changes do not fill the whole chart.
            if (v2 > minOffset) {
                if (v2 > 100000) {
                    if (v < 50000) {
                        v = 70000;
                        minOffset = 100000;
                    }
                } else if (v2 > 10000) {
                    if (v < 5000) {
                        v = 7000;
                        minOffset = 10000;
                    }
                } else if (v2 > 1000) {
                    if (v < 500) {
                        v = 700;
                        minOffset = 1000;
                    }
                } else if (v2 > 100) {
                    if (v < 50) {
                        v = 70;
                        minOffset = 100;
                    }
                } else if (v2 > 10) {
                    if (v < 5) {
                        v = 7;
                        minOffset = 10;
                    }
                }
                leftAxis.setAxisMinimum(v2 - minOffset);
                leftAxis.setAxisMaximum(v1 + v);
            } else {
                // Here the minimum is close to zero relative to the spread, so the padding shrinks
                // to half or a quarter of the spread. For 100 to 300, the spread is 200 and 100 is
                // not above 100 but is above 50, giving an axis from 50 to 350.
                if (v2 > v / 2) {
                    leftAxis.setAxisMinimum(v2 - v / 2);
                    leftAxis.setAxisMaximum(v1 + v / 2);
                } else {
                    if (v2 > v / 4) {
                        leftAxis.setAxisMinimum(v2 - v / 4);
                        leftAxis.setAxisMaximum(v1 + v / 4);
                    } else {
                        // A minimum no greater than a quarter of the spread becomes the axis floor
                        // itself, with only 1 added above the maximum.
                        leftAxis.setAxisMinimum(v2);
                        leftAxis.setAxisMaximum(v1 + 1);
                    }
                }

            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Returns null for a null list. Each entry's x is its list position. Type 0 reads getPrice and
     * type 1 reads getHousePrice, and any other type gives a set with no entries. Every set is
     * tied to the left axis.
     */
    public LineDataSet createDataSet(Context context, List<PriceTrends> priceTrendsList, String label, int color, int axisDependency, int
            type) {
        if (null == priceTrendsList) {
            return null;
        }
        // 创建一个数据集,并给它一个类型
        ArrayList<Entry> values = new ArrayList<>();
        if (type == 0) {
            for (int i = 0; i < priceTrendsList.size(); i++) {
                values.add(new Entry(i, (float) priceTrendsList.get(i).getPrice()));
            }
        } else if (1 == type) {
            for (int i = 0; i < priceTrendsList.size(); i++) {
                values.add(new Entry(i, (float) priceTrendsList.get(i).getHousePrice()));
            }
        }

        LineDataSet set = new LineDataSet(values, label);
        set.setDrawCircles(true);//设置画圆点
        set.setColor(color);
        set.setLineWidth(2f);
        //圆点颜色
        set.setCircleColor(color);
        set.setCircleRadius(5);
        //圆点中间颜色
        set.setCircleHoleColor(Color.WHITE);
        set.setCircleHoleRadius(3);
        set.setDrawCircleHole(true);
        set.setHighLightColor(Color.GRAY);//点击后高亮十字线颜色
        set.enableDashedHighlightLine(10, 2f, 0f);//点击十字线的属性，一条横线、一条竖线，横线可设为不显示
        set.setDrawHorizontalHighlightIndicator(false);//不画高亮横线
        // Point values are not drawn on the line; the marker shows them on tap.
        set.setDrawValues(false);
        set.setValueTextSize(10);
        set.setValueTextColor(color);
        // 设置坐标轴
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setHighlightEnabled(true);//设置是否可以点击高亮
        return set;
    }

    //< -- 设置数据相关 -- >

    /**
     * 设置Y轴值格式转换器
     */
    public void setYValueFormatter(ValueFormatter valueFormatter) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(valueFormatter);
    }

    public void refresh() {
        chart.invalidate();
    }

    /**
     * Adds the getPrice series in the yellow colour. Called first, it becomes set 0, which feeds
     * the marker's first row.
     */
    public void setPriceData(List<PriceTrends> priceTrendsList, String label) {
        addDataSet(priceTrendsList, label, priceColor, 1, 0);
        setPriceLabel(label);
    }

    /**
     * Writes the title into garden_name2 once a first set exists, but keeps that view hidden.
     */
    private void setPriceLabel(final String labelTitle) {
        try {
            ILineDataSet currSet = chart.getLineData().getDataSetByIndex(0);
            if (null != currSet) {
                TextView textView = rootView.findViewById(R.id.garden_name2);
                textView.setVisibility(View.GONE);
                textView.setText(labelTitle);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Builds a new marker on each call, with the unit shown and a per-area unit text. setChartView
     * gives it the chart whose data refreshContent reads.
     */
    public void showMarker() {
        LineChartMarkerView mv = new LineChartMarkerView(context);
        mv.setChartView(chart); // For bounds control
        mv.setHasLineUnit(true);
        mv.setLineUnitText("/平");
        chart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * 设置X轴坐标标签个数
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    /**
     * 设置X轴值格式转换器
     */
    public void setXValueFormatter(ValueFormatter valueFormatter) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(valueFormatter);
    }

    /**
     * Adds the getHousePrice series in the red colour. Called after setPriceData, it becomes set
     * 1, which feeds the marker's second row.
     */
    public void setHousePriceData(List<PriceTrends> priceTrendsList, String labelTitle) {
        addDataSet(priceTrendsList, labelTitle, housePriceColor, 2, 1);
        showSecondLabel(labelTitle);
    }

    /**
     * Recomputes the axis bounds over all sets added so far, then hands the shared LineData back
     * to the chart so it picks up the new set.
     */
    private void addDataSet(List<PriceTrends> priceTrendsList, String label, int color, int axisDependency, int type) {
        LineDataSet set = createDataSet(context, priceTrendsList, label, color, axisDependency, type);
        lineData.addDataSet(set);
        adjustAxisRange();
        chart.setData(lineData);
    }


    /**
     * Writes the title into garden_name3 only when a second set exists, and keeps that view
     * hidden.
     */
    private void showSecondLabel(String labelTitle) {
        try {
            ILineDataSet currSet = chart.getLineData().getDataSetByIndex(1);
            if (null != currSet) {
                TextView textView = rootView.findViewById(R.id.garden_name3);
                textView.setVisibility(View.GONE);
                textView.setText(labelTitle);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * @param title LineChart最上层的Title
     */
    public void setTitle(String title) {
        // The title view is optional in the layout. When present, it is made visible.
        TextView tv = rootView.findViewById(R.id.linechart_tv);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(TextHelper.formatPlain(title));
        }
    }


    public LineDataSet getDataSet(int index) {
        if (lineData != null) {
            // List.get throws if the index is at or past the number of sets added.
            return (LineDataSet) lineData.getDataSets().get(index);
        }
        return null;
    }

    public LineChart getChart() {
        return chart;
    }


    /**
     * 高亮指定的点
     *
     * @param xIndex X轴位置
     * @param yValue Y轴值
     */
    public void highlight(float xIndex, float yValue) {
        // Always targets data set 0. Passing true to highlightValue notifies the chart's selection
        // listener as a tap would.
        Highlight highlight = new Highlight(xIndex, yValue, 0);
        chart.highlightValue(highlight, true);
    }
}
