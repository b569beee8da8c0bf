/*
 * Hosts a three-page screen of appointment lists, with a tab strip and a swipeable pager kept in
 * step. onCreate binds the views, wires the toolbar's back button to close the screen, and
 * registers the activity as listener on both the tabs and the pager. It then fills the pager
 * adapter with one fragment class per tab in a fixed order, attaches it, and links the tabs to the
 * pager. Tab selection is the only callback that acts; the page callbacks are empty.
 */
package com.valtavan.androidclient.activities.appoint;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.appoint.fragment.AppointApartmentFragment;
import com.valtavan.androidclient.activities.appoint.fragment.AppointListHouseFragment;
import com.valtavan.androidclient.activities.appoint.fragment.AppointListNewHouseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.valtavan.androidclient.utils.EasyTab;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.TablayoutIndicator;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 预约列表activity
 */
public class AppointListActivity extends MyBaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * 顶部导航栏
     */
    @BindView(R.id.common_title)
    CommonToolBar commonTitle;
    /**
     * 房源类型切换
     */
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    /**
     * 房源类型页面
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * 适配器
     */
    private SimpleFragmentStatePagerAdapter pagerAdapter;

    /**
     * 房源类型标签
     */
    private String[] tabTitles = new String[]{"二手房/租房", "新房", "公寓"};

    @Override
    protected String getPageName() {
        return "预约带看";
    }

    @Override
    protected void applyStatusBar() {
        StatusBarUtil.apply(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_list);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        commonTitle.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        tabLayout.addOnTabSelectedListener(this);

        viewPager.addOnPageChangeListener(this);
        // The order of the addTab calls sets page positions 0, 1 and 2, and each must match the
        // title at the same index of tabTitles.
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this);
        /**
         * 初始化
         */
        pagerAdapter.addTab(new EasyTab(tabTitles[0], null, AppointListHouseFragment.class, null));
        pagerAdapter.addTab(new EasyTab(tabTitles[1], null, AppointListNewHouseFragment.class, null));
        pagerAdapter.addTab(new EasyTab(tabTitles[2], null, AppointApartmentFragment.class, null));

        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 and three pages, every page stays within reach of the current one, so
        // all three fragments are kept alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        // This rebuilds the tabs from the pager's adapter, so it has to run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);


        // Posting defers the indicator change until the tab layout has been laid out and measured.
        tabLayout.post(() -> TablayoutIndicator.setIndicator(tabLayout, 20, 20));

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab positions and page indices are the same because both come from the same adapter
        // order.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * No page handling is needed here because setupWithViewPager already makes the tab strip
     * follow the pager.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
