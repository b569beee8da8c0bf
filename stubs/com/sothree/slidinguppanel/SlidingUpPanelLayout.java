// Stands in for SlidingUpPanelLayout of AndroidSlidingUpPanel (com.sothree.slidinguppanel). The served 3.4.0
// build calls the old support library (android.support.v4 ViewCompat, ScrollerCompat...), which this AndroidX
// build lacks, so this small version is used. The first child is the main content, the second the panel,
// which slides up from the bottom: COLLAPSED shows panelHeight of it, ANCHORED shows anchorPoint of the
// room above that, EXPANDED fills the layout, HIDDEN shows none. Dragging (when touch is enabled) moves it;
// on release it settles on the nearest state. Listeners hear of each slide and state change.
// Of the library's attributes it reads umanoPanelHeight (the collapsed panel's height, 68dp unless set).
package com.sothree.slidinguppanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> mPanelSlideListeners = new ArrayList<>();
    private PanelState mSlideState = PanelState.COLLAPSED;
    private float mAnchorPoint = 1f;
    private int mPanelHeight;
    private int mShadowHeight;
    private boolean mTouchEnabled = true;
    /** 0 = collapsed, 1 = expanded, below 0 = hidden. */
    private float mSlideOffset;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float d = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, com.android.qfangpalm.R.styleable.SlidingUpPanelLayout);
        mPanelHeight = a.getDimensionPixelSize(com.android.qfangpalm.R.styleable.SlidingUpPanelLayout_umanoPanelHeight, (int) (68 * d + 0.5f));
        a.recycle();
        mShadowHeight = (int) (4 * d + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        return Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - mPanelHeight);
    }

    private int panelTop(float offset) {
        return getMeasuredHeight() - getPaddingBottom() - mPanelHeight - (int) (offset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        int cw = w - getPaddingLeft() - getPaddingRight();
        int ch = h - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = ch;
            LayoutParams lp = child.getLayoutParams();
            if (i == 1 && lp != null && lp.height >= 0) height = lp.height;
            child.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The main content is never dimmed in this stub, unlike the library, which darkens it with
        // its fade colour as the panel rises over it.
        int left = getPaddingLeft();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
        View panel = panel();
        if (panel != null) {
            int top = mSlideOffset < 0 ? getMeasuredHeight() : panelTop(mSlideOffset);
            panel.layout(left, top, left + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
        for (int i = 2; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.layout(left, getPaddingTop(), left + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
    }

    public void setPanelHeight(int val) {
        mPanelHeight = val;
        requestLayout();
    }

    public int getPanelHeight() {
        return mPanelHeight;
    }

    public void setShadowHeight(int val) {
        // The height is only stored: this stub draws no shadow above the panel, unlike the
        // library, which draws one of this height.
        mShadowHeight = val;
        invalidate();
    }

    public int getShadowHeight() {
        return mShadowHeight;
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) mAnchorPoint = anchorPoint;
    }

    public float getAnchorPoint() {
        return mAnchorPoint;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListeners.remove(listener);
    }

    public PanelState getPanelState() {
        return mSlideState;
    }

    private float offsetFor(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return mAnchorPoint;
            case HIDDEN:
                return -1f;
            default:
                return 0f;
        }
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) return;
        if (mAnimator != null) mAnimator.cancel();
        if (state == mSlideState) return;
        if (getMeasuredHeight() == 0 || panel() == null) {
            mSlideOffset = offsetFor(state);
            setStateInternal(state);
            requestLayout();
            return;
        }
        animateTo(state);
    }

    private void animateTo(final PanelState state) {
        final float target = offsetFor(state);
        float from = mSlideOffset;
        if (target < 0) from = Math.max(from, 0f);
        mAnimator = ValueAnimator.ofFloat(from, target < 0 ? -0.0001f : target);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f) {
                    mSlideOffset = target;
                    requestLayout();
                    setStateInternal(state);
                }
            }
        });
        mAnimator.start();
    }

    private void moveTo(float offset) {
        mSlideOffset = offset;
        View panel = panel();
        if (panel != null) {
            int top = offset < 0 ? getMeasuredHeight() : panelTop(offset);
            panel.offsetTopAndBottom(top - panel.getTop());
            for (PanelSlideListener l : mPanelSlideListeners) l.onPanelSlide(panel, offset);
        }
        invalidate();
    }

    private void setStateInternal(PanelState state) {
        PanelState old = mSlideState;
        if (old == state) return;
        mSlideState = state;
        for (PanelSlideListener l : mPanelSlideListeners) l.onPanelStateChanged(panel(), old, state);
    }

    private boolean overPanel(MotionEvent ev) {
        View panel = panel();
        return panel != null && ev.getY() >= panel.getTop() && ev.getY() <= panel.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mSlideState == PanelState.HIDDEN) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (overPanel(ev) && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return overPanel(ev);
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) mDragging = true;
                if (mDragging && slideRange() > 0) {
                    setStateInternal(PanelState.DRAGGING);
                    float offset = mSlideOffset + (mLastY - ev.getY()) / slideRange();
                    moveTo(Math.max(0f, Math.min(1f, offset)));
                }
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    PanelState nearest = PanelState.COLLAPSED;
                    float best = Math.abs(mSlideOffset);
                    if (Math.abs(mSlideOffset - mAnchorPoint) < best) {
                        best = Math.abs(mSlideOffset - mAnchorPoint);
                        nearest = PanelState.ANCHORED;
                    }
                    if (Math.abs(mSlideOffset - 1f) < best) nearest = PanelState.EXPANDED;
                    animateTo(nearest);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
