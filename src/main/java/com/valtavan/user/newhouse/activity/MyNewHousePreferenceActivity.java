/*
 * Shows the user's saved new-house offers on a two-page pager under a tab strip, with a toolbar
 * whose back button closes the screen. The adapter holds one fragment class per page, and
 * setupWithViewPager ties tab taps and page swipes together. The activity also listens to tab
 * selection itself, but only to switch the toolbar's right-hand text between an entry that opens
 * QFPreferentialGardenActivity on the first tab and nothing on the second. The page-change
 * callbacks are registered but left empty.
 */
package com.valtavan.user.newhouse.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.valtavan.androidclient.utils.EasyTab;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.valtavan.androidclient.activities.newHouse.activity.QFPreferentialGardenActivity;
import com.valtavan.user.newhouse.fragment.MyPreferenceFragment;
import com.valtavan.user.newhouse.fragment.MyTejiaFragment;

/**
 * 新房 我的优惠列表
 */

@Route(path = "/newhouse_module/mine_preference", extras = 8002)
public class MyNewHousePreferenceActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    /**
     * Titles for the two pages, in page order: index 0 goes with MyPreferenceFragment and index 1
     * with MyTejiaFragment when the adapter tabs are built.
     */
    private String[] tabTitles = new String[]{"楼盘优惠", "限时特价"};
    @BindView(R2.id.common_title)
    CommonToolBar commonTitle;
    @BindView(R2.id.tabLayout_top)
    TabLayout tabLayoutTop;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void setupWindow() {
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_newhouse_preference);
        ButterKnife.bind(this);
        commonTitle.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // This listener stays on the tab strip after setupWithViewPager, so every later tab
        // change, tapped or swiped, also reaches onTabSelected below.
        tabLayoutTop.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(this);
        SimpleFragmentStatePagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this);
        simpleFragmentPagerAdapter.addTab(new EasyTab(tabTitles[0], null, MyPreferenceFragment.class, null));
        simpleFragmentPagerAdapter.addTab(new EasyTab(tabTitles[1], null, MyTejiaFragment.class, null));
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages instantiated, so switching tabs does
        // not recreate either fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayoutTop.setupWithViewPager(viewPager);

        // Sets the same toolbar state as the position-0 branch of onTabSelected, so the right-hand
        // entry is present when the screen opens on the first page.
        commonTitle.setRightText("发现");
        commonTitle.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Intent intent =new Intent (activity, QFPreferentialGardenActivity.class);
                activity.startActivity(intent);
            }
        });

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Left empty because swipes already select the matching tab through setupWithViewPager, and
     * the toolbar then reacts in onTabSelected.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected String getAnalyticsPageName() {
        return "我的优惠列表页";
    }

    /**
     * Any tab other than index 0 clears both the text and the click listener, so the blank right
     * area does nothing when tapped. Returning to index 0 builds a fresh listener each time.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewPager.setCurrentItem(position);
        if (position==0){
            commonTitle.setRightText("发现");
            commonTitle.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
                @Override
                public void onRightTextClick() {
                    Intent intent =new Intent (activity, QFPreferentialGardenActivity.class);
                    activity.startActivity(intent);
                }
            });
        }else {
            commonTitle.setRightText("");
            commonTitle.setOnRightTextClickListener(null);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
