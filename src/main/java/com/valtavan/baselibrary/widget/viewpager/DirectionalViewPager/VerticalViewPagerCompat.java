/*
 * Static helper that registers an observer on a PagerAdapter, plus a do-nothing subclass of the
 * platform DataSetObserver that serves as the observer type the helper accepts.
 */
package com.valtavan.baselibrary.widget.viewpager.DirectionalViewPager;

import androidx.viewpager.widget.PagerAdapter;

public final class VerticalViewPagerCompat {
    private VerticalViewPagerCompat() {
    }

    public static void registerObserver(final PagerAdapter pagerAdapter,
            final DataSetObserver observer) {

        pagerAdapter.registerDataSetObserver(observer);
    }

    public static class DataSetObserver extends android.database.DataSetObserver {
    }

}
