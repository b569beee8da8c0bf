/*
 * Supplies a ViewPager with a fixed list of ImageViews that can be swiped round endlessly. Each
 * page maps its position onto the list with a modulo.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class HeaderAdAdapter extends PagerAdapter {
    private List<ImageView> views;
    private int             realCount;

    @Override
    public int getCount() {
        // With two or more images the count is made effectively unbounded so swiping never reaches
        // an end. A single image gets a count of 1 so it cannot scroll.
        if (realCount == 0) {
            return 0;
        } else if (realCount == 1) {
            return 1;// 当只有一张图时，让其不能循环滚动
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 images, position 7 maps to index 1.
        int realPosition = position % realCount;
        ImageView view = views.get(realPosition);
        // The same ImageView is reused for many positions, and a view can have only one parent, so
        // it is detached before being added again. destroyItem leaves pages attached for this
        // reason.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
