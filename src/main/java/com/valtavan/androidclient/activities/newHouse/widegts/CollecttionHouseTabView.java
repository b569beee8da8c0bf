/*
 * Home-page header view that shows a TabLayout of new-house groups above a horizontal RecyclerView
 * of the selected group's houses. bindHomeResponse is the entry point: it reads the groups from
 * the home response, builds the tabs and the adapter from the first group, styles the tabs,
 * listens for tab changes, adds itself as a header to the given adapter and observes the
 * activity's lifecycle. Selecting a tab refills the adapter from that group and sets the adapter's
 * collection type, which the click handlers read when they open the detail screen. The adapter's
 * timers are cancelled when the activity is destroyed and before the FLASH group is shown.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFPreferentialGardenActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseCollctionListAdapter;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.pojo.newhouse.GroubuyMulItem;
import com.valtavan.androidclient.pojo.newhouse.NewhouseHomeLimitBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.ArrayList;
import java.util.List;

public class CollecttionHouseTabView extends BaseView implements TabLayout.OnTabSelectedListener, LifecycleObserver {

    private static final String TAG = CollecttionHouseTabView.class.getSimpleName();
    /**
     * Text sizes in sp, since setTextSize with one argument uses scaled pixels: 14 for unselected
     * tabs and 20 for the selected tab.
     */
    private final int unselectedTextSize;
    private final int selectedTextSize;

    @BindView(R.id.tablayout_newhouse_home)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NewhouseCollctionListAdapter adapter;
    /**
     * Groups from the home response; onTabSelected looks up a tab's group by tab position in this
     * list.
     */
    private List<NewhouseHomeLimitBean> tabData;
    /**
     * Titles only for groups that got a tab, in tab order; initTabViews walks this list to style
     * each tab.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * The constructor casts its context, so a context that is not a FragmentActivity throws
     * ClassCastException.
     */
    private FragmentActivity activity;

    public CollecttionHouseTabView(Context context) {
        super(context);
        unselectedTextSize = 14;
        selectedTextSize = 20;
        activity = (FragmentActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_house_home_collection_tablayout;
    }

    @Override
    protected void initView() {
        // Fills tabLayout and recyclerView through the generated binding; both stay null until
        // this runs.
        ButterKnife.bind(this);
    }



    /**
     * 绑定生命周期监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateListener() {
        Logger.d("onCreateListener:  --------   ON_CREATE");
    }

    /**
     * Cancels the adapter's timers when the activity is destroyed, so they stop running after the
     * screen is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyListener() {
        Logger.d("connectListener:  --------   ON_STOP");
        releaseAdapter();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabState(tab, true);
        if (adapter != null) {
            NewhouseHomeLimitBean bean = tabData.get(tab.getPosition());
            if (bean != null) {
                // Switching to the FLASH group first cancels the adapter's running timers.
                if (NewHouseCollectionEnum.FLASH == bean.getKey()){
                    releaseAdapter();
                }
                List<GroubuyMulItem> tabItems = buildTabItems(bean, bean.getKey());
                adapter.setNewData(tabItems);
                // Setting the collection type after the data lets later clicks read the type of
                // the tab now showing.
                adapter.setCollectionType(bean.getKey());
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabState(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Requires a non-empty list, because get(0) throws on an empty one; bindHomeResponse checks
     * this first. Only the first group fills the initial adapter, and if that group is null no
     * adapter or layout manager is set up.
     */
    private void setupContent(List<NewhouseHomeLimitBean> response) {
        addTabs(response);
        NewhouseHomeLimitBean bean = response.get(0);
        if (bean != null) {
            final NewHouseCollectionEnum collectionType = bean.getKey();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            List<GroubuyMulItem> groubuyList = buildTabItems(bean, collectionType);
            adapter = new NewhouseCollctionListAdapter(groubuyList, collectionType);
            adapter.openLoadAnimation();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Stops on a null item so the cast of its content is never reached.
                    GroubuyMulItem item = (GroubuyMulItem) baseQuickAdapter.getItem(i);
                    if (item == null) {
                        return;
                    }
                    NewHouseDetailBean houseItem = (NewHouseDetailBean) item.getContent();
                    // The type is read from the adapter at click time, so it follows the tab that
                    // is currently selected.
                    NewHouseCollectionEnum nhce = adapter.getCollectionType();
                    if (houseItem == null || nhce == null) {
                        return;
                    }
                    openHouseDetail(false, nhce, houseItem.getId(), origin,houseItem.getCity());
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.tv_snapped_up:
                            GroubuyMulItem item = (GroubuyMulItem) baseQuickAdapter.getItem(i);
                            if (item == null) {
                                return;
                            }
                            NewHouseDetailBean houseItem = (NewHouseDetailBean) item.getContent();
                            if (houseItem == null ) {
                                return;
                            }
                            NewHouseCollectionEnum nhce = adapter.getCollectionType();
                            if (nhce == null){
                                return;
                            }
                            // The group-buy dialog flag is true only for the GROUPBUY type; it
                            // travels to the detail screen as an extra.
                            boolean needPatDialog = NewHouseCollectionEnum.GROUPBUY == nhce;
                            openHouseDetail(needPatDialog, nhce, houseItem.getId(), origin,houseItem.getCity());
                            break;
                        case R.id.tv_button:
                            // The button item opens the preferential garden screen with no extras.
                            Intent intent = new Intent(mContext, QFPreferentialGardenActivity.class);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 停止Adapter中所有的定时器
     */
    private void releaseAdapter() {
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    /**
     * Returns before touching any views when the response has no groups, so the view is never
     * added as a header. setupContent must run before initTabViews because it creates the tabs and
     * titles that initTabViews styles. The tab listener is added after styling, so when TabLayout
     * selects the first tab it adds, that selection does not reach onTabSelected; initTabViews
     * styles tab 0 as selected instead.
     */
    public void bindHomeResponse(BaseMultiItemQuickAdapter valtavanBaseAdapter, QFHomeResponse response) {
        tabData = response.getRecommendMap();
        if (tabData == null || tabData.isEmpty()) {
            return;
        }
        setupContent(tabData);
        initTabViews();
        tabLayout.addOnTabSelectedListener(this);
        valtavanBaseAdapter.addHeaderView(this);
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * 将数据源处理成Items
     *
     * @param mType 当前tab页的枚举类型
     */
    private List<GroubuyMulItem> buildTabItems(NewhouseHomeLimitBean bean, NewHouseCollectionEnum mType) {
        // Houses are wrapped as item type 1. For example, a GROUPBUY group with three houses and a
        // more button yields four items, the last of type 2.
        List<GroubuyMulItem> resultInfoItems = wrapItems(bean.getValue(), 1);
        if (NewHouseCollectionEnum.GROUPBUY == mType && bean.hasMoreButton()) {
            //特惠楼盘的Tab页需要添加【查看更多】按钮
            resultInfoItems.add((new GroubuyMulItem(2, new Object())));
        }
        return resultInfoItems;
    }

    /**
     * 包装Items列表
     *
     * @param itemList 真正的数据源列表
     * @param itemType Item的类型
     */
    private List<GroubuyMulItem> wrapItems(List<NewHouseDetailBean> itemList, int itemType) {
        List<GroubuyMulItem> result = new ArrayList<>();
        // Null or empty input gives a new, empty, mutable list, so buildTabItems can still append
        // the button item.
        if (itemList == null || itemList.isEmpty()) {
            return result;
        }
        NewHouseDetailBean bean = null;
        for (int i = 0; i < itemList.size(); i++) {
            bean = itemList.get(i);
            GroubuyMulItem item = new GroubuyMulItem(itemType, bean);
            result.add(item);
        }
        return result;
    }

    /**
     * 重新启动Adapter中的定时器
     */
    private void resumeAdapter() {
        if (adapter != null) {
            adapter.startTimers();
        }
    }

    /**
     * 统计点击并打开新房详情
     */
    private void openHouseDetail(Boolean needPay, NewHouseCollectionEnum mType, String content, String origin, String tempSource) {
        AnalyticsUtil.logNewhousePreferential(mContext, mType.getRealName());
        Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
        intent.putExtra("newhouse_gourp_buy_dialog", needPay);
        intent.putExtra("loupanId", content);
        intent.putExtra("origin", origin);
        intent.putExtra("temp_data_source", tempSource);
        mContext.startActivity(intent);
    }

    /**
     * 自定义Tab的视图
     */
    private void initTabViews() {
        TextView textView;
        ImageView icon;
        // Loops over tabTitles, which holds one title for each tab.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            textView = tab.getCustomView().findViewById(R.id.tv_tab);
            icon = tab.getCustomView().findViewById(R.id.iv_icon);
            if (i == 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_newhouse_home_tab));
                styleTabText(textView, true, selectedTextSize, R.color.black_33333);
            } else {
                icon.setVisibility(View.GONE);
                styleTabText(textView, false, unselectedTextSize, R.color.black_33333);
            }
            textView.setText(tabTitles.get(i));
        }
    }

    /**
     * 动态添加Tab
     */
    private void addTabs(List<NewhouseHomeLimitBean> tabData) {
        for (int i = 0; i < tabData.size(); i++) {
            NewhouseHomeLimitBean bean = tabData.get(i);
            if (bean != null) {
                String title = bean.getName();
                // Every non-null group gets a tab and a title, so titles stay at their tab's index.
                tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(title)));
                tabTitles.add(title);
            }
        }
    }

    /**
     * 创建TabView
     */
    private View createTabView(String title) {
        // Inflating with a null parent means the root layout parameters in the tab layout file are
        // not applied here.
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.tablayout_tab_icon_item, null);
        TextView tv = tabView.findViewById(R.id.tv_tab);
        tv.setText(title);
        return tabView;
    }

    /**
     * 切换Tab时更新状态
     */
    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView icon = tab.getCustomView().findViewById(R.id.iv_icon);
        if (selected) {
            icon.setVisibility(VISIBLE);
            icon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_newhouse_home_tab));
            styleTabText(textView, true, selectedTextSize, R.color.black_33333);
        } else {
            icon.setVisibility(GONE);
            styleTabText(textView, false, unselectedTextSize, R.color.black_33333);
        }
    }

    /**
     * Every call passes the same color resource and sets fake bold, so only the size, the selected
     * flag and the icon tell tabs apart. The selected flag lets state-based resources on the text
     * react.
     */
    private void styleTabText(TextView textView, boolean selected, int size, int color) {
        textView.setSelected(selected);
        textView.setTextSize(size);
        textView.setTextColor(getResources().getColor(color));
        textView.getPaint().setFakeBoldText(true);
    }

}
