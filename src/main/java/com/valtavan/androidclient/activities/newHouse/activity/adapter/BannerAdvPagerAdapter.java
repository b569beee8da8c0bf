/*
 * Serves a fixed list of ready-made ImageViews as ViewPager pages. instantiateItem adds the view
 * at a position to the container and returns that same view as the page's key. This is why
 * isViewFromObject can compare the two by identity. destroyItem removes that view again, so the
 * page can be added back when it returns into range.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * banner 广告页
 */

public class BannerAdvPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<ImageView> imageViews;

    public BannerAdvPagerAdapter(Activity activity, List<ImageView> data) {
        this.activity = activity;
        this.imageViews = data;
    }


    @Override
    public int getCount() {
        // The page count is the list size, so the list must not be null.
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view removed is looked up by position rather than taken from object. Both name the
        // same ImageView, because instantiateItem returned it.
        container.removeView(imageViews.get(position));
    }

    // 这个方法用来实例化页卡
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

}
