/*
 * Shows a paged list of new housing projects under a filter menu, inside a scroll view that the
 * host supplies. The host passes in the floating DropDownMenu and the scroll view, then calls
 * initAndLoad. Each filter callback stores its choice in fields of this view and ends in
 * refreshFilterMenu, which resets to page 1 and sends the parameters merged by getHashMap to the
 * presenter. Responses arrive through the QFRequestCallBack methods, which turn them into typed
 * MultipleItem rows that replace or extend the adapter's data. Scrolling to the bottom of the
 * scroll view asks for the next page, up to the page count the server last reported.
 */
package com.valtavan.user.newhouse.widget;

import android.Manifest;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.NewHouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;
import com.valtavan.user.newhouse.R;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseMultipleAdapter;
import com.valtavan.user.newhouse.presenter.NewHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新房列表：顶部筛选菜单 + 分页加载的楼盘列表
 */
@Deprecated
public class NewHouseListRecyclerView1 extends LinearLayout implements QFRequestCallBack, BaseQuickAdapter
        .OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BDLocationHelper.LocationedOperateListener {

    private final Context context;
    @BindView(R.id.recyclerView_listview)
    protected RecyclerView recyclerView;
    /**
     * Placeholder menu inside this layout. It only mirrors the tab titles of dropDownMenu (see
     * syncDropMenuTitles) and has its own adapter instance.
     */
    @BindView(R.id.dropDownMenu)
    protected DropDownMenu holderDropDownMenu;
    private SkeletonScreen skeletonScreen;
    /**
     * Holds the typed rows. onSuccess replaces them on page 1 and appends to them on later pages.
     */
    private BaseMultiItemQuickAdapter adapter;
    private int spacing;
    private CustomerNestedScrollView scrollView;

    /**
     * The working filter menu, set by the host through setDropMenu. It gets the filter adapter and
     * is shown or hidden as the page scrolls, so it must be set before initAndLoad.
     */
    private DropDownMenu dropDownMenu;
    private NewHouseDropMenuAdapter dropMenuAdapter;

    private NewHousePresenter presenter;
    private String regionId;
    /**
     * Level of the chosen metro area. The value "city" keeps the onlyLook flag and a city-level
     * region selection apart.
     */
    private String regionType;
    private String areaPinyin; //点击区域的全拼
    private String houseType;
    private int itemHeight = ConvertUtils.a(40);
    /**
     * Page count from the last successful response. It stays zero until then, so a load-more
     * request before the first response ends loading instead of sending a request.
     */
    protected int pageCount;
    private String filterValue;
    private String sortField;
    /**
     * One-based page to request next. refreshFilterMenu resets it, onLoadMoreRequested advances
     * it, onSuccess overwrites it with the server's value and onFailure steps it back.
     */
    protected int currentPage = 1;

    /**
     * 地铁地区选项的经纬度
     */
    private String latitude;
    private String longitude;
    /**
     * 地铁相关参
     */
    private String lineId;
    private String stationId;

    /**
     * Parameters from the "more" tab. onFilterMore replaces the whole map each time, and it also
     * carries the onlyLook flag.
     */
    protected Map<String, String> filterParams = new HashMap<>();
    /**
     * Price bounds from the price tab. getHashMap sends each from/to pair only when its upper
     * bound is above zero.
     */
    private double fromPrice, toPrice, fromSalePrice, toSalePrice;
    /**
     * Price parameters built from the checked price options. The whole map is replaced on each
     * price selection.
     */
    private Map<String, String> extraParams = new HashMap<>();

    private String keyword;
    /**
     * Result kind of the last response. Null means normal filter results; any other value selects
     * a fallback layout in buildMultipleItems.
     */
    ResultTypeEnum resultType;
    private HeaderRecycleViewCallback callback;


    /**
     * Inflates the layout into this view before binding, because the binding looks up recyclerView
     * and holderDropDownMenu among the inflated children and throws if either is missing.
     */
    public NewHouseListRecyclerView1(Context context) {
        super(context);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_newhouse_header_recycleview, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Tab index 3 holds the "more" panel. The cast fails with ClassCastException if another view
     * type sits there, and a null view comes back as null.
     */
    private FilterRecycleMoreView getFilterMore() {
        return (FilterRecycleMoreView) dropDownMenu.getFilterView(3);
    }


    /**
     * Builds the parameters for the current page. The "more" map goes in first, then the price
     * extras, then the fixed keys, so a fixed key overrides the same key from either map. Fixed
     * keys are added even when their field is null or empty.
     */
    private Map<String, String> getHashMap() {
        Map<String, String> map = new HashMap<>();
        if (filterParams != null) {
            map.putAll(filterParams);
        }
        if (extraParams != null) {
            map.putAll(extraParams);
        }
        map.put("region", regionId);
        // Example: fromPrice 0 and toPrice 300 send both bounds. toPrice 0 sends neither bound,
        // even when fromPrice is 200.
        if (toPrice > 0) {
            map.put("fromPrice", String.valueOf(fromPrice));
            map.put("toPrice", String.valueOf(toPrice));
        }
        if (toSalePrice > 0) {
            map.put("fromSalePrice", String.valueOf(fromSalePrice));
            map.put("toSalePrice", String.valueOf(toSalePrice));
        }
        map.put("b", houseType);
        map.put("o", filterValue);
        // Page size is fixed at 20 here and does not follow any field.
        map.put("pageSize", String.valueOf(20));
        map.put("currentPage", String.valueOf(currentPage));
        map.put("l", lineId);
        map.put("s", stationId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("k", areaPinyin);
        return map;
    }


    /**
     * Tab 0 may hold another view type, in which case this returns null and callers must check.
     */
    private RegionMetroMultipleFilter getRegionMetroMultipleFilter() {
        View regionMetroView = dropDownMenu.getFilterView(0);
        if (regionMetroView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) regionMetroView;
        }
        return null;
    }


    /**
     * The list does not scroll on its own: nested scrolling is off, and the outer scroll view's
     * listeners drive the menu and paging. scrollView must therefore be set before this runs.
     */
    private SkeletonScreen initRecyclerView() {
        adapter = new NewhouseMultipleAdapter(new ArrayList<MultipleItem>());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Shows the floating menu once the scroll offset passes this view's top. The comparison
        // uses scrollY, the vertical offset.
        scrollView.setOnScrollListener(new CustomerNestedScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY) {
                if (scrollY >= getTop()) {
                    dropDownMenu.setVisibility(View.VISIBLE);
                } else {
                    dropDownMenu.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Second listener on the same scroll view, used for paging.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll range is the child's height minus the viewport's height. For content
                // 3000 px tall in a 1000 px view the range is 2000, and only a scrollY of exactly
                // 2000 requests the next page.
                int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                Logger.d("onScrollChange: scrollY =+" + scrollY + "  height = " + height);
                // 滚动到底部时加载下一页
                if (scrollY == height
                        ) {
                    onLoadMoreRequested();
                }
            }
        });

        return skeletonScreen;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (callback != null) {
            callback.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested:   ");
        if (++currentPage <= pageCount) {
            loadPage();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public void setDropMenu(DropDownMenu dropMenu) {
        this.dropDownMenu = dropMenu;
    }

    public void setRecycleViewCallback(HeaderRecycleViewCallback recycleViewCallback) {
        this.callback = recycleViewCallback;
    }

    /**
     * Supplies the outer scroll view whose listeners drive menu visibility and paging. It is
     * needed before initAndLoad.
     */
    public void setScollview(CustomerNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Host hooks for list events. Item taps reach onItemClick.
     */
    public interface HeaderRecycleViewCallback {

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onHeaderRefresh();
    }

    /**
     * Runs right after onFilterMore replaces filterParams, so the onlyLook flag goes into the
     * fresh map. When the switch is on and the region is city level, the region filter returns to
     * its first entry and regionId is emptied. resetOnlyLookForCity does the reverse when a city
     * region is picked.
     */
    private void applyOnlyLookFilter() {
        FilterRecycleMoreView view = getFilterMore();
        if (view != null) {
            boolean onlyLookShenzhen = view.isSwitchJustshenzhen(); // 查看深圳
            Logger.d("onlyLookShenzhen ==   " + onlyLookShenzhen);
            if (onlyLookShenzhen) {
                filterParams.put("onlyLook", String.valueOf(onlyLookShenzhen));
                if ("city".equalsIgnoreCase(regionType)) {
                    RegionMetroMultipleFilter regionMetroMultipleFilter = getRegionMetroMultipleFilter();
                    if (regionMetroMultipleFilter != null) {
                        regionMetroMultipleFilter.setSelection(0, 0);
                        regionId = "";
                        dropDownMenu.setTabTitle(0, "区域");
                    }
                }
            }
        }
    }


    /**
     * 分页默认一页20条数据
     */
    private void loadPage() {
        // Sends the parameters built from the current fields. currentPage must already point at
        // the wanted page.
        presenter.requestNewHouseList(CollectionUtil.toParamMap(getHashMap()), 1);
    }


    /**
     * Needs dropDownMenu from setDropMenu. The placeholder menu is set up first with its own
     * adapter, then the working menu gets the filter adapter. Every filter callback below that
     * stores a selection ends in refreshFilterMenu; the left region column only checks location
     * access.
     */
    private void initFilterMenu() {
        initHolderDropMenu();

        dropMenuAdapter = new NewHouseDropMenuAdapter(context);
        dropMenuAdapter.initFilterData();
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
        dropDownMenu.setFixTabaIndicator(R.color.white);

        dropMenuAdapter.setOnRequestListener(new DropMenuAdapterSimpleRequestListener() {

            @Override
            public <K> void onDataLoaded(K response) {
                Logger.i("筛选视图 请求全部成功!!!!!!!!!!!!");
                CommonFilterBean filterBean = (CommonFilterBean) response;
                // Redraws the menu once the adapter reports that its filter data has loaded.
                dropDownMenu.refreshMenu();
            }
        });


        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Location filters (area, metro line, metro station and coordinates) replace each
            // other. Each location callback clears them all before storing its own value, so only
            // one reaches the request. The house type, price, more and sort callbacks leave them
            // as they are.
            private void clearSelections() {
                areaPinyin = "";
                regionId = "";
                //地铁相关参
                lineId = "";
                stationId = "";
                latitude = "";
                longitude = "";
            }

            @Override
            public void onFilterDone() {
                super.onFilterDone();
                clearSelections();
                refreshFilterMenu();
            }

            @Override
            public <T> void onFilterRegionLeftListItemClick(int pos, T condition) {
                super.onFilterRegionLeftListItemClick(pos, condition);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + pos + "], item = [" + condition + "]");
                AreaFilterBean item = ((AreaFilterBean) condition);
                if (item != null) {
                    String regionName = item.getName();
                    // 点附近，判断权限
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(regionName)) {
                        if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, Manifest.permission
                                .ACCESS_FINE_LOCATION)) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showRationaleDialog("楼盘");
                            return;
                        }
                        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getCache(CacheManager.Keys.LOCATION_CITY);
                        if (cityInfoBean == null) {
                            //点附近才定位
                            BDLocationHelper locationHelper = new BDLocationHelper();
                            locationHelper.startLocation(context.getApplicationContext(), NewHouseListRecyclerView1.this);
                        }
                    }
                }
            }

            @Override
            public <T> void onFilterRegionRightListItemClick(T condition, String latitude, String longitude) {
                super.onFilterRegionRightListItemClick(condition, latitude, longitude);

                clearSelections();

                AreaFilterBean bean = ((AreaFilterBean) condition);
                if (bean != null) {
                    String fullPinyin = bean.getFullPinyin();
                    // The "不限" entry leaves the area and coordinates empty after clearSelections.
                    if (!"不限".equals(fullPinyin)) {
                        //点击区域才传
                        areaPinyin = fullPinyin;
                        // Qualified with the outer class because the parameters shadow the fields.
                        NewHouseListRecyclerView1.this.latitude = latitude;
                        NewHouseListRecyclerView1.this.longitude = longitude;
                    }
                }


                refreshFilterMenu();
            }

            // 以下是地铁的
            @Override
            public void onFilterMetroArea(RegionMetroTypeEnum rmte, String areaId, String areaName, String firstRegionId,
                                          String regionType, String secondRegionId) {
                super.onFilterMetroArea(rmte, areaId, areaName, firstRegionId, regionType, secondRegionId);

                clearSelections();


                // clearSelections also empties regionId, so it must run before regionId is set
                // here.
                regionId = areaId;
                NewHouseListRecyclerView1.this.regionType = regionType;

                // A city-level area turns the onlyLook switch off and blanks its parameter.
                resetOnlyLookForCity(regionType);

                refreshFilterMenu();
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineId + "], lineName = [" + lineName + "]");

                clearSelections();

                NewHouseListRecyclerView1.this.lineId = lineId;
                refreshFilterMenu();
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationName, String areaId, String
                    latitude, String longitude) {
                super.onFilterMetroStation(stationId, stationName, areaId, latitude, longitude);
                Logger.d("onFilterMetroStation:   id = [" + stationId + "], stationName = [" + stationName + "]");

                clearSelections();
                NewHouseListRecyclerView1.this.stationId = stationId;
                refreshFilterMenu();
            }

            @Override
            public void onFilterHouseType(int position, String menuTitle, String menuValue) {
                // 清空房屋类型
                String houseTypeValue = "不限".equals(menuValue) ? "" : menuValue;
                // A menu value of "不限" became an empty string above, so no house type is filtered.
                NewHouseListRecyclerView1.this.houseType = houseTypeValue; // 给参数赋值
                Logger.d("houseType pos  " + position + " title " + menuTitle + " value " + houseTypeValue);

                refreshFilterMenu();
            }

            @Override
            public <T> void onFilterPrice(int position, T condition, double fromPrice, double toPrice, double fromSalePrice, double toSalePrice, int selectPosition) {
                // Keeps the four bounds for getHashMap, replaces extraParams from the checked
                // options, and writes a title built from them onto the current tab.
                super.onFilterPrice(position, condition, fromPrice, toPrice, fromSalePrice, toSalePrice, selectPosition);
                NewHouseListRecyclerView1.this.fromPrice = fromPrice;
                NewHouseListRecyclerView1.this.toPrice = toPrice;
                NewHouseListRecyclerView1.this.fromSalePrice = fromSalePrice;
                NewHouseListRecyclerView1.this.toSalePrice = toSalePrice;

                Map priceChecked = (Map) condition;
                extraParams = ParamFactory.getPriceParams(priceChecked);
                String priceContent = ParamFactory.getPriceTitle(NewHouseListRecyclerView1.this.fromPrice,
                        NewHouseListRecyclerView1.this.toPrice, fromSalePrice,
                        toSalePrice, selectPosition, priceChecked, dropDownMenu, true);
                dropDownMenu.setCurrentTitle(priceContent, true);
                refreshFilterMenu();
            }

            @Override
            public <T> void onFilterMore(int position, T condition, int selectPosition) {
                super.onFilterMore(position, condition, selectPosition);
                // filterParams is replaced, not merged, so options unchecked since the last
                // selection drop out of the request.
                Map map = (Map) condition;
                filterParams = ParamFactory.getMoreParams(map);

                // 更新多选条件
                String menuTitle = dropDownMenu.getCurrentTitle();
                String tip = TextHelper.formatWithAffixes(String.valueOf(selectPosition), ")", "(");
                String filterContent = menuTitle + tip;

                // The second argument marks the tab as active only when at least one option is
                // chosen.
                dropDownMenu.setCurrentTitle(filterContent, selectPosition > 0);

                clearFilterState();

                applyOnlyLookFilter();

                refreshFilterMenu();
            }

            @Override
            public <T> void onFilterOther(T condition) {
                // The sort choice becomes the "o" parameter. A null selection leaves the list as
                // it is, without a reload.
                FilterBean bean = (FilterBean) condition;
                if (bean != null) {
                    filterValue = bean.getValue();
                    refreshFilterMenu();
                }

            }

        });


    }

    private void initHolderDropMenu() {
        // Gets its own adapter instance, separate from dropMenuAdapter. Only its titles are kept
        // in step.
        holderDropDownMenu.setMenuAdapter(new NewHouseDropMenuAdapter(context), false);
        holderDropDownMenu.setFixTabaIndicator(R.color.white);
    }


    private void resetOnlyLookForCity(String regionType) {
        if ("city".equalsIgnoreCase(regionType)) {
            // 清空这个二级条件
            filterParams.put("onlyLook", "");
            FilterRecycleMoreView filterMore = getFilterMore();
            if (filterMore != null) {
                filterMore.setSwitchJustshenzhen(false);
            }
        }
    }

    /**
     * Every filter change ends here. The menu closes, the titles are mirrored, and loading
     * restarts at page 1, which onSuccess treats as replacing the list.
     */
    protected void refreshFilterMenu() {
        dropDownMenu.closeMenu();
        syncDropMenuTitles();
        currentPage = 1;
        loadPage();
    }

    // 把筛选菜单各项的标题同步到占位菜单上
    protected void syncDropMenuTitles() {
        // The tab count comes from the working menu's adapter. Empty titles are skipped, so the
        // placeholder keeps its earlier text for that tab.
        int count = dropMenuAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String dropMenuTitle = dropDownMenu.getTabTitle(i);
            if (TextUtils.isEmpty(dropMenuTitle)) {
                continue;
            }
            if (holderDropDownMenu != null) {
                holderDropDownMenu.setTabTitle(i, dropMenuTitle);
            }
        }
    }

    protected void completeLoadMore() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onStart(int what) {
        completeLoadMore();
    }

    @Override
    public <T> void onSuccess(int what, T response) {
        // The skeleton is handled only for the first page.
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.b();
        }
        completeLoadMore();
        RecommendsResultBean<NewHouseDetailBean> resultBean = (RecommendsResultBean) response;
        if (resultBean != null) {
            // The server's page and page count overwrite the local values, which keeps the bound
            // in onLoadMoreRequested in step.
            currentPage = resultBean.getCurrentPage();
            pageCount = resultBean.getPageCount();
            List<MultipleItem> multipleItems = buildMultipleItems(resultBean, resultBean.getRecommends(), resultBean.getList());
            // An empty result leaves the adapter's rows unchanged. Page 1 replaces the list; later
            // pages append to it.
            if (multipleItems != null && !multipleItems.isEmpty()) {
                if (currentPage == 1) {
                    adapter.setNewData(multipleItems);
                } else {
                    adapter.addData(multipleItems);
                }
            }
        }
    }

    @Override
    public void onFailure(int what, String message, String code) {
        // Undoes the increment from onLoadMoreRequested, so the next scroll to the bottom asks for
        // the same page again. Page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        completeLoadMore();
    }

    /**
     * List entries get row type 1, the divider type 5 and recommendations type 6 after it. With a
     * non-null resultType only the recommendations are used, as type 1, under one header of type
     * 3, 2 or 4. Example: null resultType with 20 entries and 3 recommendations gives 20 + 1 + 3 =
     * 24 rows. OTHERCITY with 5 recommendations gives the city row and then 5 rows.
     */
    private List<MultipleItem> buildMultipleItems(RecommendsResultBean<NewHouseDetailBean> resultBean, List recommends, List
            list) {
        List<MultipleItem> multipleItems = new ArrayList<>();
        resultType = resultBean.getResultType();

        if (resultType == null) {
            //筛选正常结果
            addMultipleItems(multipleItems, list, 1);
            if (recommends != null && recommends.size() > 0) {
                // 分割线
                multipleItems.add(new MultipleItem(5, new HouseSplitBean()));
                // 推荐
                addMultipleItems(multipleItems, recommends, 6);
            }
        } else {
            addMultipleItems(multipleItems, recommends, 1);
            if (ResultTypeEnum.OTHERMENU == resultType) {
                // 其他分类楼盘
                ChangeHouseTypeBean houseTypeBean = new ChangeHouseTypeBean();
                houseTypeBean.setHouseType(resultBean.getRecommendMenu());
                multipleItems.add(0, new MultipleItem(3, houseTypeBean));
            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                // 其他城市切换
                ChangeDataSourBean dataSourBean = new ChangeDataSourBean();
                dataSourBean.setRecommendCityList(resultBean.getRecommendCityList());
                multipleItems.add(0, new MultipleItem(2, dataSourBean));
            } else {
                // 空页面
                HouseEmptyBean emptyBean = new HouseEmptyBean();
                multipleItems.add(0, new MultipleItem(4, emptyBean));
            }
        }
        return multipleItems;
    }


    /**
     * Does nothing for a null or empty source. Otherwise it wraps each element, in order, with the
     * given row type.
     */
    private void addMultipleItems(List<MultipleItem> multipleItems, List originArray, int articleType) {
        if (originArray == null || originArray.isEmpty()) {
            return;
        }
        for (int i = 0; i < originArray.size(); i++) {
            multipleItems.add(new MultipleItem(articleType, originArray.get(i)));
        }
    }

    private void clearFilterState() {

    }

    /**
     * 清空区域选择
     */
    protected void clearRegionSelection() {
        // Used when the user declines the location prompt, so "near" does not stay selected. Does
        // nothing if tab 0 is not the region/metro filter.
        RegionMetroMultipleFilter view = getRegionMetroMultipleFilter();
        if (view != null) {
            view.clearSelection();
        }
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        // Only stores the location; the list is not reloaded.
        BDLocationHelper.saveLocation(context, bdLocation);
    }


    protected void showRationaleDialog(String title) {
        Logger.d("showRationaleDialog:   s = [" + title + "]");
        // The title fills the placeholder in the permission message. The negative button and the
        // back key both clear the region selection, and touching outside does not close the
        // dialog, so the user must take one of these paths.
        String msg = String.format(context.getString(R.string.dialog_permission_content), title);

        Dialog customerDialog = new CustomerDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_ttitle_open_location))
                .setMessage(msg)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // dialog点击取消 的时候
                        clearRegionSelection();
                        dialog.dismiss();
                    }
                }).create();
        customerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 返回键 的时候
                clearRegionSelection();
            }
        });
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.show();
    }

    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
    }

    /**
     * Order matters: the filter menu, then the list (which needs the scroll view), then the
     * presenter. The cast requires the context to be a LifecycleOwner and throws otherwise.
     */
    public void initAndLoad() {
        // setDropMenu and setScollview must have been called first, because the menu and list
        // setup use those views directly.
        initFilterMenu();
        initRecyclerView();
        presenter = new NewHousePresenter(((LifecycleOwner) context), this);
        // 做第一次分页请求
        presenter.requestNewHouseList(CollectionUtil.toParamMap(getHashMap()), 1);
    }

}
