/*
 * Forwards a ViewPager2's page-change callbacks to a MagicIndicator so the indicator follows
 * scrolling and selection. It also passes each selected position on to an optional listener. The
 * class has only a static method and cannot be instantiated.
 */
package com.valtavan.baselibrary.widget.viewpager2;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Keeps a MagicIndicator in step with a ViewPager2, and tells the caller which page is selected. */
public class ViewPager2Helper {

    public interface onPageSelectedImpl {
        void onPageSelected(int position);
    }

    private ViewPager2Helper() {
    }

    /**
     * Each call registers another callback, and none is unregistered here. Calling it twice for
     * one pager therefore delivers every event twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager, final onPageSelectedImpl selected) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // The indicator is updated first. With a null listener, nothing else happens.
                if (selected != null) {
                    selected.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
