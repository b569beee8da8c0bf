/*
 * Sizes a view pager to one registered page view rather than to its tallest child. Callers
 * register page views by position. updateHeight measures the registered view at the pager's width
 * with unbounded height, caps the result by limitHeight, and stores it in currentHeight and the
 * layout params. onMeasure then forces that stored height, or, until one is stored, measures the
 * current page itself.
 */
package com.valtavan.baselibrary.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its current page. Pages register their root view with setViewForPosition;
 * updateHeight(position) / refreshHeight() measure that page and resize the pager.
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * Page root views keyed by position. A later put for the same position replaces the earlier
     * view, and nothing is ever removed.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    /**
     * Last height applied, in pixels. 0 means none yet, which makes onMeasure measure the current
     * page itself.
     */
    private int currentHeight;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /** Resizes the pager to the page at position. */
    public void updateHeight(int position) {
        View view = pageViews.get(position);
        if (view == null) {
            return;
        }
        // Before the first layout getWidth() is 0, so the screen width is used to measure instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // An exact width with an unspecified height lets the page report its full content height.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        if (limitHeight > 0) {
            height = Math.min(height, limitHeight);
        }
        // A zero height, or one equal to the stored height, leaves the layout params alone. E.g. a
        // 300px page with a limit of 200 gives 200, and that is applied only if currentHeight is
        // not already 200.
        if (height > 0 && height != currentHeight) {
            currentHeight = height;
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Without layout params only currentHeight is stored, and onMeasure applies it.
            if (lp != null) {
                lp.height = height;
                setLayoutParams(lp);
            }
        }
    }

    private int limitHeight;

    /** The pager is never taller than height (px; 0: no limit). */
    public void setlimitHeight(int height) {
        this.limitHeight = height;
    }

    public void resetHeight(int position) {
        updateHeight(position);
    }

    /**
     * Resizes to whichever page the pager currently shows.
     */
    public void refreshHeight() {
        updateHeight(getCurrentItem());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(getCurrentItem());
        if (currentHeight == 0 && page != null) {
            // no height asked for yet (resetHeight ran before the page had its view): the current page's own
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The limit caps this first measurement too: a 500px page with a limit of 300 gives an
            // exact 300.
            int height = limitHeight > 0 ? Math.min(page.getMeasuredHeight(), limitHeight) : page.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (currentHeight > 0) {
            // Once a height is stored, it replaces the parent's height spec on every measure.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
