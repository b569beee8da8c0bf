/*
 * Sets up a two-tab pager: the first tab holds ForyourHousingFragment and the second holds
 * BestBrokersRecommendFragment, each labelled through its own inflated copy of the
 * item_findhouse_pager layout.
 */
package com.valtavan.androidclient.activities.smartselecthouse.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.kubeiwu.baseclass.fragment.KFragmentBase;
import com.kubeiwu.baseclass.fragment.KFragmentTabsPager;
import com.valtavan.user.map.R;

/**
 * 适合你的房源 和 优质经纪人推荐 主界面
 */
public class FindHouseResultsTabPagerFragment extends KFragmentTabsPager {

    @Override
    public KFragmentBase.TabConfig getTabConfig() {
        // Tabs are centred horizontally over the tabline colour background.
        KFragmentBase.TabConfig tabConfig = new KFragmentBase.TabConfig();
        tabConfig.setGravity(Gravity.CENTER_HORIZONTAL);
        tabConfig.setWidgetBackgroundResource(R.color.tabline);
        return tabConfig;
    }

    @Override
    protected void initTab(TabsPagerAdapter adapter, TabHost tabHost) {
        // Two separate inflations are needed because one view cannot act as the indicator for both
        // tabs; the null parent leaves attaching to the TabHost.
        View foryourhousingView = LayoutInflater.from(getActivity()).inflate(com.android.qfangpalm.R.layout.item_findhouse_pager,
                null);
        View bestBrokersRecommendView = LayoutInflater.from(getActivity()).inflate(
                com.android.qfangpalm.R.layout.item_findhouse_pager, null);

        TextView tv1 = (TextView) foryourhousingView.findViewById(com.android.qfangpalm.R.id.tv_pager_item_name);
        tv1.setText("适合你的房源");

        TextView tv2 = (TextView) bestBrokersRecommendView.findViewById(com.android.qfangpalm.R.id.tv_pager_item_name);
        tv2.setText("优质经纪人推荐");

        // Tabs are added in display order and get null arguments, so both fragments take their
        // inputs from the host activity's intent or methods.
        adapter.addTab(tabHost.newTabSpec("foryourhousing_view").setIndicator(foryourhousingView),
                ForyourHousingFragment.class, null);
        adapter.addTab(
                tabHost.newTabSpec("bestbrokersrecommend_view").setIndicator(bestBrokersRecommendView),
                BestBrokersRecommendFragment.class, null);
        tabHost.getTabWidget().setDividerDrawable(com.android.qfangpalm.R.drawable.divider);

    }

}
