// Stands in for KFragmentTabsPager of the kubeiwu baseclass library (com.kubeiwu.baseclass): a fragment with a
// row of tabs (TabHost) above a ViewPager of child fragments, kept in step both ways. Subclasses add their tabs
// in initTab() and style the row through getTabConfig().
package com.kubeiwu.baseclass.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class KFragmentTabsPager extends KFragmentBase {
    protected TabHost mTabHost;
    protected ViewPager mViewPager;
    protected TabsPagerAdapter mTabsAdapter;

    protected abstract void initTab(TabsPagerAdapter mTabsAdapter, TabHost mTabHost);

    public TabConfig getTabConfig() {
        return new TabConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity();
        mTabHost = new TabHost(ctx, null);
        mTabHost.setId(android.R.id.tabhost);
        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(ctx);
        tabs.setId(android.R.id.tabs);
        box.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(ctx);
        content.setId(android.R.id.tabcontent);
        box.addView(content, new LinearLayout.LayoutParams(0, 0, 0));
        mViewPager = new ViewPager(ctx);
        mViewPager.setId(View.generateViewId());
        box.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mTabHost.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabHost.setup();

        TabConfig config = getTabConfig();
        if (config != null) {
            if (config.getGravity() != 0) tabs.setGravity(config.getGravity());
            if (config.getWidgetBackgroundResource() != 0) tabs.setBackgroundResource(config.getWidgetBackgroundResource());
        }
        return mTabHost;
    }

    /** The tabs are added once the row is in the screen's views, where the TabHost finds its TabWidget. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabsAdapter = new TabsPagerAdapter(getActivity(), getChildFragmentManager(), mTabHost, mViewPager);
        initTab(mTabsAdapter, mTabHost);
        if (savedInstanceState != null) mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTabHost != null) outState.putString("tab", mTabHost.getCurrentTabTag());
    }

    /** Holds the tabs' fragments and keeps the TabHost and the ViewPager on the same page. */
    public static class TabsPagerAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
        private final Context mContext;
        private final TabHost mTabHost;
        private final ViewPager mViewPager;
        private final List<TabInfo> mTabs = new ArrayList<>();

        static final class TabInfo {
            final Class<?> clss;
            final Bundle args;

            TabInfo(Class<?> clss, Bundle args) {
                this.clss = clss;
                this.args = args;
            }
        }

        public TabsPagerAdapter(Context context, FragmentManager fm, TabHost tabHost, ViewPager pager) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mContext = context;
            mTabHost = tabHost;
            mViewPager = pager;
            mTabHost.setOnTabChangedListener(this);
            mViewPager.setAdapter(this);
            mViewPager.addOnPageChangeListener(this);
        }

        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
            tabSpec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    View v = new View(mContext);
                    v.setMinimumWidth(0);
                    v.setMinimumHeight(0);
                    return v;
                }
            });
            mTabs.add(new TabInfo(clss, args));
            int children = mTabHost.getChildCount();
            mTabHost.addTab(tabSpec);
            // a TabHost that puts the indicator beside the row, in itself (the host's, Robolectric's, does): into the row
            TabWidget row = mTabHost.getTabWidget();
            while (row != null && mTabHost.getChildCount() > children) {
                View indicator = mTabHost.getChildAt(children);
                mTabHost.removeViewAt(children);
                indicator.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                row.addView(indicator);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = mTabs.get(position);
            return Fragment.instantiate(mContext, info.clss.getName(), info.args);
        }

        @Override
        public void onTabChanged(String tabId) {
            mViewPager.setCurrentItem(mTabHost.getCurrentTab());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            TabWidget widget = mTabHost.getTabWidget();
            int oldFocusability = widget.getDescendantFocusability();
            widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mTabHost.setCurrentTab(position);
            widget.setDescendantFocusability(oldFocusability);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
