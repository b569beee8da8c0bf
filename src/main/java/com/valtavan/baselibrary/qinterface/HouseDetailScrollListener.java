/*
 * Sends scroll positions from either a QFScrollView or a NestedScrollView into one handler. That
 * handler sets the alpha of the title bar's white background, flips the icon mode at half opacity
 * and forwards the raw scroll to the page. Each scroll event also reposts a delayed runnable on
 * the title view, so onScrollFinished arrives only after the page has been still for
 * STOP_DELAY_MS. The last y is kept for getScrollY.
 */
package com.valtavan.baselibrary.qinterface;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * Fades in the title bar of a detail page as the page scrolls: transparent at the top (white icons
 * over the picture), fully white after FADE_DP (dark icons). Tells the page when the icons should
 * switch and when scrolling has stopped.
 */
public class HouseDetailScrollListener implements QFScrollView.ScrollViewListener, NestedScrollView.OnScrollChangeListener {

    /** What the page hears; each method is optional. */
    public interface OnScrollListener {
        default void onScrolled(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        }

        default void onScroll(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        }

        /** true: icons for the transparent bar (white); false: icons for the white bar. */
        default void onIconModeChanged(boolean isNormalMode) {
        }

        default void showWhiteIcon(boolean isWhiteBg) {
        }

        default void onScrollFinished() {
        }

        default void onActionDown() {
        }
    }

    /**
     * Converted to pixels once in the constructor, for example 600 px at density 3.
     */
    private static final int FADE_DP = 200;
    private static final long STOP_DELAY_MS = 150;

    private final View titleView;
    private final OnScrollListener listener;
    private final int fadeDistance;
    /**
     * Starts true to match alpha 0, so the constructor's updateTitle(0) sends no icon callback.
     */
    private boolean whiteIcons = true;
    private int lastY;

    /**
     * Posted on titleView, so without a title view no finish event is ever sent.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onScrollFinished();
            }
        }
    };

    public HouseDetailScrollListener(Context context, View titleView, OnScrollListener listener) {
        this.titleView = titleView;
        this.listener = listener;
        this.fadeDistance = (int) (FADE_DP * context.getResources().getDisplayMetrics().density);
        updateTitle(0);
    }

    @Override
    public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy) {
        // This path has no NestedScrollView to pass, so listeners get null as scrollView.
        handleScroll(null, x, y, oldx, oldy);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        handleScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    private void handleScroll(NestedScrollView v, int x, int y, int oldx, int oldy) {
        lastY = y;
        updateTitle(y);
        if (listener != null) {
            listener.onScrolled(v, x, y, oldx, oldy);
            listener.onScroll(v, x, y, oldx, oldy);
        }
        if (titleView != null) {
            // Removing the pending runnable first restarts the wait on every event.
            titleView.removeCallbacks(stopCheck);
            titleView.postDelayed(stopCheck, STOP_DELAY_MS);
        }
    }

    /** Title bar for the scroll position y (0: the top of the page). */
    public void updateTitle(int y) {
        // Example at density 3, where the fade is 600 px: y 300 gives 127, so the icons stay
        // white; y 302 gives 128, so the bar is half white and the icons switch. A negative y
        // clamps to 0, and any y past 600 clamps to 255.
        int alpha = fadeDistance <= 0 ? 255 : Math.max(0, Math.min(255, y * 255 / fadeDistance));
        setViewAlpha(alpha);
    }

    /** Title bar background at the given alpha (0..255); the icons switch at the half way. */
    public void setViewAlpha(int alpha) {
        if (titleView != null) {
            titleView.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
        // The icon callbacks fire only when the mode changes, not on every scroll.
        boolean white = alpha < 128;
        if (white != whiteIcons) {
            whiteIcons = white;
            if (listener != null) {
                listener.onIconModeChanged(white);
                listener.showWhiteIcon(white);
            }
        }
    }

    public int getScrollY() {
        // The last y passed to handleScroll. It is 0 before any scroll, and direct calls to
        // updateTitle do not change it.
        return lastY;
    }
}
