// Stands in for SwipeMenuLayout of the SwipeMenuRecyclerView library (com.tubb.smrv): a row holding a
// content view (id smContentView, else the first child) and a menu view (id smMenuViewRight, else the
// second child) that a drag or a call slides into sight. m() closes the menu with an animation.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.tubb.smrv.listener.SwipeSwitchListener;

public abstract class SwipeMenuLayout extends FrameLayout {
    protected static final int ANIM_DURATION = 250;
    protected View mContentView;
    protected View mMenuView;
    protected Scroller mScroller;
    protected SwipeSwitchListener mSwipeSwitchListener;
    protected boolean mSwipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(R.id.smContentView);
        mMenuView = findViewById(R.id.smMenuViewRight);
        if (mContentView == null && getChildCount() > 0) mContentView = getChildAt(0);
        if (mMenuView == null && getChildCount() > 1) mMenuView = getChildAt(1);
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        mSwipeSwitchListener = listener;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    protected int menuWidth() {
        return mMenuView == null ? 0 : mMenuView.getMeasuredWidth();
    }

    public boolean isMenuOpen() {
        return menuWidth() > 0 && getScrollX() >= menuWidth();
    }

    /** Slides the menu out of sight. */
    public void m() {
        smoothCloseMenu(ANIM_DURATION);
    }

    public void smoothCloseMenu(int duration) {
        if (mSwipeSwitchListener != null) mSwipeSwitchListener.a(this);
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, duration);
        invalidate();
    }

    public void smoothOpenMenu(int duration) {
        if (mSwipeSwitchListener != null) mSwipeSwitchListener.b(this);
        mScroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
            if (mScroller.isFinished()) notifyEnd();
        }
    }

    protected void notifyEnd() {
        if (mSwipeSwitchListener == null) return;
        if (getScrollX() <= 0) mSwipeSwitchListener.d(this);
        else if (getScrollX() >= menuWidth()) mSwipeSwitchListener.c(this);
    }
}
