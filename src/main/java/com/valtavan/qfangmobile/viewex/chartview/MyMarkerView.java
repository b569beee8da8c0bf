/*
 * Renders the pop-up marker shown when a point on a combined chart is highlighted. refreshContent
 * fills the text views: for a candle entry it shows only the high value. For any other entry it
 * shows values from the chart's first bar dataset and first two line datasets at the same x index,
 * then passes the views to an optional listener. getXOffset and getYOffset then place the marker
 * right or left of the point using the screen width captured at construction, and below or above
 * it using the chart height or a height supplied by the listener.
 */
package com.valtavan.qfangmobile.viewex.chartview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobilecore.R;

public class MyMarkerView extends MarkerView {

    private static final String TAG = "MyMarkerView";

    private final Context context;

    private RelativeLayout background_rl;
    private TextView deal_num_tv;
    private TextView deal_average_tv;
    private TextView area_average_tv;

    CombinedChart combinedChart;

    private RefreshContentListener refreshContentListener;

    /**
     * Screen size is read once, in the constructor; getXOffset compares the point's x position
     * against widthPixels.
     */
    private final int heightPixels;

    private final int widthPixels;


    public MyMarkerView(Context context, CombinedChart combinedChart, int layoutResource){
        super(context, layoutResource);
        this.context = context;
        this.combinedChart = combinedChart;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        heightPixels = dm.heightPixels;
        widthPixels = dm.widthPixels;
        background_rl = (RelativeLayout) findViewById(R.id.background_rl);
        deal_num_tv = (TextView) findViewById(R.id.deal_num_tv);
        deal_average_tv = (TextView) findViewById(R.id.deal_average_tv);
        area_average_tv = (TextView) findViewById(R.id.area_average_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        //K线图处理
        if (e instanceof CandleEntry) {
            // Candle entries only set the high value, rounded to zero decimals; the other views
            // keep their previous state and the listener is not called.
            CandleEntry ce = (CandleEntry) e;

            deal_num_tv.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            // The listener runs after dealData, so whatever it writes to the views overrides the
            // default text and visibility.
            dealData(context, combinedChart, e.getXIndex(), deal_num_tv, deal_average_tv, area_average_tv);

            if (refreshContentListener != null) {
                refreshContentListener.refreshView(e.getXIndex(), deal_num_tv, deal_average_tv, area_average_tv);
            }
        }

    }

    private void dealData(Context mContext, CombinedChart combinedChart, int xIndex, TextView deal_num_tv, TextView deal_average_tv, TextView area_average_tv) {
        if (combinedChart.getBarData() != null) {
            deal_num_tv.setVisibility(View.VISIBLE);
            // The cast to int truncates, so 12.9 shows as 12; a truncated value of 0 hides the
            // view instead of showing zero.
            int dealNum = (int) combinedChart.getBarData().getDataSetByIndex(0).getEntryForXIndex(xIndex).getVal();
            if (dealNum == 0) {
                deal_num_tv.setVisibility(View.GONE);
            } else {
                deal_num_tv.setText(TextHelper.buildPriceSpanWithFallback(mContext, "成交量:", String.valueOf(dealNum)));
            }
        } else {
            deal_num_tv.setVisibility(View.GONE);
        }
        if (combinedChart.getLineData() != null) {
            // Each line view is shown only when its dataset exists; when it does not, that view
            // keeps whatever visibility it already had.
            if(combinedChart.getLineData().getDataSetByIndex(0) != null){
                deal_average_tv.setVisibility(View.VISIBLE);
                deal_average_tv.setText(TextHelper.buildPriceSpanWithFallback(mContext, "成交均价:", String.valueOf((int) ((LineDataSet)combinedChart.getLineData().getDataSetByIndex(0)).getEntryForXIndex(xIndex).getVal())));
            }
            if(combinedChart.getLineData().getDataSetByIndex(1) != null){
                area_average_tv.setVisibility(View.VISIBLE);
                area_average_tv.setText(TextHelper.buildPriceSpanWithFallback(mContext, "区域均价:", String.valueOf((int)((LineDataSet)combinedChart.getLineData().getDataSetByIndex(1)).getEntryForXIndex(xIndex).getVal())));
            }
        } else {
            deal_average_tv.setVisibility(View.GONE);
            area_average_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // show the marker-view right of the point if it fits on screen, otherwise left of it

        int bottom = background_rl.getPaddingBottom();
        int top = background_rl.getPaddingTop();
        int right = background_rl.getPaddingRight();
        int left = background_rl.getPaddingLeft();
        Log.d(TAG, "bottom: " + bottom + "  top" + top + "  right " + right + " left " + left);

        int offset;
        // Example: width 1080, xpos 700, marker 300 wide gives 380 > 300, so the marker sits right
        // with offset 10; xpos 900 gives 180, so it sits left with offset -310.
        if (widthPixels - xpos > getWidth()) {
            // Setting a background resource can replace padding with the drawable's own, so the
            // padding read above is applied again.
            background_rl.setBackgroundResource(R.drawable.bg_combinedbarchart_right);
            background_rl.setPadding(left, top, right, bottom);
            offset = 10;
        } else {
            background_rl.setBackgroundResource(R.drawable.bg_combinedbarchart_left);
            background_rl.setPadding(left, top, right, bottom);
            offset = -getWidth() - 10;
        }
        return offset;
    }


    @Override
    public int getYOffset(float ypos) {
        // show the marker-view below the selected value if it fits in the chart, otherwise above it

        float chartViewHeigth = refreshContentListener != null ? refreshContentListener.getChartViewHeigth() : combinedChart.getHeight();
        int markViewHeight = getHeight();

        float barheight = chartViewHeigth - ypos;

        // Example: height 600, ypos 400, marker 150 tall leaves 200 below, so the offset is 0; at
        // ypos 500 only 100 remains, so the offset is -150 and the marker sits above.
        return (markViewHeight < barheight ? 0 : -getHeight());
    }


    public void setOnRefreshContentListener(RefreshContentListener refreshContentListener) {
        this.refreshContentListener = refreshContentListener;
    }

    /**
     * refreshView lets callers customise the text after the default fill for non-candle entries;
     * getChartViewHeigth supplies the height used for vertical placement.
     */
    public interface RefreshContentListener {

        void refreshView(int xIndex, TextView deal_num_tv, TextView deal_average_tv, TextView area_average_tv);

        float getChartViewHeigth();

    }

}
