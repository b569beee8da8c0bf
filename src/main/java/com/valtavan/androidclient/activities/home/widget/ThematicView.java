/*
 * Builds a home-list header that sorts topic items into tabbed pages and cycles through them on
 * its own. bindTopics collects the non-empty look, select and hot lists in that order and tags
 * each item with its group. It gives the groups to an inner pager adapter whose pages are
 * three-column grids, then links the tab strip to the pager, with an icon for each tab and a badge
 * on the selected one. With two or more groups, a countdown timer moves the pager back and forth
 * every five seconds. The host runs the timer through startTimer and stopTimer, and detaching from
 * the window cancels it.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.home.adapter.ThematicAdapter;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.home.ThemeTopicBean;
import com.valtavan.baselibrary.model.home.TopicChildBean;
import com.valtavan.baselibrary.model.home.TopicEnum;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.customtablayout.BadgedTabLayout;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.baselibrary.widget.viewpager.slowspeedscroll.CustomViewPager;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ThematicView extends BaseView implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabs)
    BadgedTabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Created by bindTopics only when there is more than one page; otherwise it stays null and
     * startTimer and stopTimer do nothing.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * Badge text for each tab index, filled by setTitleIcon and sized to the number of non-empty
     * groups.
     */
    private String[] titles;

    public ThematicView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_home_thematic;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the timer from moving a pager that is no longer attached;
        // startTimer can start it again later.
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the selected tab shows its title as a badge, and onTabUnselected clears the badge
        // on the tab being left.
        int position = tab.getPosition();
        tabLayout.setBadgeText(position, titles[position]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        tabLayout.setBadgeText(position, null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * When the bean is null, or all three lists are null or empty, this returns early and the view
     * is never added to the adapter's headers. Tab order follows the groups list: with look empty,
     * select holding 2 items and hot holding 4, tab 0 is select and tab 1 is hot.
     */
    public void bindTopics(BaseMultiItemQuickAdapter mAdapter, ThemeTopicBean topicBean) {
        if (topicBean == null) {
            return;
        }
        List<List<TopicChildBean>> groups = new ArrayList<>();
        addTopics(groups, topicBean.getLook(), TopicEnum.look);
        addTopics(groups, topicBean.getSelect(), TopicEnum.select);
        addTopics(groups, topicBean.getHot(), TopicEnum.hot);
        if (groups.isEmpty()) {
            return;
        }
        titles = new String[groups.size()];
        ThematicPagerAdapter adapter = new ThematicPagerAdapter(groups);
        viewPager.setAdapter(adapter);
        // This call builds the tabs from the pager's pages, so icons and titles can only be set
        // after it.
        tabLayout.setupWithViewPager(viewPager);
        setTitleIcon(groups);
        tabLayout.setTabwidthMax(75);
        tabLayout.setTabWidthMin(40);
        tabLayout.setCutstomRoundDiameter(35);
        // The listener is registered after the tabs exist, so the first tab's badge is set by hand
        // on the next line.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setBadgeText(0, titles[0]);
        if (groups.size() > 1) {
            // Integer.MAX_VALUE milliseconds is about 24.8 days of five-second ticks before the
            // empty onFinish.
            countDownTimer = new MyCountDownTimer(Integer.MAX_VALUE, 5000);
            countDownTimer.setTabCount(groups.size());
            countDownTimer.setViewPager(viewPager);
        }
        mAdapter.addHeaderView(this);
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sets each item's type to the given enum in place, then adds the caller's list itself rather
     * than a copy. A null or empty list adds no group and so produces no tab.
     */
    private void addTopics(List<List<TopicChildBean>> groups, List<TopicChildBean> topics, TopicEnum topicEnum) {
        if (topics == null || topics.isEmpty()) {
            return;
        }
        for (int i = 0; i < topics.size(); i++) {
            topics.get(i).setTopicEnumType(topicEnum);
        }
        groups.add(topics);
    }

    /**
     * Walks the groups in tab order and reads the type of each group's first item to pick an icon
     * and a badge title. Any type other than look or select gets the hot icon. index advances only
     * for groups that receive an icon.
     */
    private void setTitleIcon(List<List<TopicChildBean>> groups) {
        int index = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<TopicChildBean> topics = groups.get(i);
            if (topics == null || topics.isEmpty()) {
                continue;
            }
            TopicChildBean fistTopic = topics.get(0);
            if (fistTopic == null) {
                continue;
            }
            TopicEnum topicEnum = fistTopic.getTopicEnumType();
            if (TopicEnum.look == topicEnum) {
                tabLayout.setTabIcon(index, com.valtavan.user.map.R.mipmap.ic_main_home_thematic_force_see);
            } else if (TopicEnum.select == topicEnum) {
                tabLayout.setTabIcon(index, com.valtavan.user.map.R.mipmap.ic_main_home_thematic_preferred);
            } else {
                tabLayout.setTabIcon(index, com.valtavan.user.map.R.mipmap.ic_main_home_thematic_hot);
            }
            titles[index] = topicEnum.getValue();
            index++;
        }
    }

    /**
     * Does nothing until bindTopics has created the timer, which takes at least two groups.
     */
    public void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Each page is built when the pager asks for it. The page view is also the key object the
     * pager tracks, since isViewFromObject compares the two by identity.
     */
    class ThematicPagerAdapter extends PagerAdapter {
        private List<List<TopicChildBean>> groups;

        public ThematicPagerAdapter(List<List<TopicChildBean>> groups) {
            this.groups = groups;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; container.addView below attaches it.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.viewpager_main_home_thematic, null);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView_themmatic);
            // Turning off nested scrolling keeps scroll gestures with the enclosing scrolling
            // parent rather than the grid.
            recyclerView.setNestedScrollingEnabled(false);
            List<TopicChildBean> topics = groups.get(position);
            int size = topics.size();
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            int px8 = ScreenUtils.dip2px(mContext, 8);
            // Three columns with 8 dp spacing converted to pixels, matching the layout manager's
            // span count of 3.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, px8, false));
            recyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter mAdapter = new ThematicAdapter(topics);
            // position1 is the tapped item's index within this page's grid, separate from the page
            // position.
            mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position1) -> {
                TopicChildBean topicChild = (TopicChildBean) adapter.getItem(position1);
                if (topicChild == null) {
                    return;
                }
                AnalyticsUtil.sendMainSpecialHouseEvent(mContext, topicChild.getTitle());
                // Items that have a topic URL open the web page route with their title and url.
                // All other items open the thematic detail route, keyed by their entrance type.
                if (!TextUtils.isEmpty(topicChild.getTopicUrl())) {
                    ARouter.getInstance().build("/qfweb_base/baseWeb").
                            withString("title", topicChild.getTitle()).
                            withString("url", topicChild.getTopicUrl()).
                            navigation();
                } else {
                    ARouter.getInstance().build("/thematic/detail").
                            withSerializable("toppic_entrance_type", topicChild.getTopicEntranceType()).
                            navigation();
                }
            });
            recyclerView.setAdapter(mAdapter);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Moves the pager back and forth: with 3 tabs, successive ticks show pages 1, 2, 1, 0, 1, 2.
     * Call setTabCount and setViewPager before start, because onTick uses both. currentPage is
     * kept here and is never read back from the pager.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private int tabCount;
        private int currentPage = 0;
        private boolean forward = true;
        private CustomViewPager viewPager;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setTabCount(int tabCount) {
            this.tabCount = tabCount;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (forward) {
                viewPager.setCurrentItem(++currentPage);
                // Reaching the last page reverses the direction, so the next tick moves back.
                if (currentPage == tabCount - 1) {
                    forward = false;
                }
            } else {
                viewPager.setCurrentItem(--currentPage);
                if (currentPage == 0) {
                    forward = true;
                }
            }
        }

        @Override
        public void onFinish() {
        }

        public void setViewPager(CustomViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }
}
