/*
 * Two kinds of report. onScrollChanged pushes every position change to both change listeners. Stop
 * detection, once begun by startScrollCheck, polls getScrollY every 100 ms and fires once when two
 * reads in a row match. The polling is a single Runnable re-posted on this view; startScrollCheck
 * cancels any run in progress before starting, and detaching cancels it too.
 */
package com.valtavan.baselibrary.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling: every change (ScrollViewListener / OnScrollListener) and,
 * after startScrollCheck, the moment scrolling has stopped (OnScrollStoppedListener).
 */
public class QFScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    /**
     * Poll interval in ms; any 100 ms in which the position does not change counts as stopped.
     */
    private static final int CHECK_DELAY_MS = 100;

    private ScrollViewListener scrollViewListener;
    private OnScrollListener onScrollListener;
    private OnScrollStoppedListener onScrollStoppedListener;
    private int lastCheckedY;

    /**
     * For example, startScrollCheck at Y 0; at 100 ms Y is 250, so it is stored and the check
     * re-posts; at 200 ms Y is still 250, so onScrollStopped fires and polling ends. If nothing
     * moved, it fires after the first 100 ms.
     */
    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Polling ends here whether or not a stopped listener is set, so one startScrollCheck
            // gives at most one stop report.
            if (y == lastCheckedY) {
                if (onScrollStoppedListener != null) {
                    onScrollStoppedListener.onScrollStopped();
                }
            } else {
                lastCheckedY = y;
                postDelayed(this, CHECK_DELAY_MS);
            }
        }
    };

    public QFScrollView(Context context) {
        super(context);
    }

    public QFScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QFScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.onScrollStoppedListener = listener;
    }

    /** Watches the scroll position until it no longer changes, then calls onScrollStopped. */
    public void startScrollCheck() {
        lastCheckedY = getScrollY();
        // Removing first keeps one polling chain even when this is called repeatedly.
        removeCallbacks(scrollChecker);
        postDelayed(scrollChecker, CHECK_DELAY_MS);
    }

    public void startScrollerTask() {
        startScrollCheck();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(y);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending check, so no stop report arrives after the view has left the window.
        removeCallbacks(scrollChecker);
        super.onDetachedFromWindow();
    }
}
