/*
 * Turns a ViewPager's pages on a timer and lets vertical swipes move them. startAutoScroll sets
 * the direction and the flag, then posts turnPage. turnPage moves one page, wraps at either end
 * and posts itself again. Attaching reposts it and detaching removes it, so no turn runs while the
 * view is off screen. Touches pass through swapXY, which maps the vertical position onto the
 * horizontal range before ViewPager's own handling sees them.
 */
package com.valtavan.androidclient.widgets.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of headlines that turns over by itself, page after page, back to the first after the
 * last; it is swiped up and down (the screen gives the vertical page transformer).
 */
public class VerticalInfiniteCycleViewPager extends ViewPager {
    private int pageDuration = 3000;
    private boolean autoScroll;
    private boolean positive = true;
    /**
     * When auto scroll is off or there are fewer than two pages, this returns without reposting,
     * so the cycle stops until startAutoScroll is called again.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!autoScroll || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int count = adapter.getCount();
            int next = positive ? getCurrentItem() + 1 : getCurrentItem() - 1;
            // With 5 pages, going forward from page 4 gives next = 5, so it jumps to page 0
            // without animation. Going backward from page 0 gives -1, so it jumps to page 4.
            if (next >= count) {
                setCurrentItem(0, false);
            } else if (next < 0) {
                setCurrentItem(count - 1, false);
            } else {
                setCurrentItem(next, true);
            }
            // Reposting after each turn keeps the cycle going. A new pageDuration takes effect
            // from the next turn.
            postDelayed(this, pageDuration);
        }
    };

    public VerticalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public VerticalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time each page stays, in milliseconds.
     */
    public void setPageDuration(int pageDuration) {
        this.pageDuration = pageDuration;
    }

    /**
     * Starts turning the pages, forwards (true) or backwards.
     */
    public void startAutoScroll(boolean isAutoScrollPositive) {
        positive = isAutoScrollPositive;
        autoScroll = true;
        // Removing first leaves only one pending turn, however often this is called.
        removeCallbacks(turnPage);
        postDelayed(turnPage, pageDuration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, pageDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /**
     * Vertical swipes turn the pages: the touch is handed on with x and y swapped.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so the event is passed on unchanged instead of dividing
        // by zero.
        if (width == 0 || height == 0) {
            return ev;
        }
        // In a 1080×300 view, a touch at x=108, y=225 becomes x=810 (225/300·1080) and y=30
        // (108/1080·300). A vertical drag therefore spans the full horizontal range.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap maps the point back: 810,30 returns to 108,225. Children then get the
        // event in its own coordinates when the pager does not intercept it.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
