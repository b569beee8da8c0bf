// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): a pie chart: one slice per entry,
// sized by its share of the sum, starting at the rotation angle, with a gap between slices and an optional
// hole and translucent ring in the middle; animateY sweeps the slices in.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Draws only the slices, hole and ring; unlike the library it writes no values, entry labels or
 * centre text, so setUsePercentValues changes nothing shown.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private float mRotationAngle = 270f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * Left empty because drawData reads the sum on each frame, while the library computes its
     * slice angles here.
     */
    @Override
    protected void calcMinMax() {
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) return;
        float legendH = 0f;
        if (mLegend.isEnabled()) {
            String[] labels = new String[set.getEntryCount()];
            int[] colors = new int[set.getEntryCount()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = set.getEntryForIndex(i).getLabel();
                colors[i] = set.getColor(i);
            }
            legendH = drawLegend(canvas, labels, colors);
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendH;
        float radius = Math.min(w, h) / 2f - dp(2f);
        if (radius <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = mData.getYValueSum();
        if (sum <= 0f) return;
        float angle = mRotationAngle;
        float space = set.getSliceSpace();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            float sweep = value / sum * 360f * mPhaseY;
            if (sweep > 0f) {
                mPaint.setColor(set.getColor(i));
                float gap = set.getEntryCount() > 1 ? Math.min(space, sweep / 2f) : 0f;
                canvas.drawArc(mCircleBox, angle + gap / 2f, sweep - gap, true, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            int a = Color.alpha(mTransparentCircleColor);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha * a / 255);
            // The ring is drawn whatever the radii, whereas the library draws it only when it is
            // wider than the hole.
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
    }
}
