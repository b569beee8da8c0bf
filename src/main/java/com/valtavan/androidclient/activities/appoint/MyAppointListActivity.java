/*
 * Shows the user's viewing-appointment list as a tab strip above a swipeable pager. Each page is a
 * fragment, one for second-hand or rental homes and one for new homes. onCreate binds the views
 * and makes the back button close the screen. It then builds a pager adapter from EasyTab entries
 * and links the tab strip to it. The activity listens to both widgets, but only tab selection does
 * anything: it moves the pager to the matching page. Only the first two of the three titles become
 * pages.
 */
package com.valtavan.androidclient.activities.appoint;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.appoint.fragment.MyAppointListOfNewHouseFragment;
import com.valtavan.androidclient.activities.appoint.fragment.MyAppointListOfSecondFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.valtavan.androidclient.utils.EasyTab;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

/**
 * 预约带看列表
 */
@Route(path = "/personal/appoint/list", extras = 8002)
public class MyAppointListActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.common_title)
    CommonToolBar commonTitle;

    @BindView(com.android.qfangpalm.R.id.tablayout)
    TabLayout tabLayout;

    @BindView(com.android.qfangpalm.R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab labels indexed by page position; indices 0 and 1 feed the two EasyTab entries below.
     */
    private String[] tabTitles = new String[]{"二手房/租房", "新房", "公寓"};


    @Override
    protected void applyStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_appoint_list);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout; before this call the fields are null.
        ButterKnife.bind(this);
        commonTitle.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // These registrations must come before any tab or page change, or the activity's callbacks
        // will not fire for it.
        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(this);
        SimpleFragmentStatePagerAdapter adapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this);
        EasyTab easyTab1 = new EasyTab(tabTitles[0], null, MyAppointListOfSecondFragment.class, null);
        EasyTab easyTab2 = new EasyTab(tabTitles[1], null, MyAppointListOfNewHouseFragment.class, null);

        adapter.addTab(easyTab1);
        adapter.addTab(easyTab2);
        viewPager.setAdapter(adapter);
        // With a limit of 2 and only two pages, both fragments stay alive while the user swaps
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // Called after setAdapter because setupWithViewPager rebuilds the tabs from the adapter's
        // pages, in adapter order.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected String getPageTitle() {
        return "预约带看";
    }


    /**
     * The three page callbacks are required by OnPageChangeListener and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match adapter order because the tabs were built from the adapter, so tab
        // index 1 selects the new-home page.
        int position = tab.getPosition();
        viewPager.setCurrentItem(position);
    }

    /**
     * Unselect and reselect need no handling; reselecting the current tab leaves the pager where
     * it is.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
