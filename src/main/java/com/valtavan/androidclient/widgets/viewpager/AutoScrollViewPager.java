/*
 * Auto-advancing ViewPager: a self-reposting Runnable moves to the next page every interval
 * milliseconds. The flag set by startAutoScroll restarts the cycle after the view is reattached,
 * and detaching cancels the pending post.
 */
package com.valtavan.androidclient.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A pager that turns to the next page (after the last: the first) every interval once started. */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Milliseconds between page turns. A new value takes effect from the next post.
     */
    private long interval = 3000;
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With no adapter, or only one page, nothing turns, but the Runnable still reposts
            // itself. Pages set later then start turning without another start call.
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first means repeated calls keep a single cycle running instead of stacking
        // several timers.
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts made while detached are cancelled in onDetachedFromWindow, so the cycle is started
        // again here once the pager is back on screen.
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so the Runnable does not keep posting while the view is off
        // screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
