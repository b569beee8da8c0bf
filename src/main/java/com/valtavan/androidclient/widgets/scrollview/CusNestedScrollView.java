/*
 * Passes a NestedScrollView's vertical scroll changes to one listener; horizontal offsets are
 * dropped.
 */
package com.valtavan.androidclient.widgets.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 首页滚动容器：NestedScrollView，滚动时把当前的纵向偏移和上一次的偏移告诉监听者
 */
public class CusNestedScrollView extends NestedScrollView {

    public interface OnScrollListener {
        /**
         * @param l 当前纵向滚动距离
         * @param t 上一次的纵向滚动距离
         */
        void onScrollChanged(int l, int t);
    }

    /**
     * Only one listener at a time; setting another replaces it, and null stops the callbacks.
     */
    private OnScrollListener onScrollListener;

    public CusNestedScrollView(Context context) {
        super(context);
    }

    public CusNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the scroll view's own handling is done before the listener
        // sees the new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only vertical values are passed: t becomes the first argument and oldt the second.
            // Scrolling from 100 to 140 calls onScrollChanged(140, 100).
            onScrollListener.onScrollChanged(t, oldt);
        }
    }
}
