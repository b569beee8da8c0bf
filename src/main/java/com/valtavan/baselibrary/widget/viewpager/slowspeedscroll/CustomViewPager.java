/*
 * Slows a view pager's page-change animations by swapping its private scroller through reflection.
 * The replacement scroller ignores the requested duration and always runs for a fixed time along a
 * decelerating curve.
 */
package com.valtavan.baselibrary.widget.viewpager.slowspeedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** A ViewPager whose page changes (by code, e.g. an auto-playing banner) slide slowly. */
public class CustomViewPager extends ViewPager {

    /**
     * Every scroll started through the replaced scroller lasts this many milliseconds, whatever
     * distance or duration is requested.
     */
    private static final int SCROLL_DURATION_MS = 800;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Looks up the pager's private field by name. If the field is absent or cannot be set,
            // the exception is swallowed below and the stock scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Both overloads pass the fixed duration, so calls that give no duration get
                    // it as well.
                    super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
                }
            });
        } catch (Exception ignored) {
            // the normal speed is kept when the scroller cannot be replaced
        }
    }
}
