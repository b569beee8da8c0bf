// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): the base of charts with x and y
// axes. It lays out the content area inside the axis labels and legend, maps values to pixels, lets a
// zoomed-in chart (setScaleMinima) be dragged sideways, and highlights the value nearest a touch.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground;
    /**
     * Nothing here reads the three zoom flags, because this stub has no pinch or double-tap zoom.
     * In the library they turn those gestures on or off.
     */
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected float mScaleX = 1f;
    protected float mScaleY = 1f;
    /** Left end of the visible x range. */
    protected float mViewXMin;
    protected final RectF mContent = new RectF();
    private float mLastTouchX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** The chart can be zoomed out no further than these factors (it starts at them). */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleX = Math.max(1f, scaleX);
        mScaleY = Math.max(1f, scaleY);
        clampView();
        invalidate();
    }

    protected float visibleXRange() {
        return (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mScaleX;
    }

    protected void clampView() {
        float max = mXAxis.mAxisMaximum - visibleXRange();
        if (mViewXMin > max) mViewXMin = max;
        if (mViewXMin < mXAxis.mAxisMinimum) mViewXMin = mXAxis.mAxisMinimum;
    }

    /** Moves the left side of the visible range to xValue, over the given time. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // Here yValue and axis are ignored, and only the x range moves. The library also centers
        // the view on yValue along the given axis.
        ValueAnimator a = ValueAnimator.ofFloat(mViewXMin, xValue);
        a.setDuration(duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewXMin = (Float) animation.getAnimatedValue();
                clampView();
                invalidate();
            }
        });
        a.start();
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) return;
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        mXAxis.calculate(xMin, xMax);
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        if (mViewXMin < mXAxis.mAxisMinimum) mViewXMin = mXAxis.mAxisMinimum;
        clampView();
    }

    protected float pixelX(float x) {
        return mContent.left + (x - mViewXMin) / visibleXRange() * mContent.width();
    }

    protected float pixelY(float y, YAxis.AxisDependency dep) {
        YAxis axis = getAxis(dep);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float v = (y - axis.mAxisMinimum) / range * mPhaseY;
        return mContent.bottom - v * mContent.height();
    }

    protected float valueX(float px) {
        return mViewXMin + (px - mContent.left) / mContent.width() * visibleXRange();
    }

    @Override
    protected void drawData(Canvas canvas) {
        calcMinMax();
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        float labelH = mTextPaint.getTextSize();
        float left = getPaddingLeft() + dp(4f);
        if (mAxisLeft.isEnabled()) {
            float w = 0f;
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) w = Math.max(w, mTextPaint.measureText(mAxisLeft.getFormattedLabel(yLabel(mAxisLeft, i))));
            left += w + dp(6f);
        }
        float right = getWidth() - getPaddingRight() - dp(8f);
        float top = getPaddingTop() + labelH;
        float legendH = mLegend.isEnabled() ? Math.max(mLegend.getFormSize(), mLegend.getTextSize()) + mLegend.getYOffset() + dp(4f) : 0f;
        float bottom = getHeight() - getPaddingBottom() - legendH - mExtraBottomOffset;
        if (mXAxis.isEnabled()) bottom -= labelH + mXAxis.getYOffset();
        mContent.set(left, top, right, Math.max(top + 1f, bottom));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, -dp(6f));
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, dp(6f));
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(mContent.left - dp(8f), 0, mContent.right + dp(8f), getHeight());
        drawValues(canvas);
        canvas.restoreToCount(save);
        drawHighlight(canvas);
        drawChartLegend(canvas);
    }

    protected abstract void drawValues(Canvas canvas);

    protected abstract void drawChartLegend(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas);

    /**
     * Labels fall at even steps from the axis minimum to its maximum. For example, 5 labels over
     * 0..100 give 0, 25, 50, 75 and 100. The library instead picks rounded intervals.
     */
    private float yLabel(YAxis axis, int i) {
        int n = axis.getLabelCount();
        return axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (n - 1);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float dx) {
        if (!axis.isEnabled()) return;
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        // Here grid and axis lines always use this fixed gray, on both the y and the x axes. The
        // library draws them in each axis's own grid and line colors.
        mPaint.setColor(0xFFBDBDBD);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float v = yLabel(axis, i);
            float py = mContent.bottom - (v - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
            canvas.drawText(axis.getFormattedLabel(v), x + dx, py + mTextPaint.getTextSize() / 3f, mTextPaint);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
                mPaint.setPathEffect(null);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum < 0 && axis.mAxisMaximum > 0) {
            float py = mContent.bottom - (0 - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        mPaint.setColor(0xFFBDBDBD);
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float ly = top ? mContent.top - mXAxis.getYOffset() : mContent.bottom + mXAxis.getYOffset() + mTextPaint.getTextSize();
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float start = (float) Math.ceil(mViewXMin / step) * step;
        float end = mViewXMin + visibleXRange();
        int guard = 0;
        for (float v = start; v <= end + 1e-4f && guard < 500; v += step, guard++) {
            float px = pixelX(v);
            canvas.drawText(mXAxis.getFormattedLabel(v), px, ly, mTextPaint);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                mPaint.setPathEffect(null);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = top ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    /** The entry of the given data set whose x is nearest to x. */
    protected Entry nearestEntry(IDataSet<? extends Entry> set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                // This stub highlights on touch-down and on every move, even while panning a
                // zoomed chart. The library highlights on a tap, and while dragging only when the
                // chart is not zoomed.
                highlightAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScaleX > 1f && mContent.width() > 0) {
                    mViewXMin -= (event.getX() - mLastTouchX) / mContent.width() * visibleXRange();
                    clampView();
                }
                mLastTouchX = event.getX();
                highlightAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void highlightAt(float px) {
        // Only the first data set is searched, and only by distance along x. The library's
        // highlighter chooses among all data sets by their distance to the touch point.
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
        if (set == null || !set.isHighlightEnabled()) return;
        Entry e = nearestEntry(set, valueX(px));
        if (e != null) highlightValue(new Highlight(e.getX(), e.getY(), 0), true);
    }
}
