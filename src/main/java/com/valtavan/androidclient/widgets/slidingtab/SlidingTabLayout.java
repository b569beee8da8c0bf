/*
 * Wraps TabLayout with a simpler setup. Text colours are kept in two fields and always applied as
 * a pair. The locked-width switch picks between fixed and scrollable modes. Tabs are taken from a
 * ViewPager's page titles. An optional colorizer sets the underline colour each time a tab is
 * selected.
 */
package com.valtavan.androidclient.widgets.slidingtab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip over a ViewPager: one tab per page title, the titles in the default colour and
 * the selected one in its own, the underline in the colour the colorizer gives for the selected
 * page; locked width shares the strip out evenly among the tabs.
 */
public class SlidingTabLayout extends TabLayout {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Both colours start as opaque black, so selected and unselected titles look the same until a
     * setter is called.
     */
    private int defaultTextColor = 0xff000000;
    private int selectedTextColor = 0xff000000;
    private TabColorizer colorizer;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTileTextDefaultColor(int color) {
        // TabLayout takes both colours in one call. Keeping both fields lets either setter change
        // one colour without losing the other.
        defaultTextColor = color;
        setTabTextColors(defaultTextColor, selectedTextColor);
    }

    public void setTileTextSelectedColor(int color) {
        selectedTextColor = color;
        setTabTextColors(defaultTextColor, selectedTextColor);
    }

    public void setWidthLocked(boolean locked) {
        // Locked tabs share the width evenly: fixed mode with fill gravity. Unlocked tabs keep
        // their natural width and scroll, centred when they fit.
        setTabMode(locked ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(locked ? GRAVITY_FILL : GRAVITY_CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Builds the tabs from the adapter's page titles and keeps tab selection and the current
        // page in step.
        setupWithViewPager(viewPager);
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        // The selection listener is attached only while no colorizer is set. The next call after
        // that only swaps the colorizer, which the listener reads at selection time.
        if (this.colorizer == null) {
            addOnTabSelectedListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    applyIndicatorColor(tab.getPosition());
                }

                @Override
                public void onTabUnselected(Tab tab) {
                }

                @Override
                public void onTabReselected(Tab tab) {
                }
            });
        }
        this.colorizer = colorizer;
        // getSelectedTabPosition returns -1 when no tab is selected, so the colour is taken for
        // position 0 instead.
        applyIndicatorColor(Math.max(0, getSelectedTabPosition()));
    }

    private void applyIndicatorColor(int position) {
        if (colorizer != null) {
            // Without a colorizer the indicator keeps whatever colour TabLayout already has.
            setSelectedTabIndicatorColor(colorizer.getIndicatorColor(position));
        }
    }
}
