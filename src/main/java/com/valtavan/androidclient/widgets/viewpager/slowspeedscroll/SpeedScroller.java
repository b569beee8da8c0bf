/*
 * A Scroller whose scrolls always last mDuration milliseconds, whatever duration the caller asks
 * for; set into a ViewPager, it makes every page turn take that long.
 */
package com.valtavan.androidclient.widgets.viewpager.slowspeedscroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定滑动时长的 Scroller，替换 ViewPager 的 mScroller 以放慢翻页速度
 */
public class SpeedScroller extends Scroller {

    /**
     * Fixed length of every scroll in milliseconds, 1500 by default, which applies to swipes and
     * programmatic page changes alike.
     */
    private int mDuration = 1500;

    public SpeedScroller(Context context) {
        super(context);
    }

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored; both startScroll overloads use mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setmDuration(int time) {
        mDuration = time;
    }

    public int getmDuration() {
        return mDuration;
    }
}
