/*
 * Runs the new-house list page of a combined list screen: a paged estate list with pull-to-refresh
 * and load-more, a drop-down filter menu, a row of quick-filter chips, inline ads, keyword search
 * and a floating customer-service entry with an unread badge. init reads the launching intent,
 * wires the listeners, builds the list and loads page 1, so the intent values must be read before
 * setupRecycler fires the first loadData. Each filter callback changes fields, then
 * applyFilterAndReload resets to page 1 and reloads. loadData merges the fields into one request
 * map for NewHousePresenter, which answers through onSuccess or onFailure on this fragment.
 * filterParams is shared by the chip header and the More panel, and each side updates the other so
 * both show the same selection.
 */
package com.valtavan.androidclient.activities.combine.fagment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.combine.ResponseFailUtils;
import com.valtavan.baselibrary.combine.impl.CombineListActivityImpl;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.databinding.FragmentCombineNewhouseListBinding;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAdvBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.androidclient.utils.ArraysParams;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.ToastCustom;
import com.valtavan.baselibrary.widget.HidingScrollListener;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.filter.FilterIntentData;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.NewHouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseListHeaderAdapter;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseMultipleAdapter;
import com.valtavan.user.newhouse.presenter.NewHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class NewHouseListFragment extends BaseCombineFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack, SwipeRefreshLayout.OnRefreshListener {
    /**
     * House-type value from the type menu; when non-empty it is sent as "b" and overrides any "b"
     * built by the chips or the More panel.
     */
    private String houseType;
    /**
     * Price bounds from the price menu; loadData sends a pair only when its upper bound is above
     * zero.
     */
    private double minPrice;
    private double maxPrice;
    private double minSalePrice;
    private double maxSalePrice;
    private String orderValue;
    private NewhouseListHeaderAdapter headerAdapter;
    /**
     * Parameters built from the price panel's option map; merged after filterParams, so on a
     * shared key the price value is the one sent.
     */
    protected Map<String, String> priceParams = new HashMap<>();
    private List<FilterBean> filterBeans;
    /**
     * Quick-filter options returned with the filter-menu data; when non-empty, page-1 results get
     * the hidden header item prepended.
     */
    private List<FilterBean> fastFilters;
    private boolean isSearchSchoolType = false;
    private boolean isSearchGardenType = false;
    /**
     * Multi-select parameters from the More panel and the chips, each value a comma-joined list
     * such as "1,3"; replaced whole by onFilterMoreDone and edited value by value by chip clicks.
     */
    private Map<String, String> filterParams = new HashMap<>();
    private boolean needRefresh = false;
    private FragmentCombineNewhouseListBinding binding;
    private String feature;
    private String loupanId;
    /**
     * Horizontal distance the customer-service entry slides out by while the list scrolls.
     */
    private int headerOffset = ConvertUtils.a(77);
    /**
     * True from the start of a slide-out animation until the list goes idle, so one scroll gesture
     * starts the slide-out only once.
     */
    private boolean scrolling = false;
    private HashSet<String> cacheKeys;
    private Activity activity;
    private BaseQuickAdapter listAdapter;
    /** The page asked for (the server's current page once it answers), and the number of pages. */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * Sent as a string because the request map holds only strings.
     */
    private String pageSize = "20";

    /**
     * Rebuilds the chip checks from filterParams after the More panel replaced it. A chip is
     * checked when the stored string for its key contains its value: with "feature" = "a,b", the
     * chips with values a and b are checked. Empty header data returns after the clear, with no
     * redraw.
     */
    private void syncHeaderChecks() {
        // 清空选项
        headerAdapter.clearChecked();
        List<FilterBean> data = headerAdapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            FilterBean filterBean = data.get(i);
            String key = filterBean.getParamKey();
            String value = filterBean.getValue();
            String s = filterParams.get(key);
            if (!TextUtils.isEmpty(s) && s.contains(value)) {
                headerAdapter.setItemChecked(i, true);
            }
        }
        // One full redraw after all checks are set, rather than one per chip.
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the tab index in the arguments under "fragment_index" so the host screen can read it
     * back after the fragment is recreated.
     */
    public static BaseCombineFragment newInstance(int index) {
        NewHouseListFragment newHouseListFragment = new NewHouseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_index", index);
        newHouseListFragment.setArguments(bundle);
        return newHouseListFragment;
    }

    private String region;
    private String stationId;
    private String lineId;
    private String latitude;
    private String longitude;
    private String districtPinyin;
    private NewHousePresenter presenter;
    private String regionType;
    private String saleStatus;
    /**
     * Kind of answer from the last response; null means normal results. buildRecommendItems sets
     * it, and onItemClick uses it to work out the list index it reports.
     */
    private ResultTypeEnum resultType;

    /**
     * Item type 7 is the marker that the filter-menu callback checks at position 0, so the
     * placeholder is never added twice.
     */
    @NonNull
    private MultipleItem createHiddenHeaderItem() {
        return new MultipleItem(7, "添加自定义的隐藏头部");
    }

    /**
     * Index 3 of the drop-down menu is taken as the More panel here; the cast fails if another
     * view sits there.
     */
    private FilterRecycleMoreView getFilterMoreView() {
        return (FilterRecycleMoreView) binding.dropDownMenu.getFilterView(3);
    }

    /**
     * Returns null instead of failing when index 0 is not the region/metro filter, so callers must
     * check for null.
     */
    private RegionMetroMultipleFilter getRegionMetroFilter() {
        View view = binding.dropDownMenu.getFilterView(0);
        RegionMetroMultipleFilter regionMetroFilter = null;
        if (view instanceof RegionMetroMultipleFilter) {
            regionMetroFilter = (RegionMetroMultipleFilter) view;
        }
        return regionMetroFilter;
    }

    /**
     * Re-adds "onlyLook" = "true" when the More panel's cached switch is on, since
     * onFilterMoreDone has just rebuilt filterParams without it.
     */
    private void applyOnlyLookFilter() {
        FilterRecycleMoreView view = getFilterMoreView();
        if (view != null) {
            boolean onlyShenzhen = view.isJustShenzhenCached();
            Logger.d("onlyLookShenzhen ==   " + onlyShenzhen);
            if (onlyShenzhen) {
                filterParams.put("onlyLook", String.valueOf(onlyShenzhen));
                // A city-level region and the onlyLook switch are not kept together: the region
                // filter goes back to its first position, region is cleared and the menu title is
                // reset to "区域".
                if ("city".equalsIgnoreCase(regionType)) {
                    RegionMetroMultipleFilter metroMultipleFilter = getRegionMetroFilter();
                    if (metroMultipleFilter != null) {
                        metroMultipleFilter.setCheckedPositions(0, 0);
                        region = "";
                        binding.dropDownMenu.resetTitle(0, "区域");
                    }
                }
            }
        }
    }

    /**
     * Builds the four-column quick-filter chip grid. A chip click toggles that chip, adds or
     * removes its value in filterParams, mirrors the change into the matching section of the More
     * panel, and reloads page 1.
     */
    private void initHeaderRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        binding.headerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.a(8), false));
        binding.headerRecyclerView.setLayoutManager(layoutManager);
        binding.headerRecyclerView.setHasFixedSize(true);
        ArrayList<FilterBean> headerFilterBeans = new ArrayList<>();
        headerAdapter = new NewhouseListHeaderAdapter(headerFilterBeans);
        // isItemChecked is read before toggling so the handler knows whether the click checked or
        // unchecked the chip.
        headerAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            NewhouseListHeaderAdapter typeAdapter = (NewhouseListHeaderAdapter) adapter;
            boolean wasChecked = typeAdapter.isItemChecked(position);
            typeAdapter.setItemChecked(position, !wasChecked);
            // Params are changed while at least one chip stays checked or when a chip was just
            // unchecked; the list then reloads below.
            SparseBooleanArray array = typeAdapter.getCheckedPositions();
            int size = array.size();
            // A click that leaves every chip unchecked still updates the params through
            // wasChecked, so the last value is removed from filterParams and not left behind.
            if (size > 0 || wasChecked) {
                Logger.d(" header checked : result   " + array.toString());
                List<FilterBean> data = typeAdapter.getData();
                if (data != null && !data.isEmpty()) {
                    FilterBean filterBean = data.get(position);
                    String key = filterBean.getParamKey();
                    String value = filterBean.getValue();
                    switch (key) {
                        case "b":
                            // wasChecked is the state before the click, so true here means the option was
                            // just unchecked and the value is removed from filterParams. The More
                            // panel gets !wasChecked, the new state, so both stay in step.
                            updateFilterParam("b", value, wasChecked);
                            updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_TYPE, value, !wasChecked);
                            break;
                        case "saleStatus":
                            updateFilterParam("saleStatus", value, wasChecked);
                            updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, value, !wasChecked);
                            break;
                        case "feature":
                            updateFilterParam("feature", value, wasChecked);
                            updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_POINT, value, !wasChecked);
                            break;
                        case "t":
                            updateFilterParam("t", value, wasChecked);
                            updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY, value, !wasChecked);
                            break;
                        case "r":
                            updateFilterParam("r", value, wasChecked);
                            updateMoreFilter(FilterMoreEnum.FILTER_NEWHOUSE_DECORATION, value, !wasChecked);
                            break;
                        case "h":
                            updateFilterParam("h", value, wasChecked);
                            updateMoreFilter(FilterMoreEnum.FILTER_MORE_HEATING, value, !wasChecked);
                            break;
                    }
                    // The analytics event uses the chip's description and is sent for both
                    // checking and unchecking.
                    AnalyticsUtil.sendQuickFilterEvent(activity, AnalyticsUtil.getHouseTypeName("NEWHOUSE"), filterBean.getDesc());
                }
            }
            // Runs even when filterParams was not changed, so the grid redraws and page 1 is
            // reloaded on every chip click.
            typeAdapter.notifyDataSetChanged();
            refreshData();
        });
        binding.headerRecyclerView.setAdapter(headerAdapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentCombineNewhouseListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters: readIntentData fills region, keyword, feature and order before setupRecycler
     * sends the first request with them.
     */
    @Override
    public void init(Activity activity) {
        this.activity = activity;
        readIntentData();
        setupListeners();
        setupRecycler();
        updateUdeskUnread();
    }

    /** Pull to refresh: page 1 again with the current filters. */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        // Every filter change and pull-to-refresh goes through here, so the next response is
        // handled as page 1 and replaces the list instead of being appended.
        currentPage = 1;
        super.refreshData();
    }

    /**
     * Called first by both onSuccess and onFailure, so the spinner stops and the load-more footer
     * is released whatever the outcome.
     */
    private void finishRefresh(SwipeRefreshView swipeRefreshLayout, ValtavanFrameLayout frameLayout) {
        swipeRefreshLayout.setRefreshing(false);
        frameLayout.showContent();
        listAdapter.loadMoreComplete();
    }

    private void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(listAdapter);
    }

    private void showLoading() {
        binding.valtavanFrameLayout.showLoading();
    }

    /** Tells how many new-house estates the filters found. */
    private void showResultCount(String count) {
        // A count of "0" shows no toast; the empty state shown by onSuccess covers that case.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            ToastCustom.showCountToast(count, activity, "个楼盘");
        }
    }

    /** "附近": the host screen checks the location permission and locates the user. */
    private void showNearItem() {
        if (activity instanceof CombineListActivityImpl) {
            ((CombineListActivityImpl) activity).filterViewNearby();
        }
    }

    /**
     * Reads the unread count for this device's push registration ID and shows it on the badge,
     * e.g. 3 shows "3"; zero or less hides the badge.
     */
    private void updateUdeskUnread() {
        String sdkToken = JPushInterface.getRegistrationID(activity);
        int unMsgCount = UdeskSDKManager.getInstance().a(activity, sdkToken);
        Logger.d(" 新房列表.UdeskSDKManager sdkToken= " + sdkToken + " setUdeskUnreadMsg:  未读消息 = " + unMsgCount);
        if (unMsgCount > 0) {
            binding.udeskServiceInclude.udeskUnreadMsgText.setVisibility(View.VISIBLE);
            binding.udeskServiceInclude.udeskUnreadMsgText.setText(String.valueOf(unMsgCount));
        } else {
            binding.udeskServiceInclude.udeskUnreadMsgText.setVisibility(View.GONE);
        }
    }

    @Override
    public void startSearch(String keyword) {
        // Stores the keyword, then opens the new-house search screen with request code 22; the
        // pick comes back in onActivityResult.
        this.keyword = keyword;
        ARouter.getInstance().build("/search/newhouse").withString("keyWord", keyword)
                .withString("search_from", SearchFromWhereEnum.NEW_HOUSE_LIST.name())
                .withString("className", SearchFromWhereEnum.NEW_HOUSE_HOME.name())
                .withSerializable("framgent_name", CombineTitleBeanEnum.NEWHOUSE)
                .navigation(activity, 22);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (22 == requestCode) {
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                if (searchDetail != null) {
                    // 清空数据
                    resetFilters();
                    binding.dropDownMenu.resetAll();
                    keyword = searchDetail.getKeyword();
                    if (data.hasExtra("dataSource")) {
                        CacheManager.setDataSource(data.getStringExtra("dataSource"));
                    }
                    // For any type other than COMMUNITY, the result's full pinyin becomes the
                    // region and is highlighted in the region menu; for COMMUNITY only the keyword
                    // is used.
                    if (!SearchTypeEnum.COMMUNITY.name().equals(searchDetail.getType())) {
                        region = searchDetail.getFullPinyin();
                        highlightRegion(region);
                    }
                    refreshData();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        UdeskSDKManager.getInstance().a((IUdeskNewMessage) null);
        super.onDestroy();
    }

    /**
     * Opens the detail screen for a listing. Split, empty and switch-suggestion items are ignored,
     * as is any item whose content is null or not a MultipleItem.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        Object obj = null;
        if (item instanceof MultipleItem) {
            obj = ((MultipleItem) item).getContent();
        }
        if (obj == null) {
            return;
        }
        if (obj instanceof HouseSplitBean || obj instanceof HouseEmptyBean || obj instanceof ChangeDataSourBean || obj instanceof ChangeHouseTypeBean) {
            // 空数据、更改数据等暂时无点击事件
        } else if (obj instanceof NewHouseDetailBean) {
            NewHouseDetailBean resultBean = (NewHouseDetailBean) obj;
            GardenDetailBean gardenBean = resultBean.getGarden();
            if (gardenBean != null) {
                // list_item_index is the adapter position minus 1 for normal results and minus 2
                // when resultType is set; position 3 gives "2" or "1".
                ARouter.getInstance().build("/newhouse/detail").withString("loupanId", gardenBean.getId())
                        .withSerializable("house_list_detail_bean", resultBean)
                        .withString("origin", AnalyticOriginEnum.NEWHOUSE_LIST.getValue())
                        .withString("temp_data_source", gardenBean.getCity())
                        .withString("list_item_index", String.valueOf(resultType == null ? position - 1 : position - 2))
                        .navigation();
                // A non-empty spread type marks a promoted listing, so the click is also reported
                // as an ad click.
                if (!TextUtils.isEmpty(resultBean.getSpreadType())) {
                    new AnalyticPresenter(this).reportAdvertise(resultBean.getAdvertiseTypeId(), NewhouseAnalyticEnum.CLICK_COUNT);
                }
            }
        }
    }


    // 监听加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the check: with pageCount 4 and currentPage 4 the next
        // value is 5, so loadMoreEnd is called and no request is sent.
        currentPage++;
        if (currentPage <= pageCount) {
            loadData();
        } else {
            listAdapter.loadMoreEnd();
        }
    }


    @Override
    public void loadData() {
        // Builds a fresh map on each call: filterParams first, then priceParams, then the named
        // fields, so on a shared key the later source wins.
        Map<String, String> param = new HashMap<>();
        if (filterParams != null) {
            param.putAll(filterParams);
        }
        if (priceParams != null) {
            param.putAll(priceParams);
        }
        // region, keyword, line, station and coordinates are put even when null or empty; the map
        // is passed through CollectionUtil.removeEmptyValues before it is sent.
        param.put("region", region);
        // Both bounds go only when the upper bound is positive: 0–0 sends nothing, and 0–300 sends
        // fromPrice 0.0 and toPrice 300.0.
        if (maxPrice > 0) {
            param.put("fromPrice", String.valueOf(minPrice));
            param.put("toPrice", String.valueOf(maxPrice));
        }
        if (maxSalePrice > 0) {
            param.put("fromSalePrice", String.valueOf(minSalePrice));
            param.put("toSalePrice", String.valueOf(maxSalePrice));
        }
        if (!TextUtils.isEmpty(houseType)) {
            param.put("b", houseType);
        }
        param.put("o", orderValue);
        param.put("keyword", keyword);
        param.put("pageSize", pageSize);
        param.put("currentPage", String.valueOf(currentPage));
        param.put("l", lineId);
        param.put("s", stationId);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        param.put("k", districtPinyin);
        // The presenter answers through this fragment's onSuccess or onFailure.
        presenter.loadNewHouseList(CollectionUtil.removeEmptyValues(param), 1);
    }

    @Override
    public <T> void onSuccess(int flag, T t) {
        // Any answer first stops the refresh spinner and load-more footer.
        finishRefresh(binding.swipeRefreshLayout, binding.valtavanFrameLayout);
        RecommendsResultBean<NewHouseDetailBean> resultBean = (RecommendsResultBean<NewHouseDetailBean>) t;
        if (resultBean != null) {
            // The page numbers come from the server, so later load-more steps continue from what
            // it reports and not only from the local count.
            currentPage = resultBean.getCurrentPage();
            pageCount = resultBean.getPageCount();
            // Must run after currentPage is set, because addAdvItems only inserts ads when
            // currentPage is 1.
            List<MultipleItem> items = buildRecommendItems(resultBean, resultBean.getRecommends(), resultBean.getList());
            if (items != null && !items.isEmpty()) {
                // Page 1 replaces the whole list and gets the hidden header item when quick
                // filters exist; later pages are appended.
                if (currentPage == 1) {
                    if (fastFilters != null && !fastFilters.isEmpty()) {
                        items.add(0, createHiddenHeaderItem());
                    }
                    listAdapter.setNewData(items);
                    // The total record count is toasted only for page 1, i.e. once per new filter
                    // or search.
                    showResultCount(String.valueOf(resultBean.getRecordCount()));
                } else {
                    listAdapter.addData(items);
                }
            } else {
                // 接口返回无数据
                ResponseFailUtils.showFailState(currentPage, listAdapter, binding.valtavanFrameLayout, KProgressLayout::showEmpty);
            }
        } else {
            // A null result body is shown as an error, while a body with no items is shown as
            // empty.
            ResponseFailUtils.showFailState(currentPage, listAdapter, binding.valtavanFrameLayout, KProgressLayout::showError);
        }
    }

    /**
     * On failure the page number goes back one step, so loading page 3 that fails leaves
     * currentPage at 2 and the next load-more asks for page 3 again.
     */
    @Override
    public void onFailure(int flag, String errorNo, String strMsg) {
        finishRefresh(binding.swipeRefreshLayout, binding.valtavanFrameLayout);
        ResponseFailUtils.showFailState(currentPage, listAdapter, binding.valtavanFrameLayout, KProgressLayout::showError);
        if (currentPage > 1) {
            currentPage--;
        }
        Logger.d("onResponsFaild:   errorMsg = [" + strMsg + "]");
    }


    @Override
    public void onStart(int flag) {
        // On request start the list views are left as they are until the request answers.
    }

    @Override
    public void onResume() {
        super.onResume();
        needRefresh = false;
        // A fresh new-message listener is registered on each resume.
        UdeskSDKManager.getInstance().a(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(final MsgNotice msgNotice) {
                // The badge update is posted to the UI thread because views may only be changed
                // there, and the callback is not assumed to run on it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUdeskUnread();
                    }
                });
                Logger.d("新房列表监听......msgNotice = " + msgNotice);
                if (msgNotice != null) {
                    Logger.d("UdeskSDKManager onNewMessage:   msgNotice = [" + msgNotice.a() + "] id = " + msgNotice.b() + " type = " + msgNotice.c());
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        String key = NewHouseListFragment.class.getName();
        // Stores cacheKeys under this fragment's class name.
        CacheManager.saveObject(cacheKeys, key);
    }

    /**
     * Clears only the string fields set by intents, search and the region/metro menus;
     * filterParams, priceParams, the price bounds and orderValue stay as they are.
     */
    protected void resetFilters() {
        region = "";
        feature = "";
        houseType = "";
        keyword = "";
        latitude = "";
        longitude = "";
        lineId = "";
        stationId = "";
    }

    /**
     * Closes the drop-down before reloading so the results are not hidden behind the open panel.
     */
    protected void applyFilterAndReload() {
        binding.dropDownMenu.close();
        refreshData();
    }

    protected void setupListeners() {
        binding.udeskServiceInclude.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUdeskService();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Reporting that the child can scroll up while the drop-down is open stops a
        // pull-to-refresh from starting under the menu.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if (binding.dropDownMenu.isShowing()) {
                    return true;
                }
                return false;
            }
        });
        binding.valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onSearchEmptyViewClick(int index) {
                Logger.d("onSearchEmptyViewClick:   flag = [" + index + "]");
                // Only action 0 of the empty view clears every menu selection and the field
                // filters and reloads.
                if (index == 0) {
                    binding.dropDownMenu.resetAll();
                    resetFilters();
                    refreshData();
                }
            }

            @Override
            public void onRetryClick() {
                super.onRetryClick();
                refreshData();
            }
        });
        NewHouseDropMenuAdapter adapter = new NewHouseDropMenuAdapter(activity);
        adapter.isSameCity();
        binding.dropDownMenu.setMenuAdapter(adapter, false);
        // Runs when the filter-menu data has loaded. It fills the chip header, shows the menu, and
        // then marks the selection passed in by the intent, which can only be done once the menu
        // views have data.
        adapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {
            @Override
            public <K> void requsetSucess(K k) {
                Logger.i("筛选视图 请求全部成功!!!!!!!!!!!!");
                CommonFilterBean result = (CommonFilterBean) k;
                if (result != null) {
                    fastFilters = result.getFastFilter();
                    // The list request and the filter request answer in either order; if the list
                    // is already shown without the type-7 marker at position 0, one is inserted so
                    // the layout matches a list loaded after the chips.
                    if (fastFilters != null && !fastFilters.isEmpty()) {
                        binding.headerRecyclerView.setVisibility(View.VISIBLE);
                        headerAdapter.addData(fastFilters);
                        List datas = listAdapter.getData();
                        if (datas != null && !datas.isEmpty()) {
                            MultipleItem item = (MultipleItem) datas.get(0);
                            if (item == null || item.getItemType() != 7) {
                                datas.add(0, createHiddenHeaderItem());
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                binding.dropDownMenu.setVisibility(View.VISIBLE);
                binding.dropDownMenu.refreshMenu();
                // restoreFilterSelection needs the filled menu views, so it must stay after
                // refreshMenu.
                restoreFilterSelection();
            }
        });
        adapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Region, district, metro line, station and nearby are mutually exclusive: each
            // location callback clears them all, then sets only its own field, so picking a
            // station after a region sends only "s".
            private void resetFilterState() {
                // 清空数据
                districtPinyin = "";
                region = "";
                lineId = "";
                stationId = "";
                latitude = "";
                longitude = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterState();
                applyFilterAndReload();
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T o) {
                super.onFilterRegionLeftListItemClickListener(position, o);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + o + "]");
                AreaFilterBean areaFilterBean = (AreaFilterBean) o;
                if (areaFilterBean != null) {
                    String name = areaFilterBean.getName();
                    // Choosing the nearby entry hands off to the host screen for locating; the
                    // results arrive later through onFilterAreaLocation.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(name)) {
                        showNearItem();
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T o, String latitude, String longitude) {
                super.onFilterAreaLocation(o, latitude, longitude);
                resetFilterState();
                AreaFilterBean areaFilterBean = (AreaFilterBean) o;
                if (areaFilterBean != null) {
                    String fullPinyin = areaFilterBean.getFullPinyin();
                    // "不限" means no limit, so the fields stay cleared and no district or
                    // coordinates are sent.
                    if (!"不限".equals(fullPinyin)) {
                        districtPinyin = fullPinyin;
                        NewHouseListFragment.this.latitude = latitude;
                        NewHouseListFragment.this.longitude = longitude;
                    }
                }
                applyFilterAndReload();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum typeEnum, String firstId, String secondId, String thirdId, String saveType, String itemTitle) {
                super.onFilterNewAreaDone(typeEnum, firstId, secondId, thirdId, saveType, itemTitle);
                resetFilterState();
                // regionType is kept so applyOnlyLookFilter can tell later whether a city-level
                // region is selected.
                region = firstId;
                regionType = saveType;
                // Picking a city-level region clears "onlyLook" and turns the More panel switch
                // off, the opposite of applyOnlyLookFilter.
                resetOnlyLookIfCity(saveType);
                applyFilterAndReload();
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                resetFilterState();
                lineId = id;
                applyFilterAndReload();
            }

            @Override
            public void onFilterMetroStation(String id, String stationName, String lat, String lon, String radius) {
                super.onFilterMetroStation(id, stationName, lat, lon, radius);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");
                resetFilterState();
                stationId = id;
                applyFilterAndReload();
            }

            @Override
            public void onFilterTypeDone(int position, String name, String value) {
                // "不限" becomes an empty string, so loadData leaves "b" out unless filterParams
                // holds it.
                if ("不限".equals(value)) {
                    value = "";
                }
                houseType = value;
                Logger.d("houseType pos  " + position + " title " + name + " value " + value);
                applyFilterAndReload();
            }

            @Override
            public <T> void onNewhouseFilterPriceDone(int position, T o, double fromPrice, double toPrice, double fromSalePrice, double toSalePrice, int dbClickTime) {
                super.onNewhouseFilterPriceDone(position, o, fromPrice, toPrice, fromSalePrice, toSalePrice, dbClickTime);
                minPrice = fromPrice;
                maxPrice = toPrice;
                minSalePrice = fromSalePrice;
                maxSalePrice = toSalePrice;
                Map<FilterMoreEnum, List<FilterBean>> map = (Map<FilterMoreEnum, List<FilterBean>>) o;
                // The price parameters are rebuilt from the panel's option map each time, not
                // merged with earlier ones.
                priceParams = ParamFactory.buildPriceParams(map);
                String title = ParamFactory.buildPriceTitle(minPrice, maxPrice, fromSalePrice, toSalePrice, dbClickTime, map, binding.dropDownMenu, true);
                binding.dropDownMenu.setCurrentTitle(title, true);
                applyFilterAndReload();
            }

            @Override
            public <T> void onFilterMoreDone(int position, T o, int checkedCount) {
                super.onFilterMoreDone(position, o, checkedCount);
                Map<FilterMoreEnum, List<FilterBean>> map = (Map<FilterMoreEnum, List<FilterBean>>) o;
                // filterParams is replaced whole here, which drops chip-only values and
                // "onlyLook", so the next two calls rebuild both from the new map.
                filterParams = ParamFactory.buildMoreParams(map);
                String title = binding.dropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(checkedCount), ")", "(");
                binding.dropDownMenu.setCurrentTitle(title, checkedCount > 0);
                // Must run after filterParams is replaced so the chips reflect exactly what the
                // More panel now selects.
                syncHeaderChecks();
                applyOnlyLookFilter();
                applyFilterAndReload();
            }

            @Override
            public <T> void onFilterOrderby(T o) {
                // A null option is ignored and does not trigger a reload.
                FilterBean fb = (FilterBean) o;
                if (fb != null) {
                    orderValue = fb.getValue();
                    applyFilterAndReload();
                }
            }
        });
    }

    protected void setupRecycler() {
        // Builds the result list. The presenter is created first because loadData at the end of
        // this method sends the first request through it.
        presenter = new NewHousePresenter(this, this);
        listAdapter = new NewhouseMultipleAdapter(new ArrayList<>());
        listAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        listAdapter.setOnLoadMoreListener(this, binding.listRecyclerView);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an ad's delete icon removes it at once and records today's date, so
                // addAdvItems leaves ads out of lists built during the rest of that day.
                if (view.getId() == com.android.qfangpalm.R.id.iv_newhouse_adv_delete) {
                    List<MultipleItem> detailBeanList = adapter.getData();
                    Logger.d(" 删除当前view position  = " + position);
                    // Guards against a position that is already gone, e.g. after a reload
                    // shortened the list.
                    if (detailBeanList == null || detailBeanList.size() <= position) {
                        return;
                    }
                    detailBeanList.remove(position);
                    listAdapter.notifyItemRemoved(position);

                    // 保存删除广告的当前日期
                    String currentDay = DateUtil.format(System.currentTimeMillis(),
                            DateUtil.DateStyle.YYYY_MM_DD.getValue());
                    PreferencesUtils.putString(activity, "list_adv_delete_tag", currentDay);
                    Logger.d(" 删除当前view position  = " + position + "  formatDate = " + currentDay);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.listRecyclerView.setLayoutManager(layoutManager);
        // Shows the back-to-top button only after the list has scrolled more than 6000 (e.g. 6001
        // shows it, 5000 does not), hides it when scrolling hides or the top is reached, and
        // slides the service entry aside during scrolling.
        binding.listRecyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                Logger.d("onHide:  ......");
                binding.returnTopView.setVisibility(View.GONE);
            }

            @Override
            public void onShow(int scrolly) {
                Logger.d("onShow:   scrolly = [" + scrolly + "]");
                if (scrolly > 6000) {
                    binding.returnTopView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTopReached(int firstVisibleItem) {
                Logger.d("firstVisibleItem:   firstVisibleItem = [" + firstVisibleItem + "]");
                if (firstVisibleItem == 0) {
                    binding.returnTopView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle slides the entry back from headerOffset to 0 and allows the next
                // gesture to start a new slide-out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.d("onScrollStateChanged:   SCROLL_STATE_IDLE = ");
                    animateHeader(headerOffset, 0);
                    scrolling = false;
                } else {
                    Logger.e("onScrollStateChanged:   我要开始滚了 = " + scrolling);
                    // Dragging then settling passes here twice; the first call starts the
                    // animation, which sets scrolling, so the second does not start another.
                    if (!scrolling) {
                        animateHeader(0, headerOffset);
                    }
                }
            }
        });
        binding.returnTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to item 0 without animation, then hides the button itself because
                // no scroll callback is relied on to do it.
                layoutManager.scrollToPositionWithOffset(0, 0);
                binding.returnTopView.setVisibility(View.GONE);
            }
        });
        // The chip grid must exist before any response arrives, since onSuccess and the filter
        // callback both use headerAdapter.
        initHeaderRecycler();
        bindRecyclerView(binding.listRecyclerView);
        // The loading view stays until finishRefresh calls showContent on the first answer.
        showLoading();
        loadData();
    }

    /**
     * Copies the launching intent's search and filter values into fields before any request is
     * sent. Where several sources set the same field, the later one wins.
     */
    protected void readIntentData() {
        Intent intent = activity.getIntent();
        loupanId = intent.getStringExtra("loupanId");
        keyword = intent.getStringExtra("keyWord");
        isSearchGardenType = intent.getBooleanExtra("isSearchGardenType", false);
        isSearchSchoolType = intent.getBooleanExtra("isSearchSchoolType", false);

        FilterIntentData intentData = new FilterIntentData(activity);
        intentData.readRegionParams(new FilterIntentData.FilterDataListener() {
            @Override
            public void onParam(String value, FilterIntentData.ParamType type) {
                switch (type) {
                    case REGION:
                        region = value;
                        break;
                    case FEATURE:
                        feature = value;
                        break;
                }
            }
        });

        orderValue = activity.getIntent().getStringExtra("house_list_order_value");
        saleStatus = activity.getIntent().getStringExtra("new_hosue_list_salestatus");
        // A non-empty "region" extra overrides the region read by readRegionParams.
        String tempRegionValue = activity.getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(tempRegionValue)) {
            region = tempRegionValue;
        }
        // Each feature reader writes the same field, so if the extra-feature reader reports a
        // value it replaces the one from readFeatureParams.
        intentData.readFeatureParams(new FilterIntentData.FilterDataListener() {
            @Override
            public void onParam(String value, FilterIntentData.ParamType type) {
                feature = value;
            }
        });
        intentData.readExtraFeatureParams(new FilterIntentData.FilterDataListener() {

            @Override
            public void onParam(String value, FilterIntentData.ParamType type) {
                feature = value;
            }
        });
    }

    /**
     * Logs an analytics event, opens the chat with the push registration ID as its token, and
     * hides the unread badge; onResume's listener shows the badge again when new messages arrive.
     */
    private void openUdeskService() {
        AnalyticsUtil.sendNewhouseServiceEvent(activity, "新房列表在线客服");
        String sdkToken = JPushInterface.getRegistrationID(activity);
        Logger.d("sdkToken:   " + sdkToken);
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.o(R.drawable.selector_qchat_sendhouse_bg)
                .p(R.color.black_33333)
                .n(10);
        UdeskSDKManager.getInstance().entryChat(activity.getApplicationContext(), builder.build(), sdkToken);
        binding.udeskServiceInclude.udeskUnreadMsgText.setVisibility(View.GONE);
    }

    /**
     * Marks the intent-provided region, feature, sale status and order in the menu views; each
     * helper does nothing for an empty value, so missing intent extras leave the defaults.
     */
    protected void restoreFilterSelection() {
        highlightRegion(region);
        // 选中特色，和房源状态
        updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_POINT, feature, true);
        updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, saleStatus, true);
        applyOrderBy(orderValue);
    }

    private void resetOnlyLookIfCity(String saveType) {
        if ("city".equalsIgnoreCase(saveType)) {
            filterParams.put("onlyLook", "");
            FilterRecycleMoreView moreView = getFilterMoreView();
            if (moreView != null) {
                moreView.setSwitchJustshenzhen(false);
            }
        }
    }

    /**
     * Checks the matching option in the order-by view at menu index 4 when that view is an
     * OrderByFilter.
     */
    private void applyOrderBy(String orderValue) {
        if (TextUtils.isEmpty(orderValue)) {
            return;
        }
        View orderByFilter = binding.dropDownMenu.getFilterView(4);
        if (orderByFilter != null && orderByFilter instanceof OrderByFilter) {
            ((OrderByFilter) orderByFilter).setCheckByvalue(orderValue);
        }
    }

    /**
     * Puts the readable name of a region value into the region menu title; the title is left as it
     * is if the value is empty, the view is not a region filter, or no name is found.
     */
    private void highlightRegion(String regionParam) {
        if (TextUtils.isEmpty(regionParam)) {
            return;
        }
        View regionFilter = binding.dropDownMenu.getFilterView(0);
        if (regionFilter == null || !(regionFilter instanceof RegionMetroMultipleFilter)) {
            return;
        }
        String title = ((RegionMetroMultipleFilter) regionFilter).getSelectionText(regionParam);
        if (!TextUtils.isEmpty(title)) {
            binding.dropDownMenu.setCheckedTitle(0, title);
        }
    }

    /**
     * 返回筛选是否展开
     */
    @Override
    public boolean isFilterShowing() {
        // Any exception, such as the binding not being inflated yet, is reported as "not showing".
        try {
            return binding.dropDownMenu.isShowing();
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public CombineTitleBeanEnum getTitleBeanEnum() {
        return CombineTitleBeanEnum.NEWHOUSE;
    }

    @Override
    public void closeFilter() {
        // Errors are printed and swallowed, so closing before the view exists does no harm to the
        // caller.
        try {
            binding.dropDownMenu.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits one comma-joined entry of filterParams. isChecked true means remove: the key is
     * dropped when value is its only value, otherwise the remaining values are joined again.
     * isChecked false means add: "1" plus "3" becomes "1,3". An empty value changes nothing.
     */
    private void updateFilterParam(String title, String value, boolean isChecked) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (isChecked) {
            // 删除多选
            String s = filterParams.get(title);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // 删除单个
            if (s.equals(value)) {
                filterParams.remove(title);
            } else {
                // Reached when the stored string differs from value, e.g. "1,3" when removing "3".
                String[] split = s.split(",");
                // 集合移除指定值，并组装成逗号分割的值
                String remainingValues = ArraysParams.joinExcluding(split, value);
                filterParams.put(title, remainingValues);
            }

        } else {
            // 组装多选
            String s = filterParams.get(title);
            if (!TextUtils.isEmpty(s)) {
                s += ("," + value);
                filterParams.put(title, s);
            } else {// 首次添加
                filterParams.put(title, value);
            }
        }
    }

    /**
     * Turns a response into list items and stores its resultType. Normal results list the
     * listings, the page-1 ad block and, if there are recommendations, a split item followed by
     * them. Otherwise only the recommendations are used, headed by a switch-type, switch-city or
     * empty item.
     */
    private List<MultipleItem> buildRecommendItems(RecommendsResultBean<NewHouseDetailBean> respons,
                                                   List<NewHouseDetailBean> recommendList,
                                                   List<NewHouseDetailBean> houseDetailBeanList) {
        List<MultipleItem> list = new ArrayList<>();
        resultType = respons.getResultType();
        // Null means normal results; listings use type 1 and recommendations type 6, after a
        // type-5 split item.
        if (resultType == null) {
            addItems(list, houseDetailBeanList, 1);
            addAdvItems(list, respons.getNewhouseListAds());
            if (recommendList != null && recommendList.size() > 0) {
                //增加分割线的footview
                list.add(new MultipleItem(5, new HouseSplitBean()));
                addItems(list, recommendList, 6);
            }
        } else {
            // With a resultType set the normal list is not used; the recommendations are shown as
            // type 1 after the heading item inserted at position 0.
            addItems(list, recommendList, 1);
            if (ResultTypeEnum.OTHERMENU == resultType) {
                //推荐类型数据
                ChangeHouseTypeBean houseTypeBean = new ChangeHouseTypeBean();
                houseTypeBean.setKeyword(keyword);
                houseTypeBean.setHouseType(respons.getRecommendMenu());
                MultipleItem item = new MultipleItem(3, houseTypeBean);
                list.add(0, item);
            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                //添加推荐城市
                ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                changeDataSourBean.setKeyword(keyword);
                changeDataSourBean.setRecommendCityList(respons.getRecommendCityList());
                MultipleItem item = new MultipleItem(2, changeDataSourBean);
                list.add(0, item);
            } else {
                //没有搜索到任何结果，添加
                HouseEmptyBean houseTypeBean = new HouseEmptyBean();
                MultipleItem item = new MultipleItem(4, houseTypeBean);
                list.add(0, item);
            }
        }
        return list;
    }

    /**
     * Inserts the ad block as a type-9 item carrying the whole ad list, only when currentPage is 1
     * and ads were returned, and not on a day on which an ad was deleted.
     */
    private void addAdvItems(List<MultipleItem> list, List<NewHouseAdvBean> ads) {
        // 广告位的显示
        // 已删除，隐藏广告
        String advDeleteDate = PreferencesUtils.getString2(activity, "list_adv_delete_tag");
        String nowDate = DateUtil.format(System.currentTimeMillis(),
                DateUtil.DateStyle.YYYY_MM_DD.getValue());
        Logger.d("advDeleteDate = [" + advDeleteDate + "], nowDate = [" + nowDate + "]");
        // The saved date and today's date use the same format, so equal strings mean the ad was
        // deleted today.
        if (!TextUtils.isEmpty(advDeleteDate) && !TextUtils.isEmpty(nowDate) && advDeleteDate.equals(nowDate)) {
            return;
        }
        // With 20 listings the block goes in at index 5 as the sixth item; with 3 listings it is
        // added at the end.
        if (currentPage == 1 && ads != null && !ads.isEmpty()) {
            if (list.size() > 5) {
                list.add(5, new MultipleItem(9, ads));
            } else {
                list.add(new MultipleItem(9, ads));
            }
        }
    }

    /**
     * Wraps each listing in a MultipleItem of the given type, in order; null or empty lists add
     * nothing.
     */
    private void addItems(List<MultipleItem> list, List<NewHouseDetailBean> recommendList, int itemType) {
        if (recommendList != null && !recommendList.isEmpty()) {
            for (int i = 0; i < recommendList.size(); i++) {
                list.add(new MultipleItem(itemType, recommendList.get(i)));
            }
        }
    }

    /**
     * Sets or clears one option in the More panel at index 3, then titles that menu from the
     * panel's total: 3 checked gives "更多(3)", and 0 resets it to "更多". An empty value changes
     * nothing.
     */
    private void updateMoreFilter(FilterMoreEnum filterMoreEnum, String value, boolean isChecked) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        View moreView = binding.dropDownMenu.getFilterView(3);
        if (moreView instanceof FilterRecycleMoreView) {
            FilterRecycleMoreView moreFilter = (FilterRecycleMoreView) moreView;
            moreFilter.selectByValue(filterMoreEnum, value, isChecked);
            int checkCount = moreFilter.getCheckCount();
            if (checkCount > 0) {
                String title = "更多" + "(" + checkCount + ")";
                binding.dropDownMenu.setCheckedTitle(3, title);
            } else {
                binding.dropDownMenu.resetTitle(3, "更多");
            }
        }
    }

    /**
     * Moves the customer-service entry along its translationX from animateY to y over 500 ms; the
     * start callback sets scrolling, which the scroll listener reads to avoid starting the
     * slide-out twice.
     */
    private void animateHeader(int animateY, int y) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.udeskServiceInclude.getRoot(), "translationX", new float[]{animateY, y});
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                scrolling = true;
                Logger.i("onAnimationStart: 动画开始了   animation = [" + scrolling + "]");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.i("onAnimationStart: 动画结束了   animation = [" + scrolling + "]");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setDuration(500L);
        animator.start();
        Logger.d("onScrollStateChanged:   " + animator.hashCode());
    }

    /**
     * Reloads the region/metro filter's data when index 0 holds one; otherwise nothing happens.
     */
    @Override
    public void showRegionFilter() {
        RegionMetroMultipleFilter metroFilter = getRegionMetroFilter();
        if (metroFilter != null) {
            metroFilter.reloadData();
        }
    }
}
