/*
 * Builds the two-tab pager of the smart house-selection results: a house tab backed by
 * ForyourHousingFragment and a broker tab backed by BestBrokersRecommendFragment. Both tab
 * indicators inflate the same item layout and differ only in their label text.
 */
package com.valtavan.androidclient.activities.homepage.smartselecthouse.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.kubeiwu.baseclass.fragment.KFragmentBase;
import com.kubeiwu.baseclass.fragment.KFragmentTabsPager;
import com.valtavan.qfangmobilecore.R;

public class FindHouseResultsTabPagerFragment extends KFragmentTabsPager {


    @Override
    protected void initTab(TabsPagerAdapter mTabsAdapter, TabHost mTabHost) {
        //找智能选房结果这个页面下的选项卡的view
        View foryourhousing_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_findhouse_pager, null);
        View bestbrokersrecommend_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_findhouse_pager, null);
        ((TextView) foryourhousing_view.findViewById(R.id.tv_pager_item_name)).setText("适合你的房源");
        ((TextView) bestbrokersrecommend_view.findViewById(R.id.tv_pager_item_name)).setText("优质经纪人推荐");

        // Tabs are added by class with null arguments, so each fragment takes its inputs from the
        // host activity and its intent rather than from fragment arguments. The tag strings
        // identify the tabs inside the TabHost.
        mTabsAdapter.addTab(mTabHost.newTabSpec("foryourhousing_view").setIndicator(foryourhousing_view), ForyourHousingFragment.class, null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("bestbrokersrecommend_view").setIndicator(bestbrokersrecommend_view), BestBrokersRecommendFragment.class, null);

        mTabHost.getTabWidget().setDividerDrawable(R.drawable.divider);

    }

    @Override
    public KFragmentBase.TabConfig getTabConfig() {
        // Styles the tab widget for the base class: centred horizontally, with the tabline colour
        // behind it.
        KFragmentBase.TabConfig config = new KFragmentBase.TabConfig();
        config.setGravity(Gravity.CENTER_HORIZONTAL);
        config.setWidgetBackgroundResource(R.color.tabline);
        return config;
    }

}
