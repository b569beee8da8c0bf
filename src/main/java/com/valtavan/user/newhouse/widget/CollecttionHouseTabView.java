/*
 * Shows a header of tabs over a horizontal list of new-house collection groups, one tab for each
 * group in the home response's recommend map. attachTo drives setup: it builds the tabs and the
 * list from the first group, styles the tabs and listens for selection. It then inserts itself as
 * a header of the host adapter and observes the activity's lifecycle. Selecting a tab rebuilds the
 * list items from that tab's group and sets the adapter's collection type, which item clicks read
 * later to open the house detail. tabTitles and tabLayout share the tab index that initTabViews
 * walks.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.newhouse.GroubuyMulItem;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.home.QFHomeResponse;
import com.valtavan.androidclient.pojo.newhouse.NewhouseHomeLimitBean;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseCollectionEnum;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseCollctionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 新房收藏首页Tabview
 */
public class CollecttionHouseTabView extends BaseView implements TabLayout.OnTabSelectedListener, LifecycleObserver {
    private static final String TAG = CollecttionHouseTabView.class.getSimpleName();
    @BindView(R2.id.tablayout_newhouse_home)
    TabLayout tabLayout;
    /**
     * Created in setupList. It stays null when the first group is null, and then tab selection and
     * the countdown calls do nothing.
     */
    private NewhouseCollctionListAdapter adapter;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Groups from the home response; a selected tab's position indexes this list.
     */
    private List<NewhouseHomeLimitBean> tabData;
    // 未被选中的字体大小
    private final int unselectedTextSize = 14;
    // 选中的字体大小
    private final int selectedTextSize = 20;
    private List<String> tabTitles = new ArrayList<>();
    private FragmentActivity activity;

    public CollecttionHouseTabView(Context context) {
        super(context);
        // The context must be a FragmentActivity, because its lifecycle is observed in attachTo;
        // any other context fails this cast.
        activity = (FragmentActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_layout_home_collection_tablayout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onCreateListener() {
        Logger.d("onCreateListener:  --------   ON_CREATE");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroyListener() {
        Logger.d("connectListener:  --------   ON_STOP");
        // Cancels the adapter's timers when the activity is destroyed, so they do not keep running
        // after it.
        stopCountdown();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabState(tab, true);
        if (adapter == null) {
            return;
        }
        final NewhouseHomeLimitBean bean = tabData.get(tab.getPosition());
        if (bean == null) {
            return;
        }
        // Switching to the flash group cancels running timers before its list replaces the current
        // one.
        if (NewHouseCollectionEnum.FLASH == bean.getKey()) {
            stopCountdown();
        }
        // The list is rebuilt from the selected group, and the adapter's collection type is
        // updated so that clicks open the detail for that group.
        List<GroubuyMulItem> items = buildItems(bean, bean.getKey());
        adapter.setNewData(items);
        adapter.setCollectionType(bean.getKey());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabState(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void setupList(List<NewhouseHomeLimitBean> data) {
        initTabs(data);
        // The first group decides the initial items and collection type. If it is null, the method
        // returns after the tabs exist but before the list gets a layout manager or adapter.
        final NewhouseHomeLimitBean bean = data.get(0);
        if (bean == null) {
            return;
        }
        NewHouseCollectionEnum collectionEnum = bean.getKey();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        List<GroubuyMulItem> items = buildItems(bean, collectionEnum);
        adapter = new NewhouseCollctionListAdapter(items, collectionEnum);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks open the detail without the group-buy flag. Only items whose content
                // is a house detail react, so the group-buy more-button item, whose content is a
                // bare object, is ignored.
                GroubuyMulItem item = (GroubuyMulItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Object content = item.getContent();
                if (content instanceof NewHouseDetailBean) {
                    NewHouseDetailBean bean = (NewHouseDetailBean) content;
                    NewHouseCollectionEnum collectionEnum = CollecttionHouseTabView.this.adapter.getCollectionType();
                    if (collectionEnum != null) {
                        openDetail(false, collectionEnum, bean.getId(), origin, bean.getCity());
                    }
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int viewId = view.getId();
                // The snap-up button opens the detail with the group-buy flag set only when the
                // current collection is GROUPBUY. The content cast assumes the item holds a house
                // detail.
                if (viewId == R.id.tv_snapped_up) {
                    GroubuyMulItem item = (GroubuyMulItem) adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    NewHouseDetailBean bean = (NewHouseDetailBean) item.getContent();
                    if (bean == null) {
                        return;
                    }
                    NewHouseCollectionEnum collectionEnum = CollecttionHouseTabView.this.adapter.getCollectionType();
                    if (collectionEnum != null) {
                        boolean isGroupBuy = NewHouseCollectionEnum.GROUPBUY == collectionEnum;
                        openDetail(isGroupBuy, collectionEnum, bean.getId(), origin, bean.getCity());
                    }
                } else if (viewId == R.id.tv_button) {
                    ARouter.getInstance().build("/newhouse_module/preference")
                            .navigation();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void stopCountdown() {
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    /**
     * Does nothing when the recommend map is null or empty, so no header is added. Tabs are
     * created before the selection listener is attached, so the first tab's look comes from
     * initTabViews rather than onTabSelected.
     */
    public void attachTo(BaseMultiItemQuickAdapter targetAdapter, QFHomeResponse homeResponse) {
        tabData = homeResponse.getRecommendMap();
        if (tabData == null || tabData.isEmpty()) {
            return;
        }
        setupList(tabData);
        initTabViews();
        tabLayout.addOnTabSelectedListener(this);
        targetAdapter.addHeaderView(this);
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * Wraps each house as an item of type 1. For GROUPBUY with a more button, it appends one
     * type-2 item holding an empty object. For example, three houses plus a more button give four
     * items typed 1, 1, 1, 2.
     */
    private List<GroubuyMulItem> buildItems(NewhouseHomeLimitBean bean, NewHouseCollectionEnum collectionEnum) {
        List<NewHouseDetailBean> data = bean.getValue();
        List<GroubuyMulItem> items = buildItemList(data, 1);
        if (NewHouseCollectionEnum.GROUPBUY == collectionEnum) {
            if (bean.hasMoreButton()) {
                // 团购列表末尾的"更多"按钮项
                items.add(new GroubuyMulItem(2, new Object()));
            }

        }
        return items;
    }

    /**
     * Returns a new, mutable list even for null or empty data, so buildItems can append to it.
     */
    private List<GroubuyMulItem> buildItemList(List<NewHouseDetailBean> data, int type) {
        List<GroubuyMulItem> items = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return items;
        }
        for (int i = 0; i < data.size(); i++) {
            GroubuyMulItem item = new GroubuyMulItem(type, data.get(i));
            items.add(item);
        }
        return items;
    }

    private void startCountdown() {
        if (adapter != null) {
            adapter.startTimers();
        }
    }

    /**
     * 打开新房详情
     *
     * @param isGroupBuy      是否是团购类型
     * @param collectionEnum
     * @param id
     * @param origin
     * @param tempDataSource
     */
    private void openDetail(Boolean isGroupBuy, NewHouseCollectionEnum collectionEnum, String id, String origin, String tempDataSource) {
        // Tracks an event named by the collection's real name, then opens the house detail route
        // with the group-buy flag, the house id, origin and the house's city as temp data source.
        AnalyticsUtil.trackEvent(mContext, collectionEnum.getRealName(), null, null);


        ARouter.getInstance().build("/newhouse/detail")
                .withBoolean("newhouse_gourp_buy_dialog", isGroupBuy)
                .withString("loupanId", id)
                .withString("origin", origin)
                .withString("temp_data_source", tempDataSource)
                .navigation();

    }

    /**
     * Styles tabs by index over tabTitles, which holds one title for each tab.
     */
    private void initTabViews() {
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab layoutTab = tabLayout.getTabAt(i);
            View customView = layoutTab.getCustomView();
            TextView tv = customView.findViewById(R.id.tv_tab);
            ImageView iv = customView.findViewById(R.id.iv_icon);
            // Index 0 starts in the selected style because it is the tab shown first.
            if (i == 0) {
                iv.setVisibility(View.VISIBLE);
                iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_newhouse_home_tab));
                styleTabText(tv, true, selectedTextSize, R.color.black_33333);
            } else {
                iv.setVisibility(View.GONE);
                styleTabText(tv, false, unselectedTextSize, R.color.black_33333);
            }
            tv.setText(tabTitles.get(i));
        }
    }

    private void initTabs(List<NewhouseHomeLimitBean> data) {
        for (int i = 0; i < data.size(); i++) {
            final NewhouseHomeLimitBean bean = data.get(i);
            // Null groups get no tab and no title, which keeps the tabs and tabTitles aligned with
            // each other.
            if (bean == null) {
                continue;
            }
            String name = bean.getName();
            // A tab and a title are added even for a group with no houses, so titles keep their
            // tab's index.
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(name)));
            tabTitles.add(name);
        }
    }

    private View createTabView(String tabTitle) {
        // Inflated with no parent; the tab layout attaches it when the tab is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tablayout_tab_icon_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(tabTitle);
        return view;
    }

    /**
     * A selected tab shows the background icon and the larger size; an unselected one hides the
     * icon and uses the smaller size. Both states use the same colour.
     */
    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        TextView tv = customView.findViewById(R.id.tv_tab);
        ImageView iv = customView.findViewById(R.id.iv_icon);
        if (selected) {
            iv.setVisibility(View.VISIBLE);
            iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_newhouse_home_tab));
            styleTabText(tv, true, selectedTextSize, R.color.black_33333);
        } else {
            iv.setVisibility(View.GONE);
            styleTabText(tv, false, unselectedTextSize, R.color.black_33333);
        }
    }

    /**
     * Text is fake-bold in both states; only the selection flag and the size differ between them.
     */
    private void styleTabText(TextView textView, boolean selected, int textSize, int color) {
        textView.setSelected(selected);
        textView.setTextSize(textSize);
        textView.setTextColor(getResources().getColor(color));
        textView.getPaint().setFakeBoldText(true);
    }
}
