/*
 * Shows a popup for a highlighted point on a line chart, with one text row for each of two data
 * sets. On each highlight, refreshContent passes the entry's x value to dealData as an index.
 * dealData fills the first row from data set 0 and the second from data set 1 through
 * setAverageText, using the label and unit chosen beforehand with the public setters. draw then
 * shifts the popup sideways, using the screen width stored by init.
 */
package com.valtavan.androidclient.widgets.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class LineChartMarkerView extends MarkerView {

    private RelativeLayout background_rl;
    private TextView deal_average_tv;
    private TextView area_average_tv;
    private String lineUnitText;
    private int mTop;
    private int mRight;
    private int mLeft;
    private int mBottom;
    private int markViewType = 0;
    private int screenWidthPixels;
    private boolean hasLineName = true;
    private boolean hasLineUnit;
    private String nameSufixx = "";
    private String specialName;

    public LineChartMarkerView(Context context) {
        super(context, R.layout.custom_combinedbarchart_marker_view);
        init(context);

    }

    /**
     * Any exception here is reported and swallowed, so the rows keep their previous text;
     * getDataSetByIndex returns null when a set is missing, and setAverageText then leaves that
     * row alone.
     */
    private void dealData(Context context, LineChart mChart, int dataPosition) {
        try {
            if (mChart.getLineData() == null) {
                deal_average_tv.setVisibility(GONE);
                area_average_tv.setVisibility(GONE);
            } else {
                ILineDataSet dealSet = mChart.getLineData().getDataSetByIndex(0);
                setAverageText(context, deal_average_tv, dataPosition, dealSet);
                ILineDataSet areaSet = mChart.getLineData().getDataSetByIndex(1);
                setAverageText(context, area_average_tv, dataPosition, areaSet);
            }
        }catch (Exception e){
            ExceptionReportUtil.report(LineChartMarkerView.class,e);
        }
    }


    @NonNull
    private String getDataSetLabel(String dealName) {
        // Labels longer than 18 characters are cut to their first 18; null or empty labels come
        // back unchanged.
        if(!TextUtils.isEmpty(dealName) && dealName.length() > 18){
            dealName = dealName.substring(0, 18);
        }
        return dealName;
    }


    /**
     * 设置单位字体大小和线的名字颜色
     *
     * @param context
     * @param line
     * @param value
     * @return
     */
    private static Spannable getLineChartMarkerViewText(Context context, String line, String value) {
        // The label part is grey; with no label the whole text is white, and all of it is then
        // sized with ConvertUtils.a(11.0F).
        String stringBuilder = line + value;
        if (TextUtils.isEmpty(stringBuilder)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder);
        if (!TextUtils.isEmpty(line)) {
            int position = line.length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.grey_999ba1)), 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.yongchun.library.R.color.white)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(11.0F)), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private float leftAndRightBg(float width, int leftWidth, float x) {
        if (x <= leftWidth) {
            width = width - leftWidth;
            background_rl.setBackgroundResource(R.drawable.bg_combinedbarchart_left);
        } else {
            background_rl.setBackgroundResource(R.drawable.bg_combinedbarchart_right);
        }
        background_rl.setPadding(mLeft, mTop, mRight, mBottom);
        return width;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // If the point lies more than half the popup width from the left, the popup is centred on
        // it; otherwise, if the point is within half a width of the screen's right edge, the popup
        // is drawn wholly to its left. With width 200, posX 500 draws from 400, while posX 80 on a
        // wide screen stays at 80.
        int viewWidth = getWidth();
        int pieces = viewWidth / 2;
        float distanceEnd = screenWidthPixels - posX; //不够放置   的距离
        if (posX > pieces) {
            posX = posX - pieces;
        } else if (distanceEnd <= pieces) {
            posX = posX - viewWidth;
        }
        super.draw(canvas, posX, posY);
    }

    protected void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Read once here; draw compares positions against this value.
        screenWidthPixels = dm.widthPixels;
        setOffset(0, -getHeight() / 2);

        background_rl = (RelativeLayout) findViewById(R.id.background_rl);
        mBottom = background_rl.getPaddingBottom();
        mTop = background_rl.getPaddingTop();
        mRight = background_rl.getPaddingRight();
        mLeft = background_rl.getPaddingLeft();
        deal_average_tv = (TextView) findViewById(R.id.deal_average_tv);
        area_average_tv = (TextView) findViewById(R.id.area_average_tv);
        // setAverageText compares each label with this string to choose its suffix.
        specialName = context.getString(R.string.property_detail_evalute_house);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

        } else {
            // The x value is truncated and used as an entry index, so it only lines up when each
            // entry's x equals its position in the set.
            dealData(getContext(), (LineChart) getChartView(), (int) e.getX());
        }
        super.refreshContent(e, highlight);
    }


    /**
     * 设置每条线的平均值的text
     *
     * @param textView
     * @param position
     * @param set
     */
    private void setAverageText(Context context, TextView textView, int position, ILineDataSet set) {
        // A null set leaves the row's text and visibility unchanged; a position past the last
        // entry hides the row.
        if (set != null) {
            textView.setVisibility(VISIBLE);
            int entryCount = set.getEntryCount();
            if (position <= entryCount - 1) {
                float value = set.getEntryForIndex(position).getY();
                // Truncates toward zero, so 8523.7 shows as 8523, and any value between -1 and 1
                // becomes 0, which shows as " - -".
                int averageValue = (int) value;
                String averageTextName = "";
                if (hasLineName) {
                    averageTextName = getDataSetLabel(set.getLabel());
                    // The comparison uses the label after the 18-character cut; only the special
                    // label skips nameSufixx.
                    if (specialName.equals(averageTextName)) {
                        averageTextName = TextHelper.formatWithSuffix(averageTextName, ":   ");
                    } else {
                        averageTextName = TextHelper.formatWithSuffix(averageTextName, TextHelper.nullToEmpty(nameSufixx) + ":   ");
                    }
                }
                if (hasLineUnit) {
                    // Turning the unit off overwrites lineUnitText with an empty string, so a
                    // later setHasLineUnit(true) shows no unit until setLineUnitText is called
                    // again.
                    lineUnitText = TextHelper.nullToEmpty(lineUnitText);
                } else {
                    lineUnitText = "";
                }
                textView.setText(getLineChartMarkerViewText(context, averageTextName, averageValue == 0 ? " - -" : averageValue + lineUnitText));
            } else {
                textView.setVisibility(GONE);
            }
        }
    }

    /**
     * The setters take effect at the next highlight, when setAverageText reads these fields.
     */
    public void setLineName(boolean hasLineName) {
        this.hasLineName = hasLineName;
    }

    public void setHasLineUnit(boolean hasLineUnit) {
        this.hasLineUnit = hasLineUnit;
    }

    public void setLineUnitText(String lineUnitText) {
        this.lineUnitText = lineUnitText;
    }

    /**
     * 设置名字后缀
     *
     * @param nameSufixx
     */
    public void setNameSufixx(String nameSufixx) {
        this.nameSufixx = nameSufixx;
    }
}
