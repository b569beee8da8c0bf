/*
 * Builds the nearby-listings block of a property detail screen. bindData takes a
 * PropertyDetailBean and makes one PropertyDetailFragment page for each of the sale, rent and deal
 * lists that is not empty. It attaches this view to the given LinearLayout only when at least one
 * page exists. Tabs are linked to the pager, and each page selection updates the pager height, the
 * stored current page and the bottom "see all" text. A click on that text opens either the house
 * list activity or the routed deal list, chosen by the current page's title; tabTitles and
 * houseTypes are parallel arrays that both page setup and title lookup rely on.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.viewpager.AutoHeightViewPager;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近房源 联动 viewpager切换动画
 */
public class PropertyNearByView extends BaseView implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(com.valtavan.user.map.R.id.tv_allhouse)
    TextView tvAllhouse;
    @BindView(R.id.auto_viewpager)
    AutoHeightViewPager viewPager;

    private ArrayList<SecondhandDetailBean> saleRooms;
    private ArrayList<SecondhandDetailBean> rentRooms;
    private ArrayList<DealHistoryDetailBean> transactionRooms;

    /**
     * Kept from bindData for the counts and garden fields that the bottom row and both list
     * openers read later.
     */
    private PropertyDetailBean propertyDetail;

    private MyFragmentAdapter pagerAdapter;

    /**
     * Page last reported by onPageSelected; btnSubmit resolves its click against this value, and
     * it starts at 0 to match the first page shown by bindData.
     */
    private int currentPosition = 0;

    /**
     * Pages in display order, filled by initFragments; the adapter is handed this same list
     * object, not a copy.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentActivity activity;

    public PropertyNearByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyNearByView(Context context) {
        super(context);
        // Only this constructor stores the activity, whose fragment manager bindData needs to
        // build the adapter.
        activity = (FragmentActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_property_detail_nearby;
    }

    /**
     * 只有一个页面时，延迟1秒刷新viewpager
     */
    private void scheduleAutoScroll() {
        // With one page there is no later page selection to resize the pager, so its height is
        // refreshed once, 1000 ms after binding.
        if (pagerAdapter.getCount() == 1) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.refreshHeight();
                }
            }, 1000);
        }
    }

    private void openDealList() {
        Postcard build = ARouter.getInstance().build("/deal/list");
        build.withBoolean("showSearch", false);
        // The name extra is added only when a garden is present, while gardenId is always sent as
        // a string, so an id of 42 goes as "42".
        if (propertyDetail.getGarden() != null) {
            build.withString("name", propertyDetail.getGarden().getName());
        }
        build.withString("gardenId", propertyDetail.getGardenId() + "");
        build.navigation();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Parallel to tabTitles by index: entry i is the house type stored in the page titled
     * tabTitles[i], and getPageTitle maps a page back to its title through that index.
     */
    private HomeMenuEnum[] houseTypes = new HomeMenuEnum[]{HomeMenuEnum.SALE, HomeMenuEnum.RENT,
            HomeMenuEnum.TRANSACTION};

    private final String[] tabTitles = new String[]{"在售", "在租", "成交"};

    @Override
    public void onPageSelected(int position) {
        Logger.e("onPageSelected:   position = [" + position + "]");
        // The pager is resized to the newly selected page before the bottom row is updated for it.
        viewPager.updateHeight(position);
        this.currentPosition = position;
        setBottomVisiblity(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns without touching the layout when the bean is null or all three lists are null or
     * empty, so the block is then never shown. Otherwise the adapter gets its list before it is
     * set on the pager, because getCount reads that list, and tabs are linked only after the
     * adapter is set so their titles come from getPageTitle.
     */
    public void bindData(LinearLayout layout, PropertyDetailBean propertyDetail) {
        this.propertyDetail = propertyDetail;
        if (propertyDetail == null) {
            return;
        }
        transactionRooms = propertyDetail.getGardenTransactionRoomList();
        // The casts are needed because these fields and isEmptyList take ArrayList, which is also
        // what goes into the page Bundle as a Serializable.
        saleRooms = (ArrayList<SecondhandDetailBean>) propertyDetail.getQuickSeeSaleList();
        rentRooms = (ArrayList<SecondhandDetailBean>) propertyDetail.getQuickSeeRentList();
        // 避免无数据情况
        if (isEmptyList(transactionRooms) && isEmptyList(saleRooms)
                && isEmptyList(rentRooms)) {
            return;
        }

        pagerAdapter = new MyFragmentAdapter(activity.getSupportFragmentManager());
        initFragments();
        pagerAdapter.setData(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        // With the limit equal to the page count, at most three, every page stays alive while tabs
        // are switched.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setCurrentItem(0);
        // The bottom row for page 0 is set here directly instead of waiting for a selection
        // callback.
        setBottomVisiblity(0);
        // The view is added to the layout only on this path, after its pages are ready.
        layout.addView(PropertyNearByView.this);
        scheduleAutoScroll();
    }

    private <T> boolean isEmptyList(ArrayList<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 初始化几个fragment，如果为空的话不添加对应的fragment 如果只存在一个fragment，则隐藏切换tab的头部
     */
    private void initFragments() {
        // count is both the index given to each fragment and, at the end, the number of pages
        // made.
        int count = 0;
        // Insertion order keeps pages as sale, rent, deal with empty lists skipped; for example,
        // an empty sale list, 5 rent rows and 2 deal rows give rent at index 0 and deal at index
        // 1.
        LinkedHashMap<String, ArrayList> map = new LinkedHashMap<String, ArrayList>();
        map.put(tabTitles[0], saleRooms);
        map.put(tabTitles[1], rentRooms);
        map.put(tabTitles[2], transactionRooms);
        for (Map.Entry<String, ArrayList> entry : map.entrySet()) {
            String key = entry.getKey();
            ArrayList data = entry.getValue();
            if (data == null || data.isEmpty()) {
                continue;
            }
            Bundle bundle = new Bundle();
            // The house type is picked by the key's index in tabTitles, which keeps each page's
            // stored type aligned with its title.
            if (tabTitles[0].equals(key)) {
                bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[0]);
            } else if (tabTitles[1].equals(key)) {
                bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[1]);
            } else if (tabTitles[2].equals(key)) {
                bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[2]);
            }
            bundle.putSerializable("list_data", data);
            bundle.putSerializable("fragemtn_id", count);
            @SuppressWarnings("deprecation")
            PropertyDetailFragment fragment = (PropertyDetailFragment) Fragment
                    .instantiate(mContext,
                            PropertyDetailFragment.class.getName(), bundle);
            fragment.setViewPager(viewPager);
            fragments.add(fragment);
            count++;
        }

        /**
         * 如果只有一个就隐藏切换那一行
         */
        if (count <= 1) {
            // With one page or none the tab row is made INVISIBLE, not GONE, so it still keeps its
            // space in the layout.
            tabLayout.setVisibility(View.INVISIBLE);
        }
    }

    private <T> int countItems(ArrayList<T> lists) {
        return lists == null ? 0 : lists.size();
    }

    /**
     * 根据当前页面设置下面的底部
     */
    private void setBottomVisiblity(int position) {
        // Shown first and then possibly hidden by setButtomCount; if the title matches no tab, it
        // stays visible with its previous text.
        tvAllhouse.setVisibility(View.VISIBLE);
        CharSequence pageTitle = viewPager.getAdapter().getPageTitle(position);
        if (tabTitles[0].contentEquals(pageTitle)) {
            tvAllhouse.setText("查看全部在售房源");
            setButtomCount(propertyDetail.getSaleRoomCount());
        } else if (tabTitles[1].contentEquals(pageTitle)) {
            tvAllhouse.setText("查看全部在租房源");
            setButtomCount(propertyDetail.getRentRoomCount());
        } else if (tabTitles[2].contentEquals(pageTitle)) {
            tvAllhouse.setText("查看全部成交房源");
            setButtomCount(propertyDetail.getGardenTransactionCount());
        }
    }

    /**
     * Serves all three counts: the link shows only when the count is above 3, so a count of 3
     * hides it and 4 shows it.
     */
    private void setButtomCount(int saleRoomCount) {
        tvAllhouse.setVisibility(saleRoomCount > 3 ? View.VISIBLE : View.GONE);
    }

    private void openHouseList(String bizType) {
        // Extras carry the biz type, the garden id as a string, the garden name when a garden
        // exists, and the garden detail activity's class name.
        Intent intent = new Intent(mContext, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", bizType);
        if (propertyDetail.getGarden() != null) {
            intent.putExtra("gardenName", propertyDetail.getGarden().getName());
        }
        intent.putExtra("gardenId", propertyDetail.getGardenId() + "");
        intent.putExtra("className", QFGardenDetailActivity.class.getName());
        mContext.startActivity(intent);
    }


    @OnClick(com.valtavan.user.map.R.id.tv_allhouse)
    void btnSubmit(View view) {
        switch (view.getId()) {
            case com.valtavan.user.map.R.id.tv_allhouse:
                // Uses the stored page, with the same title matching as setBottomVisiblity: sale
                // and rent open the house list with "SALE" or "RENT", and deals go through the
                // router.
                CharSequence pageTitle = viewPager.getAdapter().getPageTitle(currentPosition);
                if (tabTitles[0].contentEquals(pageTitle)) {
                    openHouseList("SALE");
                } else if (tabTitles[1].contentEquals(pageTitle)) {
                    openHouseList("RENT");
                } else if (tabTitles[2].contentEquals(pageTitle)) {// 成交查看列表
                    openDealList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner, not static, so getPageTitle can read the outer tabTitles and houseTypes; setData must
     * run before the pager asks for getCount or getItem.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> data;

        public MyFragmentAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is taken from the page's house type, since pages skip empty lists and a
            // position alone does not identify the list.
            Bundle args = data.get(position).getArguments();
            Object type = args == null ? null : args.getSerializable("HOUSETYPE_ENUM");
            for (int i = 0; i < houseTypes.length; i++) {
                if (houseTypes[i] == type) {
                    return tabTitles[i];
                }
            }
            // Fallback when no stored type matches, for example when a page has no arguments; it
            // indexes tabTitles by position.
            return tabTitles[position];
        }

        public void setData(List<Fragment> fragmentData) {
            this.data = fragmentData;
        }

    }

}
