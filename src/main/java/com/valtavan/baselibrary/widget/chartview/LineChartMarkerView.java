/*
 * Draws a pop-up marker over a tapped point of a line chart, showing the values of the first two
 * data sets at that point's x index in two text rows. On each highlight, refreshContent reads the
 * chart's current line data. setEntryText then turns each set's entry into a spannable "label:
 * value" line, with label, suffix and unit set by the setters. draw shifts the marker horizontally
 * relative to the point. The setters only store flags, and those flags are read at the next
 * refresh.
 */
package com.valtavan.baselibrary.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.utils.ConvertUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * Custom implementation of the MarkerView.
 */
public class LineChartMarkerView extends MarkerView {

    private TextView dealAverageTv, areaAverageTv;
    private RelativeLayout backgroundLayout;
    private int paddingLeft, paddingRight, paddingBottom, paddingTop;
    private String lineUnitText; // 数据单位
    private boolean lineNameVisible = true;
    private int screenWidth;
    private String nameSuffix = ""; // 名称后缀

    private String evaluateHouseText;


    public LineChartMarkerView(Context context) {
        super(context, R.layout.custom_combinedbarchart_marker_view);
        initViews(context);
    }

    protected void initViews(Context context) {
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        // Raises the marker by half of the height it has at construction time, measured from the
        // highlighted point.
        setOffset(0, -getHeight() / 2);

        backgroundLayout = findViewById(R.id.background_rl);
        // The layout's own paddings are saved because setBackgroundResource in adjustOffsetX
        // replaces padding with the drawable's, and these values are put back after it.
        paddingBottom = backgroundLayout.getPaddingBottom();
        paddingTop = backgroundLayout.getPaddingTop();
        paddingRight = backgroundLayout.getPaddingRight();
        paddingLeft = backgroundLayout.getPaddingLeft();
        dealAverageTv = findViewById(R.id.deal_average_tv);
        areaAverageTv = findViewById(R.id.area_average_tv);

        // Compared with the data set label in setEntryText. A label equal to this text skips the
        // name suffix.
        evaluateHouseText = context.getString(R.string.property_detail_evalute_house);
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {
        // 处理图表View的X轴范围
        int width = getWidth();
        // Example with a marker width of 200: a tap at x 500 is over half the width, so drawing
        // starts at 400, centred on the point. A tap at 50 fails both tests and keeps 50, so the
        // marker opens to the right of the point.
        float rightX = screenWidth - posx;
        int xOffset = width / 2;
        if (posx > xOffset) {
            posx = posx - xOffset;
        } else if (rightX <= xOffset) {
            posx = posx - width;
        }
        super.draw(canvas, posx, posy);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 更新点击描述值
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
        } else {
            LineChart mCharView = (LineChart) getChartView();
            // Entry x is used as a list index into each data set. LineChartView creates entries
            // whose x equals their list position, so the two coincide.
            int index = (int) e.getX();
            updateDataViews(getContext(), mCharView, index);
        }
        // MarkerView's base call measures and lays out the view, so the text has to be updated
        // before it.
        super.refreshContent(e, highlight);
    }

    public void setHasLineUnit(boolean showUnit) {
        hasLineUnit = showUnit;
    }

    private boolean hasLineUnit;

    /**
     * 设置是否显示名称
     */
    public void setLineName(boolean lineName) {
        lineNameVisible = lineName;
    }

    public void setLineUnitText(String lineUnitText) {
        this.lineUnitText = lineUnitText;
    }

    public void setNameSufixx(String suffix) {
        nameSuffix = suffix;
    }

    /**
     * Separate from the index parameter of updateDataViews, which is what the rows actually use.
     */
    private int index = 0;

    // 图表数据View更新
    private void updateDataViews(Context context, LineChart mChart, int index) {
        // If there is only one data set, getDataSetByIndex(1) gives null and setEntryText returns
        // at once, leaving the second row as it was.
        try {
            if (mChart.getLineData() != null) {
                ILineDataSet currSet = mChart.getLineData().getDataSetByIndex(0);
                setEntryText(context, dealAverageTv, index, currSet);
                ILineDataSet currSet2 = mChart.getLineData().getDataSetByIndex(1);
                setEntryText(context, areaAverageTv, index, currSet2);
            } else {
                dealAverageTv.setVisibility(View.GONE);
                areaAverageTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * An index past the set's last entry hides the row; with 12 entries, index 12 is hidden. Y is
     * cut to an int, so 23456.7 shows as 23456 followed by the unit, and a y of 0 shows the dash
     * placeholder instead of a number. The stored unit field is rewritten on each call.
     */
    private void setEntryText(Context context, TextView view, int index, ILineDataSet currSet) {
        if (null == currSet) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (index > currSet.getEntryCount() - 1) {
            view.setVisibility(View.GONE);
            return;
        }
        final Entry entry = currSet.getEntryForIndex(index);
        final int yValue = (int) entry.getY();
        String name = "";
        if (lineNameVisible) {
            String label = trimLabel(currSet.getLabel());
            if (evaluateHouseText.equals(label)) {
                name = TextHelper.formatWithSuffix(label, ":   ");
            } else {
                name = TextHelper.formatWithSuffix(label, TextHelper.formatPlain(nameSuffix) + ":   ");
            }
        }
        if (hasLineUnit) {
            lineUnitText = TextHelper.formatPlain(lineUnitText);
        } else {
            lineUnitText = "";
        }
        String value = yValue == 0 ? " - -" : yValue + lineUnitText;
        view.setText(buildSpannable(context, name, value));
    }


    @NonNull
    private String trimLabel(String label) {
        if (!TextUtils.isEmpty(label) && label.length() > 18) {
            label = label.substring(0, 18);
        }
        return label;
    }

    /**
     * When posx lies within one marker width of the left edge, this moves xOffset left by that
     * width and picks the left background; otherwise it picks the right one. Saved padding is
     * restored in both cases.
     */
    private float adjustOffsetX(float xOffset, int width, float posx) {
        // 如果选择处在图表左边
        if (posx <= width) {
            // 标示框显示在右边
            xOffset = xOffset - width;
            backgroundLayout.setBackgroundResource(R.drawable.bg_combinedbarchart_left);
        } else {
            // 标示框显示在左边
            backgroundLayout.setBackgroundResource(R.drawable.bg_combinedbarchart_right);
        }
        backgroundLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return xOffset;
    }


    /**
     * Returns null only when name and value are both empty. A non-empty name is grey, and the
     * value keeps the TextView's own colour. With no name, all the text is white. The size span
     * always covers the whole string.
     */
    private static Spannable buildSpannable(Context context, String name, String value) {
        String s = name + value;
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        if (!TextUtils.isEmpty(name)) {
            int length = name.length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color
                            .grey_999ba1)), 0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color
                            .white)), 0,
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(11)), 0, builder.length(), Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }


}
