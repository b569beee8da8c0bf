/*
 * Forwards every scroll change to a single listener, passing only the vertical values and dropping
 * the horizontal ones. The listener runs after NestedScrollView has handled the change, once per
 * change, for programmatic scrolls too. A null listener turns reporting off.
 */
package com.valtavan.baselibrary.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView that reports each change of its vertical scroll position. */
public class CustomerNestedScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScrollChanged(int scrollY, int oldScrollY);
    }

    private OnScrollListener onScrollListener;

    public CustomerNestedScrollView(Context context) {
        super(context);
    }

    public CustomerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new scroll Y and oldt the previous one; a move from 120 to 180 reports (180,
        // 120), and t greater than oldt means the content moved up.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(t, oldt);
        }
    }
}
