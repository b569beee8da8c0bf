/*
 * Shows a paged list of new-house listings under a drop-down filter bar, turns each filter choice
 * into request parameters and reloads from the first page. Callers must supply the external
 * drop-down menu and scroll view through setDropMenu and setScollview before loadData. loadData
 * then builds the menus and the list, creates the presenter and requests page one. Filter
 * callbacks write shared fields such as region, price, metro and order; closeAndRefresh rebuilds
 * the parameter map from them, and success turns each response into typed adapter rows. Scrolling
 * to the bottom of the outer scroll view fetches the next page until pageCount is passed.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseMultipleAdapter;
import com.valtavan.androidclient.activities.newHouse.impl.NewHousePresenter;
import com.valtavan.androidclient.pojo.base.RecommendsResultBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.androidclient.pojo.house.HouseEmptyBean;
import com.valtavan.androidclient.pojo.house.HouseSplitBean;
import com.valtavan.androidclient.pojo.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.androidclient.widgets.filter.adapter.NewHouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.androidclient.widgets.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这个类负责管理顶部过滤条件
 */
@Deprecated
public class NewHouseListRecyclerView1 extends LinearLayout
        implements
        QFRequestCallBack,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BDLocationHelper.LocationedOperateListener {
    /**
     * Bound by ButterKnife in the constructor; this inflated holder menu only mirrors the titles
     * of the external dropDownMenu, which updateDropMenuTitles copies over.
     */
    @BindView(R.id.recyclerView_listview)
    protected RecyclerView recyclerView;
    @BindView(R.id.dropDownMenu)
    protected DropDownMenu holderDropDownMenu;
    /**
     * One-based page to request; closeAndRefresh resets it to 1 and success overwrites it with the
     * page the server returned.
     */
    protected int currentPage = 1;
    /**
     * Total pages from the last response; onLoadMoreRequested stops requesting once currentPage
     * goes past it.
     */
    protected int pageCount;
    /**
     * Params from the 'more' filter panel; replaced on each confirm of that panel, and it also
     * carries the onlyLook flag.
     */
    protected Map<String, String> filterMoreParams = new HashMap<>();
    private String extraFilter;
    private final Context context;
    private NewHouseDropMenuAdapter dropMenuAdapter;
    /**
     * External menu set through setDropMenu; it must be set before loadData, because initDropMenu
     * and the scroll listener use it without a null check.
     */
    private DropDownMenu dropDownMenu;
    private CustomerNestedScrollView scrollView;
    private BaseMultiItemQuickAdapter recommendAdapter;
    private String districtName;
    /**
     * Level of the last chosen region; compared with "city" to keep the only-look switch and a
     * city-level region from both applying.
     */
    private String regionType;
    private int itemOffset;

    private int menuHeightPx = ConvertUtils.a(40.0F);
    private Map<String, String> priceParams = new HashMap<>();
    private String region;
    private String houseType;
    private String orderBy;
    private String metroLineId;
    private String metroStationId;
    /**
     * Price bounds from the price panel; getHashMap sends a pair only when its upper bound is
     * above zero.
     */
    private double minPrice;
    private double maxPrice;
    private double minSalePrice;
    private double maxSalePrice;
    private String areaPinyin;
    private String latitude;
    private String longitude;
    private NewHousePresenter presenter;
    private SkeletonScreen skeletonScreen;
    private HeaderRecycleViewCallback recycleViewCallback;
    ResultTypeEnum resultType;

    public NewHouseListRecyclerView1(Context context) {
        super(context);
        this.context = context;

        setGravity(Gravity.CENTER_VERTICAL);

        // Attaches the layout to this view, so ButterKnife.bind(this) on the next step can find
        // recyclerView_listview and dropDownMenu inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_newhouse_header_recycleview, this, true);

        ButterKnife.bind(this);
    }


    /**
     * Content view 3 of the external menu is cast to the 'more' panel without a type check, unlike
     * the region lookup below.
     */
    private FilterRecycleMoreView getFilterMore() {
        return (FilterRecycleMoreView) dropDownMenu.getContentView(3);
    }

    /**
     * Builds a fresh map on each call: more-panel and price params go in first, then the fixed
     * keys, which override any entry of the same name from those maps. Fields never set are put as
     * null values, which HashMap accepts. Example: minPrice 100 with maxPrice 0 adds no fromPrice
     * or toPrice, while maxPrice 300 adds both.
     */
    private Map<String, String> getHashMap() {
        Map<String, String> hashMap = new HashMap<>();
        if (filterMoreParams != null) {
            hashMap.putAll(filterMoreParams);
        }
        if (priceParams != null) {
            hashMap.putAll(priceParams);
        }
        hashMap.put("region", region);

        if (maxPrice > 0) {
            hashMap.put("fromPrice", String.valueOf(minPrice));
            hashMap.put("toPrice", String.valueOf(maxPrice));
        }
        if (maxSalePrice > 0) {
            hashMap.put("fromSalePrice", String.valueOf(minSalePrice));
            hashMap.put("toSalePrice", String.valueOf(maxSalePrice));
        }
        hashMap.put("b", houseType);
        hashMap.put("o", orderBy);

        // Page size is fixed at 20 per request.
        hashMap.put("pageSize", String.valueOf(20));
        hashMap.put("currentPage", String.valueOf(currentPage));
        hashMap.put("l", metroLineId);
        hashMap.put("s", metroStationId);
        hashMap.put("longitude", longitude);
        hashMap.put("latitude", latitude);
        hashMap.put("k", areaPinyin);
        return hashMap;
    }

    /**
     * Returns null when content view 0 is not the region/metro filter, so every caller checks
     * before use.
     */
    private RegionMetroMultipleFilter getRegionMetroMultipleFilter() {
        View contentView = dropDownMenu.getContentView(0);
        if (contentView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) contentView;
        } else {
            return null;
        }
    }


    /**
     * 初始化列表
     */
    private SkeletonScreen initRecyclerView() {
        // The adapter's own load-more callback does nothing; paging is driven by the scroll view
        // listener set further down.
        recommendAdapter = new NewhouseMultipleAdapter(new ArrayList());
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recommendAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the outer scroll view, so the
        // outer view's position decides both paging and menu visibility.
        recyclerView.setNestedScrollingEnabled(false);
        scrollView.setOnScrollListener(new CustomerNestedScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int y, int oldY) {
                // Shows the external menu once the scroll offset reaches this view's top; above
                // that it is INVISIBLE and so still keeps its layout space.
                if (y >= getTop()) {
                    dropDownMenu.setVisibility(View.VISIBLE);
                } else {
                    dropDownMenu.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 滚动到底部时加载下一页
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Maximum scroll offset is the child height minus the viewport height. Example: a
                // 2000px child in an 800px viewport gives 1200, and a page is requested only when
                // scrollY equals exactly 1200.
                int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                Logger.d("onScrollChange: scrollY =+" + scrollY + "  height = " + height);
                if (scrollY == height) {
                    onLoadMoreRequested();
                }
            }
        });

        return skeletonScreen;
    }


    @Override
    public void empty(int requestCode) {
        // Empty and failed responses only end the adapter's loading state; the rows already shown
        // stay as they are.
        finishLoadMore();
    }

    @Override
    public void fail(int requestCode, String errMsg, String exception) {
        finishLoadMore();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are forwarded only when a callback has been set; otherwise they are dropped.
        if (recycleViewCallback != null) {
            recycleViewCallback.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested:   ");
        // Increments before the check, so the request asks for the next page. Example: with
        // pageCount 3 and currentPage 3, the page becomes 4, no request is made and the adapter is
        // told there is no more data.
        currentPage++;
        if (currentPage <= pageCount) {
            requestList();
        } else {
            recommendAdapter.loadMoreEnd();
        }
    }

    public void setDropMenu(DropDownMenu dropMenu) {
        this.dropDownMenu = dropMenu;
    }

    public void setRecycleViewCallback(HeaderRecycleViewCallback callback) {
        this.recycleViewCallback = callback;
    }

    public void setScollview(CustomerNestedScrollView nestedScrollView) {
        this.scrollView = nestedScrollView;
    }

    @Override
    public <T> void success(int requestCode, T result) {

        // Only a first-page response hides the skeleton placeholder, and only if one exists.
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.hide();
        }
        finishLoadMore();

        // Every request code is treated as a list response and cast without a check.
        RecommendsResultBean<NewHouseDetailBean> data = (RecommendsResultBean<NewHouseDetailBean>) result;
        if (data != null) {
            // The server's page numbers replace the local ones, so later load-more steps count
            // from what was actually returned.
            currentPage = data.getCurrentPage();
            pageCount = data.getPageCount();
            List<MultipleItem> multipleItems = buildItems(data, data.getRecommends(), data.getList());
            // With no rows the method returns before touching the adapter, so a first-page reload
            // that yields nothing leaves the previous rows visible.
            if (multipleItems == null || multipleItems.isEmpty()) {
                return;
            }

            // Page 1 replaces the adapter data; any later page is appended to it.
            if (currentPage == 1) {
                recommendAdapter.setNewData(multipleItems);
            } else {
                recommendAdapter.addData(multipleItems);
            }
        }
    }


    /**
     * 只看深圳
     */
    private void applyOnlyLookFilter() {
        FilterRecycleMoreView iFilterMore = getFilterMore();
        if (iFilterMore != null) {
            boolean onlyLookShenzhen = iFilterMore.isSwitchJustshenzhen();
            Logger.d("onlyLookShenzhen ==   " + onlyLookShenzhen);
            // Runs after onFilterMoreDone has replaced filterMoreParams, so the flag added here
            // goes into the new map that the following request reads.
            if (onlyLookShenzhen) {
                filterMoreParams.put("onlyLook", String.valueOf(onlyLookShenzhen));
                // 如果是城市
                if ("city".equalsIgnoreCase(regionType)) {
                    RegionMetroMultipleFilter v = getRegionMetroMultipleFilter();
                    if (v != null) {
                        v.setmMidCurrentCheckedPos(0, 0);
                        region = "";
                        dropDownMenu.setPositionIndicatorText(0, "区域");
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the parameters from the current fields and passes them, converted by
     * CollectionUtil.mapToList, to the presenter, which was created with this view as its
     * callback.
     */
    private void requestList() {
        Map<String, String> hashMap = getHashMap();
        List data = CollectionUtil.mapToList(hashMap);
        presenter.loadHouseList(data, 1);
    }

    private void initDropMenu() {
        // The holder menu is set up first so updateDropMenuTitles has a target; the real menu's
        // adapter has startNewHouseRequest called before it is attached.
        initHolderMenu();
        dropMenuAdapter = new NewHouseDropMenuAdapter(context);
        dropMenuAdapter.startNewHouseRequest();
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
        dropDownMenu.setFixTabaIndicator(com.yongchun.library.R.color.white);

        dropMenuAdapter.setSimpleRequestListener(new DropMenuAdapterSimpleRequestListener() {
            @Override
            public <K> void requsetSucess(K result) {
                Logger.i("筛选视图 请求全部成功!!!!!!!!!!!!");
                NewHouseFilterBean newHouseFilterBean = (NewHouseFilterBean) result;
                // Container views are added only after the filter data request reports success.
                dropDownMenu.addContainerViews();
            }
        });

        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterTypeDone(int position, String name, String value) {
                // The 'no limit' choice (不限) is turned into an empty house type before the reload.
                value = "不限".equals(value) ? "" : value;
                houseType = value;
                Logger.d("houseType pos  " + position + " title " + name + " value " + value);

                closeAndRefresh();
            }

            @Override
            public <T> void onFilterMoreDone(int position, T result, int count) {
                super.onFilterMoreDone(position, result, count);

                Map map = (Map) result;
                // Replaces the whole map, so earlier more-panel params, including onlyLook, are
                // gone unless the new map has them; applyOnlyLookFilter below re-adds the flag
                // when the switch is on.
                filterMoreParams = ParamFactory.generateNewHouseMore(map);
                String topText = dropDownMenu.getCurrentTitle();
                // The tab title is the current title plus the count, formatted by
                // TextHelper.formatWithAffixes with the two bracket affixes; count > 0 is passed
                // to setCurrentIndicatorText as its flag.
                String newTitle = topText + TextHelper.formatWithAffixes(String.valueOf(count), ")", "(");

                dropDownMenu.setCurrentIndicatorText(newTitle, count > 0);
                noop();
                applyOnlyLookFilter();
                closeAndRefresh();
            }

            @Override
            public <T> void onNewhouseFilterPriceDone(int pos, T result, double minPrice, double maxPrice,
                                                      double minSalePrice, double maxSalePrice, int count) {
                super.onNewhouseFilterPriceDone(pos, result, minPrice, maxPrice, minSalePrice, maxSalePrice, count);

                // Kept in fields because getHashMap reads them to add fromPrice/toPrice and
                // fromSalePrice/toSalePrice on every request.
                NewHouseListRecyclerView1.this.minPrice = minPrice;
                NewHouseListRecyclerView1.this.maxPrice = maxPrice;
                NewHouseListRecyclerView1.this.minSalePrice = minSalePrice;
                NewHouseListRecyclerView1.this.maxSalePrice = maxSalePrice;
                Map map = (Map) result;
                priceParams = ParamFactory.generateNewHousePrice(map);
                // Rent bounds come from the fields just set and sale bounds from the parameters;
                // both hold the same values at this point.
                String newTige = ParamFactory.makeTitle(
                        NewHouseListRecyclerView1.this.minPrice, NewHouseListRecyclerView1.this.maxPrice,
                        minSalePrice, maxSalePrice, count,
                        map, dropDownMenu, true);
                dropDownMenu.setCurrentIndicatorText(newTige, true);
                closeAndRefresh();
            }

            @Override
            public <T> void onFilterOrderby(T result) {
                FilterBean filterBean = (FilterBean) result;
                // A null choice leaves the order and the list unchanged; otherwise its value
                // becomes the "o" parameter.
                if (filterBean != null) {
                    String orderByResult = filterBean.getValue();
                    orderBy = orderByResult;
                    closeAndRefresh();
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T result, String latitude, String longitude) {
                super.onFilterAreaLocation(result, latitude, longitude);
                // Area, region, metro line, metro station and coordinates form one location
                // choice: each location callback clears them all before setting its own, so
                // picking a metro line drops an area chosen earlier.
                clearFilterParams();
                AreaFilterBean o = (AreaFilterBean) result;
                if (o != null) {
                    String fullPinyin = o.getFullPinyin();
                    // Choosing the 'no limit' area (不限) leaves everything cleared, so the list
                    // reloads without any location filter.
                    if (!"不限".equals(fullPinyin)) {
                        areaPinyin = fullPinyin;
                        NewHouseListRecyclerView1.this.latitude = latitude;
                        NewHouseListRecyclerView1.this.longitude = longitude;
                    }
                }
                closeAndRefresh();
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                clearFilterParams();
                metroLineId = id;

                closeAndRefresh();
            }

            @Override
            public void onFilterMetroStation(String id, String stationName, String id1, String id2, String stationCoor) {
                super.onFilterMetroStation(id, stationName, id1, id2, stationCoor);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");
                clearFilterParams();
                metroStationId = id;
                closeAndRefresh();
            }


            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum regionMetroType, String metroType, String id, String id1, String value, String betweenGuide) {
                super.onFilterNewAreaDone( regionMetroType,  metroType,  id, id1,  value,  betweenGuide);
                clearFilterParams();
                // The region id arrives in the metroType argument and its level in value; a
                // city-level region turns the only-look filter off.
                region = metroType;
                regionType = value;
                resetOnlyLook(value);

                closeAndRefresh();
            }


            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T result) {
                super.onFilterRegionLeftListItemClickListener(position, result);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + result + "]");
                AreaFilterBean o = (AreaFilterBean) result;
                if (o != null) {
                    String value = o.getName();
                    // Only the 'near' entry needs location: with permission it starts locating
                    // only if no city is cached under current_select_city, and without permission
                    // it shows the explanation dialog. No list request is made here.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(value)) {
                        int i = ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACCESS_FINE_LOCATION);
                        if (PackageManager.PERMISSION_GRANTED == i) {
                            // 已有权限
                            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject("current_select_city");
                            if (cityInfoBean == null) {
                                new BDLocationHelper().startLocation(context.getApplicationContext(), NewHouseListRecyclerView1.this);
                            }
                        } else {
                            Logger.d("没有权限的情况...弹出说明框");
                            NewHouseListRecyclerView1.this.showPermissionDialog("楼盘");
                        }
                    }
                }
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearFilterParams();
                closeAndRefresh();

            }

            // Sets every location-type parameter to an empty string; price, type, order and
            // more-panel params are kept.
            private void clearFilterParams() {
                areaPinyin = "";
                NewHouseListRecyclerView1.this.region = "";
                metroLineId = "";
                metroStationId = "";
                latitude = "";
                longitude = "";
            }
        });
    }


    /**
     * The holder menu gets its own adapter but no listeners, so it only shows the titles copied
     * from the external menu.
     */
    private void initHolderMenu() {
        NewHouseDropMenuAdapter holderDropMenuAdapter =
                new NewHouseDropMenuAdapter(context);
        holderDropDownMenu.setMenuAdapter(holderDropMenuAdapter, false);
        holderDropDownMenu.setFixTabaIndicator(com.yongchun.library.R.color.white);
    }

    protected void finishLoadMore() {
        // Ends the adapter's loading-more state; every response calls this, whether it succeeded
        // or not.
        recommendAdapter.loadMoreComplete();
    }

    protected void updateDropMenuTitles() {
        // Copies each non-empty tab title from the external menu to the holder menu at the same
        // index; the loop bound comes from the external adapter's menu count.
        int menuCount = dropMenuAdapter.getMenuCount();
        for (int index = 0; index < menuCount; index++) {
            String currentTitle = dropDownMenu.getCurrentTitle(index);
            if (!TextUtils.isEmpty(currentTitle)) {
                if (holderDropDownMenu != null) {
                    holderDropDownMenu.setPositionIndicatorText(index, currentTitle);
                }
            }
        }
    }

    private void resetOnlyLook(String value) {
        // 如果是城市
        if ("city".equalsIgnoreCase(value)) {
            filterMoreParams.put("onlyLook", "");
            FilterRecycleMoreView iFilterMore = getFilterMore();
            if (iFilterMore != null) {
                iFilterMore.setSwitchJustshenzhen(false);
            }
        }
    }

    /**
     * Refreshes the region/metro panel, if it is present, after the user declines location in the
     * dialog.
     */
    protected void notifyRegionFilter() {
        RegionMetroMultipleFilter v = getRegionMetroMultipleFilter();
        if (v != null) {
            v.notifyDataChanged();
        }
    }

    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
    }


    public void loadData() {
        // Order matters: menus before the list, and the presenter before the first request; the
        // context must be an Activity, or the cast throws ClassCastException.
        initDropMenu();
        initRecyclerView();
        presenter = new NewHousePresenter((Activity) context, this);
        // This first request uses page 1 and whatever filter fields are set, most of them still
        // null here.
        presenter.loadHouseList(CollectionUtil.mapToList(getHashMap()), 1);
    }

    /**
     * Closing the menu refreshes the titles and requests the list again from the first page.
     */
    protected void closeAndRefresh() {
        dropDownMenu.close();
        updateDropMenuTitles();
        // Resets to page 1 before requestList, because getHashMap reads currentPage and success
        // replaces the rows only on page 1.
        currentPage = 1;
        requestList();
    }


    /**
     * Receives the list item clicks that onItemClick forwards.
     */
    public interface HeaderRecycleViewCallback {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onLoadMore();

    }


    /**
     * Turns a response into adapter rows. Without a result type, houses come first as type 1,
     * then, if recommendations exist, a type 5 split row and the recommendations as type 6. With a
     * result type the house list is not used: recommendations become type 1 and one header goes to
     * index 0, type 3 with the suggested menu for OTHERMENU, type 2 with recommended cities for
     * OTHERCITY, otherwise an empty-state type 4. Example: 3 houses and 2 recommendations with no
     * type give 6 rows.
     */
    private List<MultipleItem> buildItems(RecommendsResultBean<NewHouseDetailBean> data, List recommends, List houses) {
        List<MultipleItem> list = new ArrayList<>();
        resultType = data.getResultType();
        if (resultType == null) {
            addItems(list, houses, 1);
            if (recommends != null && recommends.size() > 0) {
                MultipleItem splicei = new MultipleItem(5, new HouseSplitBean());
                list.add(splicei);
                addItems(list, recommends, 6);
            }
        } else {
            addItems(list, recommends, 1);

            if (ResultTypeEnum.OTHERMENU == resultType) {
                ChangeHouseTypeBean houseTypeInfo = new ChangeHouseTypeBean();
                houseTypeInfo.setHouseType(data.getRecommendMenu());
                MultipleItem itemType = new MultipleItem(3, houseTypeInfo);
                list.add(0, itemType);
            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                changeDataSourBean.setRecommendCityList(data.getRecommendCityList());
                MultipleItem itemSearchCity = new MultipleItem(2, changeDataSourBean);
                list.add(0, itemSearchCity);
            } else {
                HouseEmptyBean emptyBean = new HouseEmptyBean();
                MultipleItem itemEmpty = new MultipleItem(4, emptyBean);
                list.add(0, itemEmpty);
            }
        }


        return list;
    }

    /**
     * Wraps each element, in order, in a MultipleItem of the given type; null or empty input adds
     * nothing.
     */
    private void addItems(List<MultipleItem> itemList, List houses, int type) {
        if (houses == null || houses.isEmpty()) return;
        for (int i = 0; i < houses.size(); i++) {
            itemList.add(new MultipleItem(type, houses.get(i)));
        }
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        // Hands the fix to BDLocationHelper.updateLocationData; the list is not reloaded here.
        BDLocationHelper.updateLocationData(context, bdLocation);
    }

    /**
     * 告知用户定位信息 的目的 并且获取定位权限
     */
    protected void showPermissionDialog(String typeName) {
        Logger.d("showRationaleDialog:   s = [" + typeName + "]");
        // The resource string is a format pattern, and typeName fills its placeholder.
        String msg = String.format(context.getString(R.string.dialog_permission_content), typeName);
        Dialog dialogRequestPermission =
                new CustomerDialog.Builder(context)
                        .setTitle(context.getString(R.string.dialog_ttitle_open_location))
                        .setMessage(msg)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                requestLocationPermission();
                                dialog.dismiss();
                            }
                        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining and cancelling both refresh the region panel so the
                                // user can pick an area instead.
                                notifyRegionFilter();
                                dialog.dismiss();
                            }
                        }).create();
        dialogRequestPermission.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyRegionFilter();
            }
        });
        // Touching outside the dialog does not dismiss it.
        dialogRequestPermission.setCanceledOnTouchOutside(false);
        dialogRequestPermission.show();
    }

    private void noop() {
    }


}
