// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): a line chart: each data set is a
// line through its points, with optional circles; the highlighted x gets a (dashed) vertical line and the
// marker, if one is set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws straight segments only and ignores the mode, fill, value texts and highlight line width
 * that the library's LineChart uses.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY(), set.getAxisDependency());
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (!set.isDrawCirclesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY(), set.getAxisDependency());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor(i));
                // Each circle is drawn at half the converted radius, where the library uses the
                // full circle radius.
                canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()) / 2f, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mIndicesToHighlight == null) return;
        ILineDataSet set = mData.getDataSetByIndex(mIndicesToHighlight.getDataSetIndex());
        if (set == null || set.getEntryCount() == 0) return;
        Entry e = nearestEntry(set, mIndicesToHighlight.getX());
        if (e == null) return;
        float px = pixelX(e.getX());
        float py = pixelY(e.getY(), set.getAxisDependency());
        if (px < mContent.left - 1f || px > mContent.right + 1f) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set.getHighLightColor());
        mPaint.setPathEffect(set.getDashPathEffectHighlight());
        // This line is always drawn here, while the library draws it only when the set's vertical
        // highlight indicator is enabled.
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        mPaint.setPathEffect(null);
        if (mMarker != null) {
            mMarker.refreshContent(e, mIndicesToHighlight);
            mMarker.draw(canvas, px, py);
        }
    }

    @Override
    protected void drawChartLegend(Canvas canvas) {
        int n = mData.getDataSetCount();
        String[] labels = new String[n];
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            labels[i] = mData.getDataSetByIndex(i).getLabel();
            colors[i] = mData.getDataSetByIndex(i).getColor();
        }
        drawLegend(canvas, labels, colors);
    }
}
