// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): the chart view base. It keeps the
// data, legend, description, x axis, marker and highlight, animates a phase for animateY, and leaves the
// drawing of the data to its subclasses.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps no renderers or offset logic: subclasses draw the data, and this base adds only the
 * no-data text, the description and a one-row legend.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected IMarker mMarker;
    protected Highlight mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected float mPhaseY = 1f;
    protected float mExtraBottomOffset;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mNoDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes ranges after the data changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    protected abstract void calcMinMax();

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = dp(offset);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * callListener is ignored here, while the library calls its selection listener when it is
     * true.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        mIndicesToHighlight = high;
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept and the rest are dropped, whereas the library keeps and
        // draws them all.
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public Highlight getHighlighted() {
        return mIndicesToHighlight;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setInterpolator(easing);
        a.setDuration(durationMillis);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        a.start();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animateY(durationMillis, easing.getEasingFunction());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        mViewPortHandler.restrainViewPort(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text also shows for data with no entries, while the library's Chart shows it
        // only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(mDescription.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            // The description sits at a fixed offset from the view corner and ignores the view
            // port offsets and any custom position that the library would use.
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset(),
                    getHeight() - mDescription.getYOffset(), mTextPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** Draws the legend in one row along the bottom; returns its height. */
    protected float drawLegend(Canvas canvas, String[] labels, int[] colors) {
        // The legend never wraps and ignores orientation and vertical alignment, which the
        // library's legend renderer honours.
        if (!mLegend.isEnabled() || labels.length == 0) return 0f;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = mLegend.getFormSize();
        float total = 0f;
        for (String l : labels) total += form + dp(4f) + mTextPaint.measureText(l == null ? "" : l) + mLegend.getXEntrySpace();
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - total - mLegend.getXOffset();
                break;
            default:
                x = mLegend.getXOffset();
                break;
        }
        float h = Math.max(form, mTextPaint.getTextSize()) + mLegend.getYOffset();
        float cy = getHeight() - h / 2f;
        for (int i = 0; i < labels.length; i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors[i]);
            switch (mLegend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + form / 2f, cy, form / 2f, mPaint);
                    break;
                case LINE:
                    mPaint.setStrokeWidth(dp(2f));
                    canvas.drawLine(x, cy, x + form, cy, mPaint);
                    break;
                default:
                    canvas.drawRect(new RectF(x, cy - form / 2f, x + form, cy + form / 2f), mPaint);
                    break;
            }
            x += form + dp(4f);
            String l = labels[i] == null ? "" : labels[i];
            canvas.drawText(l, x, cy + mTextPaint.getTextSize() / 3f, mTextPaint);
            x += mTextPaint.measureText(l) + mLegend.getXEntrySpace();
        }
        return h;
    }
}
