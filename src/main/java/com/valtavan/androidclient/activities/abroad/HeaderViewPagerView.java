/*
 * Builds a list header that puts one tab and one pager page for each online country above the
 * abroad home list. renderView takes the country list from the response, creates a page fragment
 * for each country with that country in its arguments, links the tabs to the pager and adds the
 * header to the ListView. Page positions index straight into onlineCountryList. onPageSelected and
 * getCurrentCountry both rely on that order to report the chosen country.
 */
package com.valtavan.androidclient.activities.abroad;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.widget.AbroadHeadGridFragment;
import com.valtavan.androidclient.pojo.abroad.AbroadHomeResponse;
import com.valtavan.androidclient.pojo.abroad.CountryInfo;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.EasyTab;

import java.util.List;

public class HeaderViewPagerView extends HeaderViewInterface<AbroadHomeResponse> implements ViewPager.OnPageChangeListener {
    private FragmentActivity context;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private SimpleFragmentStatePagerAdapter pagerAdapter;
    /**
     * This list is kept in the same order as the pages, so a pager position is also an index into
     * it.
     */
    private List<CountryInfo> onlineCountryList;
    private OnViewPageChangeListener pageChangeListener;

    private String tag = getClass().getSimpleName();

    public HeaderViewPagerView(FragmentActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void renderView(AbroadHomeResponse result, ListView mList) {
        onlineCountryList = result.getOnlineCountryList();
        // With no countries, no header is built and mViewPager stays null, so getCurrentCountry
        // returns null.
        if(onlineCountryList == null || onlineCountryList.size() ==0){
            return;
        }
        View headerView = inflater.inflate(R.layout.header_abroad_recommend_view, mList, false);
        tabLayout = (TabLayout) headerView.findViewById(R.id.tablayout_abroad);
        mViewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
        // This has to run after mViewPager is found, because setViewPagerHeight sets its layout
        // params; 495 is in dp.
        setViewPagerHeight(495);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);


        pagerAdapter = new SimpleFragmentStatePagerAdapter(context.getSupportFragmentManager(), context);
        // Four pages on each side of the current one are kept alive, so with up to nine countries
        // every page fragment stays in memory.
        mViewPager.setOffscreenPageLimit(4);
        for (int i = 0; i < onlineCountryList.size(); i++) {
            CountryInfo countryInfo = onlineCountryList.get(i);
            Bundle bundle = new Bundle();
            // The page fragment reads its country back from the "countryInfo" key.
            bundle.putSerializable("countryInfo", countryInfo);
            pagerAdapter.addTab(new EasyTab(countryInfo.getName(), null, AbroadHeadGridFragment.class, bundle));
        }

        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(this);

        pagerAdapter.notifyDataSetChanged();

        // The tabs are built from the pager's adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(mViewPager);

        mList.addHeaderView(headerView);
    }

    //移除所有的Fragment实例
    private void clearPagerAdapter() {
        FragmentManager mFragmentManager = context.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                transaction.remove(fragments.get(i));
            }
        }
        transaction.commit();
    }

    /**
     * 设置头部轮播的高度。
     */
    private void setViewPagerHeight(int height) {
        // The dp height is converted to pixels with the activity's display metrics, and the width
        // fills the parent.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, height));
        mViewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.d(tag + "   onPageSelected position " +position);
        // The selected page's short name and display name are forwarded; nothing is reported when
        // no listener is set.
        if(pageChangeListener != null){
            CountryInfo countryInfo = onlineCountryList.get(position);
            String shortName = countryInfo.getShortName();
            String countryName = countryInfo.getName();
            pageChangeListener.onPageSelected(position, shortName, countryName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Returns null until renderView has built the pager.
     */
    public CountryInfo getCurrentCountry(){
        CountryInfo countryInfo = null;
        if(onlineCountryList != null && mViewPager != null){
            countryInfo = onlineCountryList.get(mViewPager.getCurrentItem());
        }
        return countryInfo;
    }

    /**
     * The listener is told only about page changes, not about the page shown first.
     */
    public void setOnPagerChangedListener(OnViewPageChangeListener listener){
        this.pageChangeListener = listener;
    }

    public interface OnViewPageChangeListener{
        public void onPageSelected(int position,String countryShortName,String countryName);
    }
}
