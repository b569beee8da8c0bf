// Stands in for WheelPicker of the WheelPicker library (com.aigestudio.wheelpicker): a vertical wheel showing the
// data's items (toString) with the selected one in the middle, larger and darker. Dragging turns the wheel; on
// release it settles on the nearest item and tells the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Always five rows here; the library lets the count be changed with setVisibleItemCount.
     */
    private static final int VISIBLE_ITEMS = 5;
    private List mData = new ArrayList();
    private int mSelectedItemPosition;
    private OnItemSelectedListener mOnItemSelectedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private float mScrollOffset;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's wheel_ XML attributes (text size, colours, item count and so
     * on), which the real view styles itself from.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (36 * d);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        mData = data != null ? data : new ArrayList();
        if (mSelectedItemPosition > mData.size() - 1) mSelectedItemPosition = Math.max(0, mData.size() - 1);
        mScrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    /**
     * Gives the same settled position as getSelectedItemPosition here; in the library this one
     * follows scrolling, while getSelectedItemPosition keeps the position last set.
     */
    public int getCurrentItemPosition() {
        return mSelectedItemPosition;
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedItemPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (120 * d), widthMeasureSpec);
        int h = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        float d = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float pos = mSelectedItemPosition + mScrollOffset / mItemHeight;
        int first = (int) Math.floor(pos) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (i < 0 || i >= mData.size()) continue;
            float dy = (i - pos) * mItemHeight;
            float dist = Math.min(1f, Math.abs(dy) / (mItemHeight * (VISIBLE_ITEMS / 2f)));
            mPaint.setTextSize((18 - 4 * dist) * d);
            mPaint.setColor(Math.abs(dy) < mItemHeight / 2f ? Color.BLACK : Color.argb((int) (255 * (1f - 0.6f * dist)), 0x88, 0x88, 0x88));
            Object o = mData.get(i);
            canvas.drawText(o == null ? "" : o.toString(), cx, cy + dy + mPaint.getTextSize() / 3f, mPaint);
        }
        mPaint.setColor(0xFFE0E0E0);
        canvas.drawLine(0, cy - mItemHeight / 2f, getWidth(), cy - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, cy + mItemHeight / 2f, getWidth(), cy + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += mLastY - event.getY();
                mLastY = event.getY();
                float min = -mSelectedItemPosition * mItemHeight;
                float max = (mData.size() - 1 - mSelectedItemPosition) * mItemHeight;
                mScrollOffset = Math.max(min, Math.min(max, mScrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * No fling here: the library keeps the wheel turning with the release speed before it stops,
     * while this only snaps to the nearest item in 150 ms.
     */
    private void settle() {
        final int target = Math.max(0, Math.min(mData.size() - 1, Math.round(mSelectedItemPosition + mScrollOffset / mItemHeight)));
        final float end = (target - mSelectedItemPosition) * (float) mItemHeight;
        ValueAnimator a = ValueAnimator.ofFloat(mScrollOffset, end);
        a.setDuration(150);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollOffset = (Float) animation.getAnimatedValue();
                invalidate();
                if (animation.getAnimatedFraction() >= 1f) {
                    mSelectedItemPosition = target;
                    mScrollOffset = 0f;
                    invalidate();
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(WheelPicker.this, mData.get(target), target);
                    }
                }
            }
        });
        a.start();
    }
}
