/*
 * Supplies a MagicIndicator CommonNavigator with one CustomSimpleTextPagerTitle per entry of
 * dataList and a line indicator under the current tab; subclasses only supply each title's text. A
 * tap moves the ViewPager2, but the adapter does not listen to the pager. For the highlight to
 * follow swipes, the pager's scroll callbacks have to reach the indicator from elsewhere.
 */
package com.valtavan.baselibrary.widget.magicindicator;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Navigator adapter for tabs over a ViewPager2: one title per item of dataList (the text comes from
 * getTitle), a tap on a title turns the pager to that page, and a short line marks the current tab.
 */
public abstract class BaseCommonNavigatorAdapter<T> extends CommonNavigatorAdapter {

    /**
     * Read by getCount and getTitle; after this list changes, the navigator must be notified
     * through notifyDataSetChanged before the titles match it.
     */
    protected List<T> dataList;
    protected ViewPager2 viewPager;

    public BaseCommonNavigatorAdapter(List<T> dataList, ViewPager2 viewPager) {
        this.dataList = dataList;
        this.viewPager = viewPager;
    }

    /** The text of the title at index. */
    public abstract String getTitle(int index);

    @Override
    public int getCount() {
        // A null list shows no tabs.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new title view is built on each call, with one colour for the unselected state and one
        // for the selected state.
        CustomSimpleTextPagerTitle titleView = new CustomSimpleTextPagerTitle(context);
        titleView.setTextSize(16);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.grey_7c7c7c));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black_33333));
        // Called with indices from 0 to getCount() - 1, so a subclass can index dataList directly.
        titleView.setText(getTitle(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures its own final index; setCurrentItem(int) animates the
                // page turn.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineWidth(ConvertUtils.a(16.0f));
        indicator.setLineHeight(ConvertUtils.a(3.0f));
        indicator.setRoundRadius(ConvertUtils.a(3.0f));
        // The same colour is used for every tab.
        indicator.setColors(ContextCompat.getColor(context, R.color.yellow_FFB200));
        return indicator;
    }
}
