/*
 * Shows a paged list of office buildings that the user narrows with a drop-down filter menu and a
 * search page. The filter callbacks registered in setupDropMenuListeners write plain string fields
 * on the activity. loadData turns those fields into a request URL and passes it to the presenter,
 * which reports back through onOfficeListLoaded or onError. initData must set bizType and
 * menuTitles before the menu adapter is built. A search result returns through onActivityResult,
 * which clears the filters and reloads the list. Location permission for the "nearby" region
 * option goes through the PermissionsDispatcher-generated
 * OfficeBuildingListActivityPermissionsDispatcher class.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeBuildingListAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeBuildingPresenter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.valtavan.androidclient.activities.houseSearch.OfficeBuildingSearchActivity;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.baselibrary.widget.filter.adapter.OfficeBuildingDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 写字楼列表页
 *
 * <p>
 * 功能：
 * 1.展示写字楼列表数据
 * 2.写字楼列表筛选
 * 3.写字楼列表搜索
 * </p>
 */
@Deprecated
@RuntimePermissions
public class OfficeBuildingListActivity extends BaseDropMenuListActivity implements View.OnClickListener, OnShowOfficeBuildingListener, BDLocationHelper.LocationedOperateListener {
    private static final String TAG4 = OfficeBuildingListActivity.class.getSimpleName();


    /**
     * Passed to startActivityForResult in onSearchClick; onActivityResult only acts on results
     * that carry this code.
     */
    private static final int REQUEST_CODE_SEARCH = 10;


    /** 业务类型 */
    public String bizType = "RENT";
    /**
     * Filter values sent as request parameters, where an empty string stands for no filter. The
     * metro, coordinate and area fields start as null and only become "" once resetFilters or the
     * listener's reset has run.
     */
    private String region = "";
    private String propertyFilter = "";
    private String typeFilter = "";
    private String fromPrice = "";
    private String toPrice = "";
    private String roomSource;// 房源
    private String metroLineId;// 地铁线路
    private String metroStationId;
    private String gardenId;// 楼盘id
    private String gardenName;
    private String longitude;
    private String latitude;
    private String areaPinyin;
    /**
     * Holds only the "r" (decoration) and "t" (tag) values written by onFilterMoreDone;
     * buildRequestUrl copies every entry into the request. resetFilters does not clear it.
     */
    protected Map<String, String> moreFilterParams = new HashMap();//筛选更多的参数
    /**
     * Created in initData with this activity as its listener; loadData gives it a fresh URL before
     * each load.
     */
    private OfficeBuildingPresenter presenter;
    /**
     * Result type of the last loaded page, where null means an ordinary result. putItemIndexExtras
     * uses it to skip the extra header row that onOfficeListLoaded puts on such pages.
     */
    private ResultTypeEnum resultType;
    /**
     * Static, so all instances share it. initData sets it before the menu adapter is built, and
     * onFilterLoaded uses its length (5 with a region tab, 4 without) to find the area tab.
     */
    public static String[] menuTitles;

    /**
     * Set in initData for RENT and for types other than SYZL; for SYZL it stays null and the
     * detail page gets null as "origin".
     */
    private String analyticsOrigin;

    /**
     * 区域回填选中
     */
    private void applyRegionFilter(String r) {
        // An empty region has nothing to select, so the menu title stays as it is.
        if (TextUtils.isEmpty(r)) {
            return;
        }
        // The region filter can only be tab 0. When a garden removes the region tab, tab 0 holds
        // another filter and the instanceof check skips it.
        View filter = mDropDownMenu.getFilterView(0);
        if (filter != null && filter instanceof RegionMetroMultipleFilter) {
            RegionMetroMultipleFilter rgf = (RegionMetroMultipleFilter) filter;
            // Turns the stored region value back into the label shown in the filter. An empty
            // label leaves the tab title unchanged.
            String main = rgf.getSelectionText(r);
            if (!TextUtils.isEmpty(main)) {
                mDropDownMenu.setPositionTitle(0, main);
            }
        }
    }

    private void setupDropMenuAdapter() {
        // Built from menuTitles and bizType, so initData must set both first; a different title
        // count changes which filter each tab index holds.
        menuAdapter = new OfficeBuildingDropMenuAdapter(this, menuTitles, bizType);
        ((OfficeBuildingDropMenuAdapter) menuAdapter).search(bizType);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
    }


    /**
     * Returns null when tab 0 is not the region filter, for example in a four-tab garden menu, so
     * every caller checks for null.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View filter = mDropDownMenu.getFilterView(0);
        if (filter instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) filter;
        }
        return null;
    }

    /**
     * 拼接列表请求链接
     */
    private String buildRequestUrl() {
        // Gathers the current filter fields into query parameters on the office list URL; page and
        // pageSize come from the base class.
        String baseUrl = IUrlRes.getOfficeListUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        //注意:出租和商业租赁的都是RENT
        if ("SYZL".equals(bizType)) {
            params.put("bizType", "RENT");

        } else {
            params.put("bizType", bizType);
        }
        // The price tab's value is sent as "p", the area tab's as "a" and the sort order as "o".
        params.put("region", region);
        params.put("p", propertyFilter);
        params.put("a", typeFilter);
        params.put("o", sortOrder);

        params.put("keyword", keyWord);
        params.put("fromPrice", fromPrice);
        params.put("toPrice", toPrice);
        //指定楼盘
        if (!TextUtils.isEmpty(gardenId)) {
            params.put("gardenId", gardenId);
        }
        params.put("l", metroLineId);
        params.put("s", metroStationId);
        //是否选择楼盘入口进入(0:否,1:是)
        params.put("isSelectGarden", "1");
        params.put("longitude", longitude);
        params.put("latitude", latitude);

        // Copied after the fixed keys, so an entry with the same key would replace the fixed
        // value; the only keys written are "r" and "t".
        Set<Map.Entry<String, String>> moreFilterSet = moreFilterParams.entrySet();
        for (Map.Entry<String, String> item : moreFilterSet) {
            params.put(item.getKey(), item.getValue());
        }

        //房源
        params.put("roomSource", roomSource);
        //区域
        params.put("k", areaPinyin);
        // Example: page 2, pageSize 20 and bizType "SYZL" give currentPage=2, pageSize=20 and
        // bizType=RENT plus the other keys.
        return UrlUtils.appendParams(baseUrl, params);
    }


    /**
     * Only delegates to the base class; kept as an override point.
     */
    @Override
    protected void loadNextPage() {
        super.loadNextPage();
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
    }

    /**
     * 重置筛选参数
     */
    @Override
    protected void resetFilters() {
        // Clears region, price, area, keyword, metro and location filters. sortOrder, gardenId,
        // roomSource, bizType and moreFilterParams keep their values, so they carry over into a
        // new search.
        region = "";
        typeFilter = "";
        propertyFilter = "";
        fromPrice = "";
        toPrice = "";
        keyWord = "";
        latitude = "";
        longitude = "";
        metroLineId = "";
        metroStationId = "";
        areaPinyin = "";
    }

    @Override
    protected void onLocationDenied() {
        // Reloads the region filter's data so it drops back from the nearby option to plain
        // regions.
        RegionMetroMultipleFilter rgf = getRegionFilter();
        if (null != rgf) {
            rgf.reloadData();
        }
    }

    @Override
    protected void onOpenLocationSettings() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The generated dispatcher checks ACCESS_FINE_LOCATION and runs showNearby once it is
        // granted; a refusal goes to the @OnPermissionDenied or @OnNeverAskAgain handler.
        OfficeBuildingListActivityPermissionsDispatcher.showNearbyWithPermissionCheck(this);
    }

    /**
     * 读取其他activity传来的参数
     *
     */
    @Override
    protected void readIntentExtras() {
        // Runs the base class's extra handling first, then reads this page's own "param" list.
        super.readIntentExtras();
        // A list of key/value pairs carrying filters from the calling screen. A null or empty list
        // leaves the defaults unchanged.
        ArrayList<ParamContentBean> paramContentBeans = getIntent().getParcelableArrayListExtra("param");
        if (paramContentBeans == null || paramContentBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < paramContentBeans.size(); i++) {
            ParamContentBean paramContentBean = paramContentBeans.get(i);
            String paramKey = paramContentBean.getParamKey();
            String paramValue = paramContentBean.getParamValue();
            Logger.d("传过来的筛选条件" + paramKey + " paramValue " + paramValue);
            // Only "region", "p", "a" and "o" are read; other keys are logged and ignored, and a
            // repeated key keeps its last value.
            if ("region".equals(paramKey)) {
                region = paramValue;
            } else if ("p".equals(paramKey)) {
                propertyFilter = paramValue;
            } else if ("a".equals(paramKey)) {
                typeFilter = paramValue;
            } else if ("o".equals(paramKey)) {
                sortOrder = paramValue;
            }
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // The filter menu is shown on this page and is built by setupDropMenuAdapter at the end of
        // this method.
        mDropDownMenu.setVisibility(View.VISIBLE);
        //显示语音搜索
        iv_speech_search.setVisibility(View.VISIBLE);

        iv_speech_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the search as started from the speech icon; onSearchClick sends this value
                // as "directToSearch".
                needRefresh = true;
                onSearchClick();
            }
        });


        Intent intent = getIntent();
        //业务类型
        bizType = "RENT";
        if (intent.hasExtra("bizType")) {
            bizType = getIntent().getStringExtra("bizType");
        }
        //房源
        if (intent.hasExtra("room_source")) {
            roomSource = getIntent().getStringExtra("room_source");
        }
        //楼盘id
        if (intent.hasExtra("gardenId")) {
            gardenId = intent.getStringExtra("gardenId");
        }
        //楼盘名称
        if (intent.hasExtra("gardenName")) {
            gardenName = intent.getStringExtra("gardenName");
        }
        // Picks menu titles by business type. With a gardenId, RENT and other types drop the
        // region tab, but SYZL keeps it. Example: RENT with gardenId "123" gives four tabs, and
        // area is tab 1.
        if ("RENT".equals(bizType)) {
            analyticsOrigin =   AnalyticOriginEnum.OFFICE_SALE_LIST.getValue();
            //指定楼盘时去掉区域筛选
            if (TextUtils.isEmpty(gardenId)) {
                menuTitles = new String[]{"区域", "租金", "面积", "更多", "排序"};
            } else {
                menuTitles = new String[]{"租金", "面积", "更多", "排序"};
            }
        } else if ("SYZL".equals(bizType)) {
            menuTitles = new String[]{"区域", "租金", "面积", "更多", "排序"};
        } else {
            analyticsOrigin =   AnalyticOriginEnum.OFFICE_RENT_LIST.getValue();
            //指定楼盘时去掉区域筛选
            if (TextUtils.isEmpty(gardenId)) {
                menuTitles = new String[]{"区域", "售价", "面积", "更多", "排序"};
            } else {
                menuTitles = new String[]{"售价", "面积", "更多", "排序"};
            }
        }
        // The hint is set first; a keyword already set replaces the visible text.
        searchTitle.setHint("输入楼盘名或位置搜索");
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        // The garden name replaces the title only when both id and name came in the intent.
        if (!TextUtils.isEmpty(gardenId) && !TextUtils.isEmpty(gardenName)) {
            showSimpleTitle(gardenName);
        }

        // Picks each row's layout by its item class: search header, change-type row, empty row,
        // split row, and the office row for everything else, which includes GardenDetailBean.
        MultiItemTypeSupport<Object> support = new MultiItemTypeSupport<Object>() {
            @Override
            public int getLayoutId(int position, Object o) {
                if (o instanceof SearchGarden) {
                    return R.layout.qf_item_list_house_top;
                } else if (o instanceof ChangeHouseTypeBean) {
                    return R.layout.qf_item_lv_house_change_house_type;
                } else if (o instanceof HouseEmptyBean) {
                    return R.layout.qf_item_lv_house_empty;
                } else if (o instanceof HouseSplitBean) {
                    return R.layout.qf_item_lv_house_split_like;
                }
                return R.layout.item_of_officebuilding;
            }

            @Override
            public int getItemViewType(int position, Object o) {
                return 1;
            }

            @Override
            public int getViewTypeCount() {
                return 4;
            }
        };

        // Loads the cached tag set before the adapter is built, since the adapter receives tagSet
        // for favorite marks.
        loadCachedTags();
        adapter = new OfficeBuildingListAdapter<Object>(this, support, bizType);
        ((OfficeBuildingListAdapter) adapter).setFavoriteIds((HashSet<String>) tagSet);
        // Multiple choice mode lets several rows stay checked at once, as markItemChecked marks
        // each opened item.
        ptrListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        ptrListView.setAdapter(adapter);
        // Uses the application context; with itself as listener, load results come back to
        // onOfficeListLoaded or onError.
        presenter = new OfficeBuildingPresenter(getApplicationContext());
        presenter.setListener(this);
        // Runs last, after bizType and menuTitles are final.
        setupDropMenuAdapter();

    }


    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Builds the URL again on every load, so a filter changed just before a load is included.
        presenter.setListUrl(buildRequestUrl());
        presenter.loadOfficeBuildingList();
    }

    /**
     * 筛选数据加载完毕
     */
    @Override
    protected void onFilterLoaded() {
        // Restores selections passed in the intent once the filter views exist: first the region
        // title, then the area row.
        applyRegionFilter(region);
        if (!TextUtils.isEmpty(typeFilter)) {
            // The area tab is index 2 after the region tab, or index 1 when a garden leaves the
            // region tab out (the four-title menu).
            View filter = mDropDownMenu.getFilterView(menuTitles.length == 5 ? 2 : 1);
            // The tab is cast to MultipulRecycleView; a four-tab menu shifts the index so that
            // cast still targets the area tab.
            if (filter != null) {
                final MultipulRecycleView filterMenuAreaView = (MultipulRecycleView) filter;
                // selectMatching checks the row isMatch accepts, so the list shows the value passed
                // in as selected.
                filterMenuAreaView.selectMatching(typeFilter, new MultipulRecycleView.IntentTitle<FilterBean>() {
                    @Override
                    public boolean isMatch(int index, FilterBean item) {
                        // Exact string match between the passed "a" value and each row's value; if
                        // nothing matches, no row is selected.
                        return typeFilter.equals(item.getValue());
                    }
                }, true);
            }
        }
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        // Each callback below updates the filter fields and then asks the base class to apply or
        // clear the filter.
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterRegionClearAll() {
                // Clearing the region panel clears every location-type filter, then applies tab 0.
                super.onFilterRegionClearAll();
                //筛选里面重置要重置所有的
                reset();
                applyFilterIndex(0);
            }

            /**
             * 去掉一些筛选条件
             */
            private void reset() {
                // Clears every location-type filter. Each region, area and metro callback calls
                // this first, so only the latest of region, metro line, station or area
                // coordinates stays set.
                region = "";
                metroLineId = "";
                metroStationId = "";
                latitude = "";
                longitude = "";
                areaPinyin = "";
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int pos, T item) {
                super.onFilterRegionLeftListItemClickListener(pos, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + pos + "], item = [" + item + "]");
                AreaFilterBean typeValue = (AreaFilterBean) item;
                if (typeValue != null) {
                    // Only the "nearby" item needs location; other left-list items just go to the
                    // base class.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(typeValue.getName())) {//点击附近
                        //检查权限
                        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                        int permissionResult = ContextCompat.checkSelfPermission(OfficeBuildingListActivity.this, permissions[0]);
                        // -1 is PackageManager.PERMISSION_DENIED; without the permission an
                        // explanation dialog is shown instead of locating.
                        if (-1 == permissionResult) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionDialog("写字楼");
                        } else {
                            // With the permission granted, a new location lookup starts only when
                            // no location city is cached; the result reaches onLocationResult.
                            CityInfoBean cityInfoBean = CacheManager.getCache(CacheManager.Keys.LOCATION_CITY);
                            //加载经纬度
                            if (cityInfoBean == null) {
                                new BDLocationHelper().startLocation(getApplicationContext(), OfficeBuildingListActivity.this);
                            }
                        }

                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T item, String latitude, String longitude) {
                super.onFilterAreaLocation(item, latitude, longitude);
                //选择区域后需要重置掉的参数
                reset();
                AreaFilterBean typeValue = (AreaFilterBean) item;
                if (typeValue != null) {
                    // "不限" (no limit) leaves areaPinyin and the coordinates empty after reset, so
                    // the request has no area filter.
                    String areaName = typeValue.getFullPinyin();
                    if (!"不限".equals(areaName)) {
                        areaPinyin = areaName;
                        // Qualified with the activity because the callback parameters hide the
                        // fields of the same name.
                        OfficeBuildingListActivity.this.latitude = latitude;
                        OfficeBuildingListActivity.this.longitude = longitude;

                    }
                }
                clearFilter();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum regionTypeEnum,
                          String regionId, String regionName,
                          String districtId, String districtName,
                          String streetName) {
                super.onFilterNewAreaDone(regionTypeEnum, regionId, regionName, districtId, districtName, streetName);
                Logger.d(regionId + " " + regionName);
                //选择区域后需要重置掉的参数
                reset();

                // Only the id is sent as "region"; the names are only logged.
                region = regionId;
                applyFilter(-1, "");
            }

            /**
             * 地铁线路回调
             */
            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineId + "], lineName = [" + lineName + "]");
                reset();
                // The line id becomes "l"; reset has already cleared region and station.
                metroLineId = lineId;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterMetroStation(String stationId,
                          String stationName,
                          String metroLineId,
                          String metroLineName,
                          String districtName) {
                super.onFilterMetroStation(stationId, stationName, metroLineId, metroLineName, districtName);
                reset();
                // The station id becomes "s"; the callback's metroLineId parameter hides the field
                // and is not stored.
                metroStationId = stationId;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterTypeDone(int groupPosition, String title, String itemName) {
                String itemValue = itemName;
                // "不限" becomes an empty value, so that filter is dropped from the request.
                if ("不限".equals(itemName)) {
                    itemValue = "";
                }
                //指定楼盘时没有区域筛选
                if (!TextUtils.isEmpty(gardenId) && !TextUtils.isEmpty(gardenName)) {
                    // Without a region tab the group positions shift down by one. Example: with a
                    // garden, group 0 (price) sets propertyFilter; without one, group 1 does, and
                    // group 2 (area) sets typeFilter.
                    if (groupPosition == 0) {
                        propertyFilter = itemValue;
                    } else if (groupPosition == 1) {
                        typeFilter = itemValue;
                    }
                } else {
                    if (groupPosition == 1) {
                        propertyFilter = itemValue;
                    } else if (groupPosition == 2) {
                        typeFilter = itemValue;
                    }
                }
                // Applies the tab that changed, by its group position.
                applyFilterIndex(groupPosition);
            }

            @Override
            public void onFilterAreaDone(int groupPosition, int childPosition, String title, String section, String gridId, String gridName) {
                super.onFilterAreaDone(groupPosition, childPosition, title, section, gridId, gridName);
                // The section string becomes the "p" value, and "不限" leaves it empty.
                propertyFilter = "";
                if (!"不限".equals(section)) {
                    propertyFilter = section;
                }
                clearFilter();
            }

            @Override
            public void onFilterPriceDone(int filterType, int position, String title, String price, String desc, String descs) {
                super.onFilterPriceDone(filterType, position, title, price, desc, descs);
                // A picked price replaces a typed range, as the price panel clears its fields; the
                // price tab's value is set as onFilterTypeDone sets it for that tab.
                fromPrice = "";
                // Passing the position as the group routes the price into propertyFilter by the
                // tab rules in onFilterTypeDone.
                toPrice = "";
                onFilterTypeDone(position, title, price);
            }

            @Override
            public void onFilterPriceCustom(int position, String section, String min, String max) {
                super.onFilterPriceCustom(position, section, min, max);
                // A typed range replaces a picked price, as the price panel clears its picks.
                propertyFilter = "";
                // All three price fields are cleared before the typed bounds are copied in.
                fromPrice = "";
                toPrice = "";
                // With "不限", both bounds stay empty; the list reloads either way.
                if (!"不限".equals(section)) {
                    // min and max are sent as fromPrice and toPrice unchanged; one of them may be
                    // empty for an open-ended range.
                    fromPrice = min;
                    toPrice = max;
                }
                clearFilter();
            }

            /**
             * 排序回调
             */
            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean typeValue = (FilterBean) item;
                if (typeValue != null) {
                    // The chosen item's value is sent as "o"; a null item leaves the sort order
                    // and the list as they are.
                    sortOrder = typeValue.getValue();
                    applyFilter(-1, "");
                }
            }

            @Override
            public <T> void onFilterMoreDone(int id, T item, int number) {
                super.onFilterMoreDone(id, item, number);
                // The item is a map from more-filter category to the chosen FilterBeans; the cast
                // is unchecked.
                Map<FilterMoreEnum, List<FilterBean>> moreData = (Map<FilterMoreEnum, List<FilterBean>>) item;
                //清空,将这些参数清空
                moreFilterParams.put("r", "");
                moreFilterParams.put("t", "");
                if (moreData != null && 0 != moreData.size()) {
                    StringBuilder moreParams = new StringBuilder();
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> moreType : moreData.entrySet()) {

                        // Each category starts with an empty builder, so values of different
                        // categories don't mix.
                        moreParams.setLength(0);
                        for (int index = 0; index < moreType.getValue().size(); index++) {
                            // Each call returns the values joined so far, so the last put for a
                            // category holds all of them. Example: decoration values "1" then "3"
                            // give "1", then "1,3".
                            String moreValue = appendFilterValue(moreParams, index, moreType.getValue().get(index));
                            //装修类型
                            if (FilterMoreEnum.FILTER_MORE_DECORATION == moreType.getKey()) {
                                moreFilterParams.put("r", moreValue);
                            }
                            //标签
                            else if (FilterMoreEnum.FILTER_MORE_FEATURES == moreType.getKey()) {
                                moreFilterParams.put("t", moreValue);
                            }

                        }
                    }

                }
                //标题的小角标
                String moreViewTitle = mDropDownMenu.getCurrentTitle();
                moreViewTitle += TextHelper.formatWithAffixes(String.valueOf(number), ")", "(");
                mDropDownMenu.setCurrentTitle(moreViewTitle, number > 0 ? true : false);


                clearFilter();
            }

            @NonNull
            protected String appendFilterValue(StringBuilder moreParams, int index, FilterBean filterBean) {
                // Commas go only between values, so a single value has none.
                if (index > 0) {
                    moreParams.append(",");
                }
                moreParams.append(filterBean.getValue());
                return moreParams.toString();
            }
        });
    }


    /**
     * 返回处理结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled searches and other request codes leave the list unchanged.
        if (REQUEST_CODE_SEARCH == requestCode && RESULT_OK == resultCode) {
            SearchDetail searchDetail = (SearchDetail) intent.getSerializableExtra("qf_search");
            if (null != searchDetail) {
                //重置所有参数
                resetFilters();
                // Garden and hot-search results count as garden searches; putItemIndexExtras then
                // skips the extra search header row on page 1.
                searchGardenType = SearchTypeEnum.GARDEN.name().equals(searchDetail.getType())
                        || SearchTypeEnum.HOT_SEARCH.name().equals(searchDetail.getType());
                // Resets the menu view to match the cleared filter fields before the new keyword
                // and region are applied.
                mDropDownMenu.resetMenu();
                keyWord = searchDetail.getKeyword();
                if (!TextUtils.isEmpty(keyWord)) {
                    searchTitle.setText(keyWord);
                }
                //非小区类型时回填区域
                if (!SearchTypeEnum.COMMUNITY.name().equals(searchDetail.getType())
                        ) {
                    region = searchDetail.getFullPinyin();
                    applyRegionFilter(region);
                }
                // Calls the base reload directly, which loads again with the new keyword and
                // region.
                super.reloadList();
            }


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError() {
        // A failed load shows the frame's error view instead of the list.
        valtavanFrameLayout.showErrorView();
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The row's item class decides the action; split, empty, data-source and change-type rows
        // do nothing.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof GardenDetailBean) {
            GardenDetailBean garden = (GardenDetailBean) parent.getItemAtPosition(position);
            if (null != garden) {
                String gardenId = garden.getId();
                Intent detail = new Intent(activity, QFOfficeBuildingDetailActivity.class);
                detail.putExtra("loupanId", gardenId);
                detail.putExtra("origin", analyticsOrigin);
                // Adds the item's page and index within its page, so the detail page can locate it
                // in the same paged list.
                putItemIndexExtras(position, detail);

                detail.putExtra("bizType", bizType);
                // Only SALE (any case) gets the sale referer; RENT, SYZL and others get the rent
                // referer.
                if ("SALE".equalsIgnoreCase(bizType)) {
                    detail.putExtra("referer", "office_building_sale_list");
                } else {
                    detail.putExtra("referer", "office_building_rent_list");
                }
                detail.putExtra("canPull", true);
                // Current filter values are passed to the detail page as "paramsMap".
                HashMap<String, String> map = new HashMap<>();
                map.put("region", region);
                map.put("p", propertyFilter);
                map.put("fromPrice", fromPrice);
                map.put("toPrice", toPrice);
                map.put("a", typeFilter);
                map.put("o", sortOrder);
                map.put("s", metroStationId);
                map.put("l", metroLineId);
                map.put("keyword", keyWord);

                detail.putExtra("paramsMap", map);
                startActivity(detail);
                //记录浏览记录
                String cityId = CacheManager.getCityId();
                // The viewed key joins city id and garden id, for example "12" and "345" give
                // "12345", so the same garden is tracked per city.
                tagSet.add(cityId + gardenId);
                markItemChecked(position, ptrListView);
                adapter.notifyDataSetChanged();
            }
        } else if (item instanceof HouseSplitBean) {
        } else if (item instanceof HouseEmptyBean) {
        } else if (item instanceof ChangeDataSourBean) {
        } else if (item instanceof ChangeHouseTypeBean) {
        } else if (item instanceof SearchGarden) {
            // Search header rows open the garden detail page with "isOffice" set to "1".
            SearchGarden searchGarden = (SearchGarden) item;
            if (null != searchGarden) {
                //点击搜索结果的 楼盘跳转到楼盘详情页
                Intent intent = new Intent(this, QFGardenDetailActivity.class);
                intent.putExtra("loupanId", searchGarden.getId());
                intent.putExtra("isOffice", "1");
                startActivity(intent);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which calls showNearby or the denied or
        // never-ask handler.
        OfficeBuildingListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + grantResults.toString() + "]");

    }

    @Override
    protected void onMapClick() {
        super.onMapClick();
        // Opens the map for office listings of the current business type.
        MapUtil.openMap(null, "OFFICE", bizType);
    }


    /**
     * 搜索入口
     */
    @Override
    protected void onSearchClick() {
        // The search page's result returns to onActivityResult under REQUEST_CODE_SEARCH.
        Intent intent = new Intent(activity, OfficeBuildingSearchActivity.class);
        intent.putExtra("property", "BUILDING");
        // True only after the speech icon was tapped, since initData's click listener sets
        // needRefresh.
        intent.putExtra("directToSearch", needRefresh);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("searchFrom", SearchFromWhereEnum.OFFICE_BUILDING_LIST.name());
        // Exact "SALE" marks a sale search; every other type, SYZL included, is sent as a rent
        // search.
        if ("SALE".equals(bizType)) {
            intent.putExtra("isOfficeRent", false);
            intent.putExtra("className", SearchFromWhereEnum.OFFICE_BUILDING_LIST.name());
        } else {
            intent.putExtra("isOfficeRent", true);
            intent.putExtra("className", SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name());
            //有房源时传给搜索页
            if (!TextUtils.isEmpty(roomSource)) {
                // Only rent searches forward the room source.
                intent.putExtra("room_source", roomSource);
            }
        }

        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }


    // NOTE: permission logic start

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNearby() {
        // Runs only after the dispatcher confirms ACCESS_FINE_LOCATION; the location reaches
        // onLocationResult.
        Logger.d(" 允许定位权限.显示附近功能......");
        new BDLocationHelper().startLocation(getApplicationContext(), this);
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // Stores the located position through BDLocationHelper.
        BDLocationHelper.saveLocation(this, location);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        //让筛选框显示主区域
        RegionMetroMultipleFilter region = getRegionFilter();
        if (null != region) {
            region.reloadData();
        }

        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        //让筛选框显示主区域
        RegionMetroMultipleFilter region = getRegionFilter();
        // Without location the nearby option can't work, so the region filter reloads its regular
        // data.
        if (null != region) {
            region.reloadData();
        }
    }

    // NOTE: permission logic end


    private void setListType(int newType) {
        // Stores the divider position in the adapter as its list type.
        if (null != adapter) {
            ((OfficeBuildingListAdapter) adapter).setListType(newType);
        }
    }

    /**
     * 初次加载回调
     */
    @Override
    public void onOfficeListLoaded(RecommendsResultBean<GardenDetailBean> result) {
        // Loading stops before anything else so both the success and empty paths end it.
        stopLoading();
        if (result != null) {
            //更新总页数
            maxPage = result.getPageCount();
            List recommends = result.getRecommends();
            // A page without recommends still gets its header row below.
            if (recommends == null) {
                // An empty recommend list lets the header rows below be inserted without a null
                // check.
                recommends = new ArrayList();
            }
            List data = result.getList();
            resultType = result.getResultType();
            // Passes the result type's name, or null for an ordinary result, to decide whether the
            // sort tab shows.
            hideOrderByView(resultType == null ? null : resultType.name());
            //推荐房源放在列表尾部
            if (result != null && resultType == null) {
                if (recommends != null && recommends.size() > 0) {
                    setListType(data != null ? data.size() : 0);
                    if (data == null) {
                        data = new ArrayList();
                    }
                    data.add(new HouseSplitBean());
                    data.addAll(recommends);
                }
                // The combined list replaces recommends, so the shared check below covers both
                // branches; with no data and no recommends it is null and the empty view shows.
                recommends = data;
            } else if (ResultTypeEnum.OTHERMENU == result.getResultType()) {
                ChangeHouseTypeBean changeHouseTypeBean = new ChangeHouseTypeBean();
                changeHouseTypeBean.setKeyword(keyWord);
                changeHouseTypeBean.setHouseType(result.getRecommendMenu());
                recommends.add(0, changeHouseTypeBean);
            } else {
                // Any other result type shows the recommendations under an empty-result row.
                recommends.add(0, new HouseEmptyBean());
            }
            if (recommends != null && recommends.size() > 0) {
                updateData(recommends);
                // The tip shows the total record count, not the number of rows shown.
                showHouseCountTip(String.valueOf(result.getRecordCount()));
            } else {
                updateEmptyView(keyWord);
            }
        } else {
            updateEmptyView(keyWord);
        }
    }

    /**
     * Turns a clicked list position into a page number and an index within that page, assuming 20
     * rows per page.
     */
    private void putItemIndexExtras(int position, Intent detail) {
        //减去列表头部
        position -= ptrListView.getHeaderViewsCount();
        // Example: one header view and position 23 give 22, so page 2 and index 2.
        int page = position / 20 + 1;
        position = position % 20;
        //第一页可能多加了头部数据，要减一
        if (this.page == 1) {
            //判断首页是否多加了一个搜索商圈头
            if (searchGardenType && position > 0) {
                // Skips the search header row added after a garden or hot-search search.
                position = position - 1;
            }
            if (resultType != null && position > 0) {
                // Skips the change-type or empty row that onOfficeListLoaded puts first when the
                // result type is set.
                position = position - 1;
            }

        }
        int type = ((OfficeBuildingListAdapter) adapter).getListType();
        //点击位置在分割项之后时要减一
        if (type > 0 && position >= type) {
            position = position - 1;
        }
        // The same index goes under both keys the detail page may read.
        detail.putExtra("index", position);
        detail.putExtra("list_item_index", position);
        detail.putExtra("currentPage", page);
    }

    /**
     * Required by the listener interface; common info is not used on this page.
     */
    @Override
    public void onCommonInfoLoaded(CommonResponseModel<GardenDetailBean> result) {
    }

    @Override
    protected String getAnalyticsPageName() {
        return "写字楼列表";
    }
}
