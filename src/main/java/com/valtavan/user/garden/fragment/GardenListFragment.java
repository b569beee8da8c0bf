/*
 * Shows a paged, filterable list of residential gardens as one tab of a combined screen, and opens
 * a garden or new-house detail page when a row is tapped. initWithActivity reads the intent
 * extras, builds the drop-down filter menu, list adapter and GardenPresenter, and restores saved
 * filters before the first loadData. loadData either refreshes a per-city list of garden ids, when
 * the stored copy is more than a day old, or requests the list directly. The presenter answers
 * through onStart, onSuccess and onFailure: index 1 for the garden list and index 2 for the id
 * list. Each filter callback writes request fields and filterCache, then reloads from page 1.
 * onSuccess turns each page into adapter rows, adding notice rows and ads.
 */
package com.valtavan.user.garden.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.combine.ResponseFailUtils;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.databinding.FragmentCombineGardenListBinding;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.garden.QFGardenMultipleItem;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.baidu.location.BDLocation;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.SearchFilterUtils;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.HidingScrollListener;
import com.valtavan.baselibrary.widget.SetCheckedInterface;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.filter.adapter.GardenDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.garden.adapter.QFGardenRecyclerViewMultipleAdapter;
import com.valtavan.user.garden.impl.GardenPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GardenListFragment extends BaseCombineFragment implements QFRequestCallBack, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Logger tag, used only when the filter menu fails to load its conditions.
     */
    private static final String logTag = "QFGardenRecyclerViewListActivity";

    /**
     * Builds the fragment with its tab position stored under "fragment_index" in the arguments
     * bundle.
     */
    public static BaseCombineFragment newInstance(int fromIndex) {
        BaseCombineFragment fragment = new GardenListFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_index", fromIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in setupViews with a mode string that picks the menu layout; isNormalMenu and onStop
     * compare its isSameCity() result with "garden_list_noamrl".
     */
    private GardenDropMenuAdapter dropMenuAdapter;

    /**
     * Set only by the nearby-area filter and cleared by every other region choice; sent as request
     * parameters.
     */
    private String longitude;
    private String latitude;

    private String area;

    private FragmentCombineGardenListBinding binding;
    private LinearLayoutManager layoutManager;

    /**
     * Each filter field holds one request value, and null or empty means no filter.
     * buildRequestParams sends them under short keys, for example houseType as "t" and buildingAge
     * as "a".
     */
    private String houseType;
    private String buildingAge;
    private String sortOrder;
    private String price;
    private String maxPrice;
    private String minPrice;
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms; loadData refreshes the cached garden ids
     * once their stored time is older than this.
     */
    private static long cacheExpireMillis = 24 * 60 * 60 * 1000;
    /**
     * Route of the screen that opened the list. "/school/detail" and "/metro/detail" select the
     * school and metro menu, in which the type and age tabs sit one place lower.
     */
    private String className;
    private GardenPresenter presenter;

    private String schoolId;
    private String searchPinyin;
    private String metroLineId;
    private String schoolName;
    private String areaPinyin;
    private String metroStationId;
    /**
     * Set by buildItems from each page; null means a normal result.
     */
    private ResultTypeEnum resultType;
    /**
     * Chosen filters keyed by label ("区域", "房屋价格", "地铁站" and so on). Written by saveFilter, read
     * back by applyFilterCache and saved in onStop.
     */
    private HashMap<String, FilterBean> filterCache = new HashMap<>();

    /**
     * The same set is handed to the adapter through setItemSet, so ids added in onItemClick are
     * visible to it.
     */
    private HashSet<String> readGardenIds;

    private Activity activity;
    private BaseQuickAdapter listAdapter;
    /**
     * Filled with the sort options that the menu adapter passes to requestOrderList.
     */
    private List<FilterBean> filterBeans;
    /** The page asked for (the server's current page once it answers), and the number of pages. */
    private int currentPage = 1;
    private int pageCount = 1;
    /** Category of gardens asked for ("c"); none: every category. */
    private String categoryCode;

    /**
     * Reloads the region view at tab 0 when that tab holds a RegionMetroMultipleFilter; other tab
     * layouts are left alone.
     */
    private void collapseRegionFilter() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    /**
     * 刷新全部小区
     */
    private void refreshGardens() {
        // The id list arrives in onSuccess with index 2, which stores it with a new timestamp and
        // then calls requestGardens. A start or failure with index 2 also falls through to
        // requestGardens.
        presenter.loadCachedGardenIds();
    }

    /**
     * 刷新小区列表
     */
    private void requestGardens() {
        // Results come back through onSuccess with index 1, and currentPage decides whether they
        // replace or extend the list.
        presenter.loadGardenList(buildRequestParams());
    }

    /**
     * 列表滚动到顶部
     */
    private void scrollToTop() {
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Uses the same reload as a filter choice: the menu closes, currentPage goes back to 1 and
        // loadData runs.
        resetAndReload(-1, "");
    }

    /**
     * 重置筛选条件
     */
    private void clearFilterViews() {
        // Tabs 1, 2 and 3 are the price, type and more views. The instanceof checks let a menu
        // without those views at those positions pass without casting errors.
        collapseRegionFilter();

        View priceView = binding.dropDownMenu
                .getFilterView(1);
        if (priceView instanceof MultipulRecycleView) {
            ((MultipulRecycleView) priceView).clearSelection();
        }

        View purposeView = binding.dropDownMenu
                .getFilterView(2);
        if (purposeView instanceof MultipulRecycleView) {
            ((MultipulRecycleView) purposeView).clearSelection();
        }

        View moreView = binding.dropDownMenu
                .getFilterView(3);
        if (moreView instanceof FilterRecycleMoreView) {
            ((FilterRecycleMoreView) moreView).reset();
        }
    }

    /**
     * 是否普通菜单
     */
    private boolean isNormalMenu() {
        // True only for the normal menu built for unshielded cities; the school/metro and
        // shielded-city menus do not restore or save filterCache.
        return dropMenuAdapter != null && "garden_list_noamrl".equals(dropMenuAdapter.isSameCity());
    }

    /**
     * Shows the "filters restored" bar at the top of the list. Its clear button drops every
     * restored filter, both in memory and in SearchFilterUtils storage.
     */
    private void showFilterCacheHeader() {
        final View headerRoot = binding.gardenListFilterCache.getRoot();
        headerRoot.setVisibility(View.VISIBLE);
        headerRoot.findViewById(R.id.tv_filter_cache_clear)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The filter fields are cleared before refreshData, so the new request
                        // carries no filters; the views and stored cache are cleared after it.
                        headerRoot.setVisibility(View.GONE);
                        listAdapter.removeAllHeaderView();
                        binding.dropDownMenu.resetTabTexts();
                        resetFilterParams();
                        refreshData();
                        filterCache.clear();
                        clearFilterViews();

                        SearchFilterUtils.clearFilterCache("garden_list_search_filter_cache_");
                        Logger.d("onClick:   filterCacheHeader = 移除筛选缓存.");
                    }
                });

        // A second header is added to the list itself. It is removed after 5000 ms, and the bar is
        // hidden at the same time, unless the clear button ran first.
        final View cacheHeaderView = getLayoutInflater()
                .inflate(R.layout.item_sale_house_filter_cache, null);
        listAdapter.addHeaderView(cacheHeaderView);
        cacheHeaderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                headerRoot.setVisibility(View.GONE);
                listAdapter.removeHeaderView(cacheHeaderView);
            }
        }, 5000);
    }

    /**
     * 构建请求参数
     */
    private HashMap<String, String> buildRequestParams() {
        // Joins the cached ids with commas and no trailing comma: ["11","12","13"] gives
        // "11,12,13". A missing or empty array leaves the builder empty.
        String[] cacheGardens = (String[]) CacheManager
                .readObject(CacheManager.getCity() + "cacheGardenIds");
        StringBuilder gardensIds = new StringBuilder();
        if (cacheGardens != null && cacheGardens.length > 0) {
            for (int i = 0; i < cacheGardens.length; i++) {
                gardensIds.append(cacheGardens[i]).append(i == cacheGardens.length - 1 ? "" : ",");
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("area", area);
        map.put("t", houseType);
        map.put("a", buildingAge);
        map.put("o", sortOrder);
        map.put("p", price);
        map.put("fromPrice", minPrice);
        map.put("toPrice", maxPrice);
        map.put("internalId", schoolId);
        map.put("l", metroLineId);
        map.put("s", metroStationId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("k", areaPinyin);
        map.put("n", String.valueOf(currentPage));
        map.put("c", categoryCode);
        map.put("keyword", keyword);
        // The cached ids are sent only when every filter value is empty and at least one id
        // exists. The page number and categoryCode are not part of this check, so for example page
        // 3 with no filters still sends gardenIds.
        if (TextUtils.isEmpty(area)
                && TextUtils.isEmpty(houseType)
                && TextUtils.isEmpty(buildingAge)
                && TextUtils.isEmpty(sortOrder)
                && TextUtils.isEmpty(price)
                && TextUtils.isEmpty(minPrice)
                && TextUtils.isEmpty(maxPrice)
                && TextUtils.isEmpty(metroLineId)
                && TextUtils.isEmpty(metroStationId)
                && TextUtils.isEmpty(longitude)
                && TextUtils.isEmpty(latitude)
                && TextUtils.isEmpty(areaPinyin)
                && TextUtils.isEmpty(keyword)
                && TextUtils.isEmpty(schoolId)
                && !TextUtils.isEmpty(gardensIds.toString())) {
            map.put("gardenIds", gardensIds.toString());
        }
        return map;
    }

    /**
     * The school id from the intent becomes the "internalId" request value until resetFilterParams
     * clears it.
     */
    private void readIntentExtras() {
        className = activity.getIntent().getStringExtra("className");
        schoolId = activity.getIntent().getStringExtra("schoolId");
        schoolName = activity.getIntent().getStringExtra("schoolName");
    }

    /**
     * Returns null when tab 0 is not a RegionMetroMultipleFilter. Every caller checks for null
     * before use.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View filterView = binding.dropDownMenu.getFilterView(0);
        if (filterView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) filterView;
        }
        return null;
    }

    /**
     * The order matters: the menu adapter must exist before setMenuAdapter and the listeners, the
     * list adapter before the presenter's answers, and filterCache must be restored before
     * loadData so that the first request already carries the saved filters.
     */
    private void setupViews() {
        binding.dropDownMenu.setVisibility(View.VISIBLE);

        // Coming from a school or metro page shows the reduced menu. From a metro page the
        // intent's station id becomes the first request's "s" value.
        if ("/school/detail".equals(className) || "/metro/detail".equals(className)) {
            dropMenuAdapter = new GardenDropMenuAdapter(activity, "from_school_and_metro");
            dropMenuAdapter.showMenu();
            if ("/metro/detail".equals(className)) {
                metroStationId = activity.getIntent().getStringExtra("metro_station_id");
            }
        } else {
            // Shielded cities get the menu without ordering. It also counts as not normal, so its
            // filters are neither restored nor saved.
            if (ShieldUtil.isShieldedCity(activity, CacheManager.getCity())) {
                dropMenuAdapter = new GardenDropMenuAdapter(activity, "garden_list_no_orderby");
            } else {
                dropMenuAdapter = new GardenDropMenuAdapter(activity, "garden_list_noamrl");
            }
            initDropMenu();
        }

        binding.dropDownMenu.setMenuAdapter(dropMenuAdapter, false);

        dropMenuAdapter.setRequestListener(new DropMenuAdapterRequestListener() {
            @Override
            public void requestError() {
                Logger.t(logTag).e("请求筛选条件错误...");
            }

            @Override
            public void requestSuccess() {
                binding.dropDownMenu.setVisibility(View.VISIBLE);
                binding.dropDownMenu.refreshMenu();
                applyFilterIntentData();
            }

            @Override
            public <T> void requestOrderList(List<T> data) {
                filterBeans = (List<FilterBean>) data;
            }
        });
        readGardenIds = loadReadGardenIds();
        // Starts empty; rows arrive through setNewData or addData in onSuccess.
        listAdapter = new QFGardenRecyclerViewMultipleAdapter(null);
        ((QFGardenRecyclerViewMultipleAdapter) listAdapter)
                .setItemSet(readGardenIds);
        listAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        listAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        listAdapter.setOnItemClickListener(this);

        // The cast requires the host activity to implement LifecycleOwner, or this line throws
        // ClassCastException.
        presenter = new GardenPresenter((LifecycleOwner) activity, this);

        initRecyclerView(binding.recyclerView);

        if (isNormalMenu()) {
            // Fills filterCache and the request fields before loadData, without touching the
            // views, which are not populated yet; showFilterCacheHeader then tells the user that
            // filters were restored.
            HashMap<String, FilterBean> filterCache = SearchFilterUtils
                    .getFilterCache("garden_list_search_filter_cache_");

            if (filterCache != null && !filterCache.isEmpty()) {
                this.filterCache.putAll(filterCache);
                applyFilterCache(false);
                showFilterCacheHeader();
            }
        }

        loadData();
    }

    /**
     * Clears every filter request field, the search keyword and the school id, but not
     * categoryCode, filterCache or the menu views. Callers reset those separately when needed.
     */
    protected void resetFilterParams() {
        searchPinyin = "";
        area = "";
        keyword = "";
        latitude = "";
        longitude = "";
        metroLineId = "";
        metroStationId = "";
        areaPinyin = "";
        houseType = "";
        buildingAge = "";
        price = "";
        minPrice = "";
        maxPrice = "";
        schoolId = "";
        minPrice = "";
        sortOrder = "";

    }

    /**
     * Returns the set stored in CacheManager under this class's name, or a new empty set when
     * nothing is stored, so callers never get null.
     */
    protected HashSet<String> loadReadGardenIds() {
        HashSet<String> garden_ids = (HashSet<String>) CacheManager
                .readObject(GardenListFragment.class.getName());
        if (garden_ids != null) {
            return garden_ids;
        }
        return new HashSet<String>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 33 is the request code openSearch passes to navigation, so this handles the search
            // page's result. Any other code is ignored.
            case 33:
                if (Activity.RESULT_OK == resultCode) {
                    SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                    if (searchDetail != null) {
                        // A search replaces all filters. The keyword and the result's full pinyin
                        // are both sent, the pinyin as "area", and tab 0 is relabelled to match.
                        resetFilterParams();
                        binding.dropDownMenu.resetSelections();
                        keyword = searchDetail.getKeyword();
                        searchPinyin = searchDetail.getFullPinyin();
                        area = searchPinyin;
                        updateRegionSelection(searchPinyin);
                        refreshData();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are QFGardenMultipleItem wrappers. Anything else, or an item without content, is
        // ignored.
        Object object = adapter.getItem(position);
        if (object == null) {
            return;
        }
        Object realObject = null;
        if (object instanceof QFGardenMultipleItem) {
            QFGardenMultipleItem multipleItem = (QFGardenMultipleItem) object;
            realObject = multipleItem.getContent();
        }
        if (realObject == null) {
            return;
        }

        // Split, empty and change-type or change-source rows are notices and do nothing when
        // tapped.
        if (realObject instanceof HouseSplitBean ||
                realObject instanceof HouseEmptyBean
                || realObject instanceof ChangeDataSourBean
                || realObject instanceof ChangeHouseTypeBean
        ) {

        } else if (realObject instanceof GardenDetailBean) {
            GardenDetailBean datasBean = (GardenDetailBean) realObject;
            String loupanId = datasBean.getId();
            String city = CacheManager.getCity();
            // Read ids are prefixed with the city, so city "sz" and id "123" are stored as
            // "sz123", keeping equal ids in different cities apart.
            readGardenIds.add(city + loupanId);
            ARouter.getInstance().build("/garden/detail").withString("loupanId", loupanId).withString("referer", "garden_list").navigation();

        } else if (realObject instanceof NewHouseDetailBean) {
            GardenDetailBean gardenBean = ((NewHouseDetailBean) realObject).getGarden();
            if (gardenBean != null) {
                // Ad rows report a click count before opening the new-house page, passing the
                // garden's own city as the data source.
                AnalyticPresenter analyticPresenter = new AnalyticPresenter(this);
                analyticPresenter.sendAnalytic(gardenBean.getId(), NewhouseAnalyticEnum.CLICK_COUNT);
                ARouter.getInstance().build("/newhouse/detail").withString("loupanId", gardenBean.getId()).withString("temp_data_source", gardenBean.getCity()).navigation();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the check. At page 3 of 3 it becomes 4, which is more than
        // pageCount, so no request is sent and the adapter shows the end of the list.
        currentPage += 1;
        if (currentPage <= pageCount) {
            requestGardens();
        } else {
            Logger.i("onLoadMoreRequested:   loadMoreEnd");
            listAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the normal menu saves filterCache, which matches the restore in setupViews.
        if (dropMenuAdapter != null && "garden_list_noamrl".equals(dropMenuAdapter.isSameCity())) {
            SearchFilterUtils.saveFilterCache(filterCache, "garden_list_search_filter_cache_");
        }
    }

    protected void initDropMenu() {
        dropMenuAdapter.showMenu();
    }

    /**
     * Called when the menu's conditions have loaded.
     */
    protected void applyFilterIntentData() {
        Logger.d("setFilterIntentData:   ");

        if (isNormalMenu()) {
            applyFilterCache(true);
        }
    }

    protected void initListeners() {
        binding.swiperefreshlayout.setOnRefreshListener(this);
        binding.swiperefreshlayout
                .setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                    @Override
                    public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent,
                                                    @androidx.annotation.Nullable View child) {
                        // Reporting that the child can scroll up while the menu is open stops
                        // SwipeRefreshLayout from starting a pull-to-refresh.
                        if (binding.dropDownMenu.isShowing()) {
                            return true;
                        }
                        return false;
                    }
                });

        binding.qfangframelayout
                .setKProgressClickListener(new SimpleProgressClickListener() {
                    @Override
                    public void onRetryClick() {
                        // Retrying from the error view reloads page 1 with the current filters.
                        super.onRetryClick();
                        refreshData();
                    }
                });

        binding.tvReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                binding.tvReturnTop.setVisibility(View.GONE);
            }
        });

        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Area, nearby, metro line and metro station are exclusive. Each region callback
            // clears all of them before setting its own, then hands filterCache to
            // SearchFilterUtils.updateFilterCache under the list's cache key.
            private void resetRegionParams() {
                area = "";
                areaPinyin = "";
                metroLineId = "";
                metroStationId = "";
                latitude = "";
                longitude = "";
                SearchFilterUtils.updateFilterCache(filterCache, "garden_list_search_filter_cache_");
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetRegionParams();
                refreshList();
            }

            @Override
            public void onFilterTypeDone(int dropMenuIndex, String title, String data, String regionId) {
                // "不限" clears that menu's value and its cache entry. The type and age tabs are 2
                // and 3 in the normal menu, 1 and 2 in the school and metro menu.
                if ("不限".equals(data)) {
                    int typeIndex = ("/school/detail".equals(className) || "/metro/detail".equals(className)) ? 1 : 2;
                    if (typeIndex == dropMenuIndex) {
                        houseType = "";
                        filterCache.remove("房屋用途");
                    } else if (typeIndex + 1 == dropMenuIndex) {
                        buildingAge = "";
                        filterCache.remove("楼龄");
                    }
                } else {
                    // In the school and metro menu the choice changes the request field but is not
                    // saved to filterCache, since that menu is neither restored nor saved.
                    if ("/school/detail".equals(className) || "/metro/detail".equals(className)) {
                        if (1 == dropMenuIndex) {
                            houseType = data;
                        } else if (2 == dropMenuIndex) {
                            buildingAge = data;
                        }
                    } else {
                        if (2 == dropMenuIndex) {
                            houseType = data;
                            saveFilter("房屋用途", title, data);
                        } else if (3 == dropMenuIndex) {
                            buildingAge = data;
                            saveFilter("楼龄", title, data);
                        }
                    }

                    Logger.d("小区 mHouseType " + houseType + " mBuildingAge " + buildingAge);
                }
                resetAndReload(dropMenuIndex, title);
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int pos, T model) {
                super.onFilterRegionLeftListItemClickListener(pos, model);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + pos + "], item = ["
                        + model + "]");
                AreaFilterBean filterBean = (AreaFilterBean) model;
                if (filterBean != null) {
                    String areaName = filterBean.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(areaName)) {
                        requestLocation();
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T data, String latitude, String longitude) {
                super.onFilterAreaLocation(data, latitude, longitude);
                resetRegionParams();
                AreaFilterBean filterBean = (AreaFilterBean) data;
                if (filterBean != null) {
                    String key = filterBean.getFullPinyin();
                    if (!"不限".equals(key)) {
                        areaPinyin = key;
                        GardenListFragment.this.latitude = latitude;
                        GardenListFragment.this.longitude = longitude;
                        saveFilter("区域-附近", filterBean.getName(), key);
                    }
                }
                refreshList();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String name, String value, String parentName,
                                         String parentValue, String subPos) {
                super.onFilterNewAreaDone(type, name, value, parentName, parentValue, subPos);
                Logger.d(name + " " + value);
                resetRegionParams();

                area = name;
                saveFilter("区域", value, name);
                refreshList();
            }

            @Override
            public void onFilterMetroLine(String metroLineId, String metroLineName) {
                super.onFilterMetroLine(metroLineId, metroLineName);
                resetRegionParams();
                GardenListFragment.this.metroLineId = metroLineId;
                refreshList();

                saveFilter("地铁线", metroLineName, metroLineId);
            }

            @Override
            public void onFilterMetroStation(String metroStationId, String metroStationName, String subPos,
                                               String lineName, String lineId) {
                super.onFilterMetroStation(metroStationId, metroStationName, subPos, lineName, lineId);
                resetRegionParams();
                GardenListFragment.this.metroStationId = metroStationId;
                refreshList();

                saveFilter("地铁线站对应线路", lineName, lineId);
                saveFilter("地铁站", metroStationName, metroStationId);
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean filterBean = (FilterBean) item;
                if (filterBean != null) {
                    sortOrder = filterBean.getValue();
                    refreshList();
                }
            }

            @Override
            public void onFilterPriceDone(int pos1, int pos2, String price1, String price2, String price3,
                                        String priceLabel) {
                super.onFilterPriceDone(pos1, pos2, price1, price2, price3, priceLabel);
                price = "";
                minPrice = "";
                maxPrice = "";
                filterCache.remove("房屋最低价");
                filterCache.remove("房屋最高价");
                filterCache.remove("房屋价格");

                if (!"不限".equals(price2)) {
                    price = price2;
                    saveFilter("房屋价格", priceLabel, price);
                }
                refreshList();
            }

            @Override
            public void onFilterPriceCustom(int dividerPos, String lowPrice, String hPrice, String highPrice) {
                super.onFilterPriceCustom(dividerPos, lowPrice, hPrice, highPrice);
                price = "";
                minPrice = "";
                maxPrice = "";
                filterCache.remove("房屋最低价");
                filterCache.remove("房屋最高价");
                filterCache.remove("房屋价格");
                if (!"不限".equals(lowPrice)) {
                    minPrice = hPrice;
                    maxPrice = highPrice;
                    saveFilter("房屋最低价", minPrice, minPrice);
                    saveFilter("房屋最高价", maxPrice, maxPrice);
                    refreshList();
                }
            }

        });

        binding.recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onTopReached(int curPos) {

            }

            @Override
            public void onShow(int pos) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void loadData() {
        // For example, ids stored 25 hours ago are 90,000,000 ms old, more than the 86,400,000 ms
        // limit, so the ids are fetched before the list; ids stored 2 hours ago go straight to
        // requestGardens.
        long cacheTime = MySharedPreferences.getLong(activity,
                CacheManager.getCity() + "cacheGardenIdsTime");
        // 缓存过期
        if (System.currentTimeMillis() - cacheTime > cacheExpireMillis) {
            refreshGardens();
        } else {
            requestGardens();
        }
    }

    /**
     * Needs both ends. For "100" and "300" the price tab reads "100-300万元" and the price view is
     * set to that range.
     */
    private void showPriceRange(String minPrice, String maxPrice) {
        if (TextUtils.isEmpty(minPrice) || TextUtils.isEmpty(maxPrice)) {
            return;
        }
        MultipulRecycleView priceView = (MultipulRecycleView) binding.dropDownMenu.getFilterView(1);
        if (priceView != null) {
            priceView.setPriceRange(minPrice, maxPrice);
            String priceText = minPrice + "-" + maxPrice + "万元";
            binding.dropDownMenu.setTabText(1, priceText);
        }
    }

    /**
     * Nothing happens when both values are empty. Otherwise the region view works out the label
     * for tab 0, and an empty label leaves the tab text as it was.
     */
    private void updateRegionFilter(String areaPinyin, String metroLineId) {
        if (TextUtils.isEmpty(areaPinyin) && TextUtils.isEmpty(metroLineId)) {
            return;
        }

        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            String title = regionFilter.resolveSelection(areaPinyin, metroLineId);
            if (!TextUtils.isEmpty(title)) {
                binding.dropDownMenu.setTabText(0, title);
            }
        }
    }

    private void updateMetroLine(String metroLineId) {
        updateRegionFilter(null, metroLineId);
    }

    /**
     * Ticks the price option whose value equals the given value. The tab then shows the menu title
     * with a count when more than one option is ticked, for example "Price(2)", or else the ticked
     * option's description if it has one.
     */
    private void updateSelectedFilter(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        MultipulRecycleView priceView = (MultipulRecycleView) binding.dropDownMenu.getFilterView(1);
        if (priceView != null) {
            priceView.selectMatching(value,
                    (MultipulRecycleView.IntentTitle<FilterBean>) (position, filter) -> value.equals(filter.getValue()), true);
            int checkCount = priceView.getCheckItemCount();
            String title = dropMenuAdapter.getTitle(1);
            if (checkCount > 1) {
                title = title + "(" + checkCount + ")";
            } else {
                FilterBean filterBean = (FilterBean) priceView.getFirstCheckItem();
                if (filterBean != null && !TextUtils.isEmpty(filterBean.getDesc())) {
                    title = filterBean.getDesc();
                }
            }
            binding.dropDownMenu.setTabText(1, title);
        }
    }

    /**
     * Uses the region view's display text for the given pinyin; an empty result leaves tab 0
     * unchanged.
     */
    private void updateRegionSelection(String areaPinyin) {
        if (TextUtils.isEmpty(areaPinyin)) {
            return;
        }
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            String title = regionFilter.getRegionDisplayText(areaPinyin);
            if (!TextUtils.isEmpty(title)) {
                binding.dropDownMenu.setTabText(0, title);
            }
        }
    }

    @Override
    public <T> void onSuccess(int index, T result) {
        if (index == 1) {
            finishLoading(binding.swiperefreshlayout, binding.qfangframelayout);
            RecommendsResultBean<GardenDetailBean> bean = (RecommendsResultBean<GardenDetailBean>) result;
            if (bean != null) {
                currentPage = bean.getCurrentPage();
                pageCount = bean.getPageCount();
                List<QFGardenMultipleItem> list = buildItems(bean, bean.getRecommends(),
                        bean.getList());
                // Page 1 replaces the list and scrolls to the top; an empty page 1 shows the empty
                // view. Later pages are appended, and the total count is shown only for page 1.
                if (currentPage == 1) {
                    scrollToTop();
                    listAdapter.setNewData(list);
                    if (list == null || list.isEmpty()) {
                        binding.qfangframelayout.showEmpty();
                    }
                    showRecordCount(String.valueOf(bean.getRecordCount()));
                } else {
                    listAdapter.addData(list);
                }
            } else {
                // A null result is treated as a failure for the current page and shown with the
                // error view.
                ResponseFailUtils.handleFail(currentPage, listAdapter,
                        binding.qfangframelayout, KProgressLayout::showError);
            }
        } else if (2 == index) {
            // Index 2 is the id list. The timestamp and ids are stored per city, and the list
            // request that follows can then send them as "gardenIds".
            String[] gardenIds = (String[]) result;
            MySharedPreferences.saveLong(activity,
                    CacheManager.getCity() + "cacheGardenIdsTime",
                    System.currentTimeMillis());
            CacheManager.writeObject(gardenIds, CacheManager.getCity() + "cacheGardenIds");
            requestGardens();
        }
    }
    @Override
    public boolean isFilterExpanded() {
        try {
            return binding.dropDownMenu.isShowing();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void closeFilter() {
        try {
            binding.dropDownMenu.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CombineTitleBeanEnum getTitleEnum() {
        return CombineTitleBeanEnum.GARDEN;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCombineGardenListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Reads the stored cache rather than the in-memory map and restores each entry into its
     * request field. With apply set to true it also ticks the matching options and relabels the
     * tabs. Entries whose bean is null are skipped.
     */
    private void applyFilterCache(boolean apply) {
        HashMap<String, FilterBean> cache = SearchFilterUtils.getFilterCache("garden_list_search_filter_cache_");
        if (cache == null || cache.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, FilterBean>> entries = cache.entrySet();
        for (Map.Entry<String, FilterBean> entry : entries) {
            String key = entry.getKey();
            FilterBean filterBean = entry.getValue();
            if (filterBean == null) {
                continue;
            }
            String value = filterBean.getValue();
            Logger.i(" 筛选缓存    key:   " + key +
                    "  filterBean= " + filterBean.getDesc() + " value = " + filterBean.getValue());
            switch (key) {
                case "区域-附近":
                    areaPinyin = value;
                    if (apply) {
                        updateRegionSelection(value);
                    }
                    break;
                case "区域":
                    area = value;
                    if (apply) {
                        updateRegionSelection(value);
                    }
                    break;
                case "房屋用途":
                    houseType = value;
                    if (apply) {
                        applyCheckedValues(houseType, data -> updateFilterText(data, 2));
                    }
                    break;
                case "楼龄":
                    buildingAge = value;
                    if (apply) {
                        applyCheckedValues(buildingAge, data -> updateFilterText(data, 3));
                    }
                    break;
                case "房屋价格":
                    price = value;
                    if (apply) {
                        applyCheckedValues(price, data -> updateSelectedFilter(data));
                    }
                    break;
                // A custom price needs both ends. The minimum entry restores the range only when
                // the maximum entry exists, and the maximum entry on its own does nothing.
                case "房屋最低价":
                    minPrice = value;
                    FilterBean maxPriceBean = cache.get("房屋最高价");
                    if (maxPriceBean != null) {
                        maxPrice = maxPriceBean.getValue();
                        if (apply) {
                            applyCheckedValues(minPrice, data -> showPriceRange(minPrice, maxPrice));
                        }
                    }
                    break;
                case "房屋最高价":
                    break;
                case "地铁线":
                    metroLineId = value;
                    if (apply) {
                        updateMetroLine(value);
                    }
                    break;
                // A station is restored together with its line from the paired entry. Without that
                // entry only the station id is set and the views are not updated.
                case "地铁站":
                    metroStationId = value;
                    FilterBean lineBean = cache.get("地铁线站对应线路");
                    if (lineBean != null) {
                        metroLineId = lineBean.getValue();
                        if (apply) {
                            updateRegionFilter(metroStationId, metroLineId);
                        }
                    }
                    break;
                case "地铁线站对应线路":
                    break;
            }
        }
    }

    @Override
    public void initWithActivity(Activity activity) {
        this.activity = activity;
        readIntentExtras();
        setupViews();
        initListeners();
    }

    @Override
    public void onStart(int index) {
        if (1 == index) {
            finishLoading(binding.swiperefreshlayout, binding.qfangframelayout);
            ResponseFailUtils.handleFail(currentPage, listAdapter,
                    binding.qfangframelayout, KProgressLayout::showEmpty);
        } else if (2 == index) {
            requestGardens();
        }
    }

    @Override
    public void onFailure(int index, String code, String errorMessage) {
        if (1 == index) {
            finishLoading(binding.swiperefreshlayout, binding.qfangframelayout);
            ResponseFailUtils.handleFailWithMessage(currentPage, listAdapter,
                    binding.qfangframelayout, errorMessage, KProgressLayout::showError);
        } else if (2 == index) {
            requestGardens();
        }
    }

    /**
     * Marks every position already present in the list's checked array as checked, then marks pos
     * as checked too.
     */
    protected void checkListItem(int pos, ListView list) {
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                continue;
            } else {
                checked.put(checked.keyAt(i), true);
            }
        }
        list.getHeaderViewsCount();
        checked.put(pos, true);
    }

    /**
     * No type or age filter shows the plain empty view; otherwise the search-empty view is shown.
     */
    protected void updateEmptyState(String houseType, String buildingAge) {
        if (TextUtils.isEmpty(houseType) && TextUtils.isEmpty(buildingAge)) {
            binding.qfangframelayout.showEmpty();
        } else {
            binding.qfangframelayout.showSearchEmptyView();
        }
    }

    /**
     * Every filter choice ends here: the menu closes and page 1 is loaded through loadData, so an
     * expired id cache is refreshed first.
     */
    private void resetAndReload(int menuIndex, String title) {
        binding.dropDownMenu.close();
        currentPage = 1;
        loadData();
    }

    @Override
    public void openSearch(String keyword) {
        this.keyword = keyword;
        ARouter.getInstance().build("/search/garden")
                .withString("property", "APARTMENT")
                .withString("keyWord", keyword)
                .withString("search_from", SearchFromWhereEnum.GARDEN_HOUSE_LIST.name())
                .withString("className", activity.getComponentName().getClassName())
                .navigation(activity, 33);
    }

    /**
     * A null resultType means a normal page built from list. Otherwise the recommendations are
     * shown under one leading notice row: change type for OTHERMENU, change city for OTHERCITY,
     * and an empty-result row for anything else.
     */
    private List<QFGardenMultipleItem> buildItems(RecommendsResultBean<GardenDetailBean> bean,
                                                  List recommends,
                                                  List list) {

        List<QFGardenMultipleItem> items = new ArrayList<>();
        resultType = bean.getResultType();

        if (resultType == null) { // 正常数据
            addItems(items, list, QFGardenMultipleItem.TYPE_NORMAL_GARDEN_ITEM);
        } else {
            addItems(items, recommends, QFGardenMultipleItem.TYPE_NORMAL_GARDEN_ITEM);
            if (ResultTypeEnum.OTHERMENU == resultType) {
                ChangeHouseTypeBean changeHouseTypeBean = new ChangeHouseTypeBean();
                changeHouseTypeBean.setKeyword(keyword);
                changeHouseTypeBean.setHouseType(bean.getRecommendMenu());

                QFGardenMultipleItem item = new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_CHANGE_HOUSE_ITEM,
                        changeHouseTypeBean);
                items.add(0, item);
            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                changeDataSourBean.setKeyword(keyword);
                changeDataSourBean.setRecommendCityList(bean.getRecommendCityList());
                QFGardenMultipleItem item = new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM,
                        changeDataSourBean);
                items.add(0, item);
            } else {
                HouseEmptyBean emptyBean = new HouseEmptyBean();
                QFGardenMultipleItem item = new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_EMPTY,
                        emptyBean);
                items.add(0, item);
            }
        }

        // Ads are added only to a non-empty page 1, and at most two are used unless the page has
        // five rows or fewer.
        if (!items.isEmpty()) {
            ArrayList<NewHouseDetailBean> adlists = bean.getNewHouseAdList();

            if (adlists != null && !adlists.isEmpty() && 1 == currentPage) {
                // With two or more ads and at most 5 rows, all ads are appended. With 6 to 9 rows,
                // the first ad goes to index 4 and the second to the end: 7 rows become 9. With 10
                // or more, the ads go to 4 and then 9, so 12 rows become 14.
                if (adlists.size() > 1) {
                    if (items.size() <= 5) {
                        for (int i = 0; i < adlists.size(); i++) {
                            items.add(new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(i)));
                        }
                    } else {
                        if (items.size() < 10) {
                            items.add(4,
                                    new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(0)));
                            items.add(new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(1)));
                        } else {
                            items.add(4,
                                    new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(0)));
                            items.add(9,
                                    new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(1)));
                        }
                    }
                } else {
                    // A single ad goes to index 4 when there are more than 5 rows, otherwise to
                    // the end.
                    if (items.size() > 5) {
                        items.add(4,
                                new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(0)));
                    } else {
                        items.add(new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, adlists.get(0)));
                    }
                }
            }
        }
        return items;
    }

    /**
     * Wraps each element with the given row type and does nothing for a null or empty list.
     */
    private void addItems(List<QFGardenMultipleItem> items, List list, int itemType) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            items.add(new QFGardenMultipleItem(itemType, list.get(i)));
        }
    }

    /**
     * Like updateSelectedFilter but for any tab index; the predicate also ticks each matching
     * position directly. Two ticked options give "Title(2)", and one gives its description if it
     * has one.
     */
    private void updateFilterText(String value, int menuIndex) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String title = dropMenuAdapter.getTitle(menuIndex);
        View customeView = binding.dropDownMenu.getFilterView(menuIndex);
        if (customeView instanceof MultipulRecycleView) {
            MultipulRecycleView filterView = (MultipulRecycleView) customeView;
            filterView.selectMatching(value, (MultipulRecycleView.IntentTitle<FilterBean>) (position, filter) -> {
                if (value.equals(filter.getValue())) {
                    filterView.setItemChecked(position, true);
                    return true;
                }
                return false;
            }, true);
            int checkCount = filterView.getCheckItemCount();
            if (checkCount > 1) {
                title = title + "(" + checkCount + ")";
            } else {
                FilterBean filterBean = (FilterBean) filterView.getFirstCheckItem();
                if (filterBean != null && !TextUtils.isEmpty(filterBean.getDesc())) {
                    title = filterBean.getDesc();
                }
            }
            binding.dropDownMenu.setTabText(menuIndex, title);
        }
    }

    /**
     * Splits comma-separated values: "1,3" calls onChecked with "1" and then "3", "1" calls it
     * once, and an empty or null string never calls it.
     */
    private void applyCheckedValues(String rawValues, SetCheckedInterface onChecked) {
        if (!TextUtils.isEmpty(rawValues)) {
            if (rawValues.contains(",")) {
                String[] values = rawValues.split(",");
                for (int i = 0; i < values.length; i++) {
                    onChecked.onChecked(values[i]);
                }
            } else {
                onChecked.onChecked(rawValues);
            }
        }
    }

    /**
     * Stores the entry with a null fourth argument. Callers pass the display text as title and the
     * request value as value.
     */
    private void saveFilter(@NonNull String key, String title, String value) {
        SearchFilterUtils.putFilterCondition(filterCache,
                key, title, value, null);
    }

    /** Pull to refresh: page 1 again with the current filters. */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPage = 1;
        super.refreshData();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Stops the pull-to-refresh spinner and clears the progress layout's loading state before a
     * result is shown.
     */
    private void finishLoading(SwipeRefreshLayout swipeRefreshLayout, KProgressLayout frameLayout) {
        swipeRefreshLayout.setRefreshing(false);
        frameLayout.cancelAll();
    }

    /** Tells how many gardens the filters found. */
    private void showRecordCount(String count) {
        // An empty count or "0" shows no toast; "12" shows a toast saying that 12 gardens were
        // found.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            NToast.shortToast(activity, "共找到" + count + "个小区");
        }
    }

    /** "附近": locates the user (the location is kept for the nearby filter). */
    private void requestLocation() {
        // The location result is only stored through BDLocationHelper.updateLocationData; this
        // method does not change the list's request fields.
        new BDLocationHelper().startLocation(activity.getApplicationContext(), new BDLocationHelper.LocationedOperateListener() {
            @Override
            public void onLocationResult(BDLocation bdLocation) {
                BDLocationHelper.updateLocationData(activity, bdLocation);
            }
        });
    }

    @Override
    public void showRegionFilter() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }
}
