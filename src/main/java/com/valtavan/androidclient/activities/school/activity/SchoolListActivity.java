/*
 * Shows a paged list of schools with drop-down filters for area or metro, school type, level,
 * extra features and sort order, and opens a school's detail page on tap. Filter choices live in
 * string fields and the shared params map; the filter listener callbacks, the search result
 * handler and the clear-search action change them, and loadData hands all of them to the presenter
 * on every page load. The presenter answers through onSchoolListLoaded or onError. Location
 * permission goes through SchoolListActivityPermissionsDispatcher, which calls back into the
 * granted, denied or never-ask-again methods. After data loads, onDataLoaded marks the menu
 * entries that match the area and school type given in the launching intent.
 */
package com.valtavan.androidclient.activities.school.activity;

import com.valtavan.user.school.activity.QFSchoolDetailActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDropMenuListActivity;
import com.valtavan.androidclient.activities.school.activity.adapter.SchoolListAdapter;
import com.valtavan.androidclient.activities.school.presenter.SchoolDistrictHousingPresenter;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowSchoolListListener;
import com.valtavan.androidclient.activities.houseSearch.SchoolSearchActivity;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.baidu.location.BDLocation;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.filter.adapter.SchoolDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;

import java.util.List;
import java.util.Map;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 项目中已废弃
 */
@Deprecated
@RuntimePermissions
public class SchoolListActivity extends BaseDropMenuListActivity implements
        BDLocationHelper.LocationedOperateListener, OnShowSchoolListListener {

    private static final String TAG = "SchoolListActivity";
    private SchoolDistrictHousingPresenter schoolPresenter;
    /**
     * Filter for the school type tab (menu position 1). It is filled from the "gradelevel" intent
     * extra, passed to the menu adapter's first request and to the search page, and replaced by
     * onFilterTypeDone.
     */
    private String schoolType;
    /**
     * 学校Id
     */
    private String gardenId;
    /**
     * 拼音:板块拼音
     */
    private String pinyin;
    /**
     * 教育等级
     */
    private String schoolLevel;
    /**
     * Request code used to open SchoolSearchActivity; onActivityResult acts only on results that
     * carry this code.
     */
    private int searchRequestCode = 10;
    /**
     * 地铁线路id
     */
    private String metroLineId;
    /**
     * 地铁站id
     */
    private String metroStationId;

    /**
     * Coordinates sent with each load. They are null until loadCurrentCity or a reset assigns
     * them, they come from the cached city or the area-location filter, and they are cleared to ""
     * whenever area fields are reset.
     */
    private String latitude;

    private String longitude;
    /**
     * Full pinyin of the area picked in the area-location filter. It stays empty when the "不限"
     * entry is chosen.
     */
    private String areaFullPinyin;

    /**
     * Does anything only when fine location is already granted. If no city is cached under
     * "current_select_city", orderValue still becomes "s3" but the coordinates keep whatever they
     * held before.
     */
    private void loadCurrentCity() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // 如果已允许定位权限，则按附近排序并使用当前城市经纬度
            orderValue = "s3";
            CityInfoBean currentCityPin = (CityInfoBean) CacheManager
                    .getObject("current_select_city");
            if (currentCityPin != null) {

                latitude = String.valueOf(currentCityPin.getLat());
                longitude = String.valueOf(currentCityPin.getLng());
            }
        }
    }

    /**
     * Clears every filter field, including keyWord and orderValue, to "". It does not touch the
     * params map or the drop-down menu, so callers reset those separately (resetDropDownMenu,
     * resetFilterValues).
     */
    protected void resetFilters() {
        keyWord = "";
        pinyin = "";
        schoolType = "";
        latitude = "";
        longitude = "";
        metroLineId = "";//地铁id清空
        metroStationId = "";
        gardenId = "";
        schoolLevel = "";
        orderValue = "";
        areaFullPinyin = "";

    }

    /**
     * 获取区域筛选view
     *
     * @return 区域筛选view，不存在时为null
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        // Tab 0 of the menu holds the region/metro filter. The instanceof check also yields null
        // when the slot is empty or holds another view type.
        View contentView = mDropDownMenu.getContentView(0);
        if (contentView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) contentView;
        }
        return null;
    }

    @Override
    protected void onLocationDenied() {
        // Asks the region filter, when present, to refresh its data after location is refused.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
    }

    @Override
    protected void onOpenLocationSettings() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // If location is already granted, the dispatcher starts locating at once. Otherwise it
        // asks the system, and the answer comes back through onRequestPermissionsResult.
        SchoolListActivityPermissionsDispatcher.showLocationWithCheck(this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Empty extras leave the existing schoolType, keyWord and pinyin untouched, but gardenId
        // is assigned unconditionally, so it becomes null when the launching intent has no
        // "gardenId".
        String schoolType = getIntent().getStringExtra("gradelevel");
        if (!TextUtils.isEmpty(schoolType)) {
            this.schoolType = schoolType;
            Logger.d(" schoollist  schoolType  " + this.schoolType);
        }

        gardenId = getIntent().getStringExtra("gardenId");
        String keyword = getIntent().getStringExtra("keyWord");

        if (!TextUtils.isEmpty(keyword)) {
            keyWord = keyword;
        }
        String area = getIntent().getStringExtra("pinyin");
        if (!TextUtils.isEmpty(area)) {
            pinyin = area;
            Logger.d("学区筛选拼音是" + pinyin);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Sets orderValue and the coordinates that loadData later sends to the presenter.
        loadCurrentCity();

        mDropDownMenu.setVisibility(View.VISIBLE);
        mapBtn.setVisibility(View.GONE);
        searchTitle.setHint(getString(R.string.school_toptitle_text));
        // 设置搜索内容
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        // The menu adapter's first request uses schoolType, so it relies on readIntentExtras
        // having already stored the intent value.
        initMenuAdapter();
        adapter = new SchoolListAdapter(this);

        initPresenter();

        // Shows ten shimmering placeholder rows over the list. hideSkeletonScreen in
        // onSchoolListLoaded removes them once a response arrives.
        skeletonScreen = ValtavanSkeleton.bind(ptrListView)
                .adapter(adapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.item_skeleton_house_list)
                .show();
    }

    private void initPresenter() {
        // The presenter gets this activity as its OnShowSchoolListListener, so its results come
        // back to onSchoolListLoaded or onError.
        schoolPresenter = new SchoolDistrictHousingPresenter(this);
    }

    private void initMenuAdapter() {
        // The cast is needed because menuAdapter is declared with the base type.
        // startSchoolHouseRequest loads the filter data for the current schoolType.
        menuAdapter = new SchoolDropMenuAdapter(this);
        ((SchoolDropMenuAdapter) menuAdapter)
                .startSchoolHouseRequest(schoolType);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
    }

    @Override
    protected void loadData() {
        // Every filter field goes into the request as it stands; resetFilters leaves them as
        // empty strings, never null, so cleared filters are sent blank.
        params.put("l", metroLineId);
        // Metro line and station go into the shared params map under "l" and "s" on every load, so
        // the latest selection replaces the previous one. The same map also carries the feature
        // and property values written by onFilterMoreDone.
        params.put("s", metroStationId);
        schoolPresenter.loadSchoolList(params, currentPage,
                String.valueOf(pageSize), keyWord, pinyin, schoolLevel, schoolType, orderValue,
                gardenId, latitude, longitude, areaFullPinyin);

    }

    @Override
    public void onError() {
        // Failed requests show the network-error view.
        showNetworkError();
    }

    @Override
    public void onSchoolListLoaded(SchoolDistrictHousingListResponse data) {
        // Loading indicators are cleared before the response is inspected, so they stop even for a
        // null or empty response.
        hideSkeletonScreen();
        finishLoading();
        if (data != null) {
            // pageCount is stored before the emptiness check, so the base paging sees the server's
            // count even when this page has no items.
            pageCount = data.getPageCount();
            List<SchoolListItem> listItemList = data.getList();

            // An empty page shows the empty state only on page 1. For example, an empty page 3
            // simply returns, leaving the rows already shown. A null response is treated like a
            // network failure.
            if (listItemList == null || listItemList.size() == 0) {
                if (currentPage == 1) {
                    updateEmptyState(null, keyWord);
                }
                return;
            }
            setListData(listItemList);
        } else {
            showNetworkError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores the others; super runs
        // first so the base class still sees every result.
        SchoolListActivityPermissionsDispatcher.handleLocationPermissionResult(
                this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode
                + "], permissions = [" + permissions.toString()
                + "], grantResults = [" + grantResults.toString() + "]");
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionGranted() {
        Logger.d(" 允许定位权限.显示附近功能......");
        // A fresh helper is created for each locate request, and the fix is delivered to
        // onLocationResult.
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        bdLocationHelper.startLocation(getApplicationContext(), this);
    }

    /** A location fix: kept as the current city's position, which the nearby filter reads. */
    @Override
    public void onLocationResult(BDLocation location) {
        BDLocationHelper.updateLocationData(this, location);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionNeverAskAgain() {
        // Once "don't ask again" is set, the system no longer shows the prompt, so the user is
        // sent to the app's system settings after the region filter is refreshed.
        Logger.d("onNeverAskAgain:   ..");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }


    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
        // A plain refusal only refreshes the region filter; nothing else changes.
        Logger.d("权限申请被拒绝.....显示区域");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从搜索Activity 返回
        if (requestCode == searchRequestCode && resultCode == RESULT_OK) {
            // A search result replaces all filters: the fields and the menu are reset before the
            // chosen keyword is applied. With RESULT_OK the code assumes data and its "qf_search"
            // extra are present.
            resetFilters();
            mDropDownMenu.resetDropDownMenu();
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            keyWord = searchDetail.getKeyword();
            if (!TextUtils.isEmpty(keyWord)) {
                searchTitle.setText(keyWord);
                // gardenId is taken from the search result only when the keyword is non-empty;
                // otherwise it stays "" from resetFilters.
                gardenId = searchDetail.getId();
            }
            super.refreshData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The clicked row's item is taken from the adapter view. A null item opens nothing. The
        // detail page receives its id as "loupanId" and the row position.
        SchoolListItem item = (SchoolListItem) parent
                .getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(this, QFSchoolDetailActivity.class);
            intent.putExtra("loupanId", item.getId());
            intent.putExtra("list_item_index", position);
            startActivity(intent);
        }
    }

    protected void onSearchBarClick(int type) {
        // 0：清空搜索内容并重置筛选；其他：进入搜索页
        if (type == 0) {
            if (searchTitle != null) {
                searchTitle.setText("");
                searchTitle.setHint(searchHint);
            }
            // Order of steps: reset the menu's display, clear the filter fields, clear the base
            // filter values, then load page 1 with nothing applied.
            mDropDownMenu.resetDropDownMenu();
            resetFilters();
            resetFilterValues();
            loadFirstPage();
        } else {
            onLoupanSearchClick();
        }
    }

    @Override
    protected void onLoupanSearchClick() {
        // The search page receives this class name, the current school type and keyword. Its
        // result returns to onActivityResult under searchRequestCode.
        String className = getComponentName().getClassName();
        Intent intent = new Intent(SchoolListActivity.this,
                SchoolSearchActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("schoolType", schoolType);
        intent.putExtra("keyWord", keyWord);
        this.startActivityForResult(intent, searchRequestCode);
    }

    @Override
    protected String getPageTitle() {
        return "学区房列表";
    }

    @Override
    protected void onDataLoaded() {
        // Both checks do nothing when their value is empty, so only values supplied by the intent
        // get marked in the menu.
        checkAreaItem(pinyin);
        checkTypeItem(schoolType);
    }

    private void checkTypeItem(final String typeLevel) {
        if (TextUtils.isEmpty(typeLevel)) {
            return;
        }

        // Tab 1 is the school-type list. setTitleItemChecked hands each entry to dealTitle, which
        // reports whether it matched.
        View contentView = mDropDownMenu.getContentView(1);
        if (contentView != null && contentView instanceof SingleListView) {
            final SingleListView schoolTypeListView = (SingleListView) contentView;
            schoolTypeListView.setTitleItemChecked(typeLevel,
                    new SingleListView.IntentTitle<FilterBean>() {

                        @Override
                        public boolean dealTitle(int position,
                                                     FilterBean itemObj) {
                            // On a match, the row is checked and the tab indicator shows that
                            // entry's desc. typeLevel is final because the anonymous class reads
                            // it.
                            boolean result = typeLevel.equals(itemObj.getValue());
                            if (result) {
                                schoolTypeListView.setItemChecked(position,
                                        true);

                                mDropDownMenu.setIndicatorSelected(1,
                                        itemObj.getDesc(), true);
                            }
                            return result;
                        }
                    });

        }
    }

    private void checkAreaItem(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return;
        }
        // setItemChecked returns the description of the matching region entry. The tab-0 indicator
        // changes only when a non-empty description comes back.
        View contentView = mDropDownMenu.getContentView(0);
        RegionMetroMultipleFilter regionFilter = null;
        if (contentView != null && contentView instanceof RegionMetroMultipleFilter) {
            regionFilter = (RegionMetroMultipleFilter) contentView;

        }
        if (regionFilter != null) {
            String desc = regionFilter.setItemChecked(pinyin);
            if (!TextUtils.isEmpty(desc))
                mDropDownMenu.setIndicatorSelected(0, desc);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Each callback updates the filter fields or params and then reloads, through
        // closeMenuAndRefresh, reloadList or refreshAtPosition.
        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public <T> void onFilterAreaLocation(T regionType, String latitude,
                                                 String longitude) {
                super.onFilterAreaLocation(regionType, latitude, longitude);
                // Every area or metro choice starts from resetAreaFields, so only one of district
                // pinyin, area-location, metro line or station is ever sent. Picking "不限" leaves
                // them all cleared and reloads with no area filter.
                resetAreaFields();
                AreaFilterBean areaItem = (AreaFilterBean) regionType;
                if (areaItem != null) {
                    String selectedValue = areaItem.getFullPinyin();
                    if (!"不限".equals(selectedValue)) {
                        areaFullPinyin = selectedValue;
                        SchoolListActivity.this.latitude = latitude;
                        SchoolListActivity.this.longitude = longitude;
                    }
                }
                reloadList();
            }

            @NonNull
            protected String buildParamValue(StringBuilder value, int j,
                                             FilterBean filterBean) {
                // Comma-joins the selected values into the shared buffer and returns everything so
                // far. For example, values A then B give "A" at j=0 and "A,B" at j=1.
                if (j > 0)
                    value.append(",");
                value.append(filterBean.getValue());
                return value.toString();
            }

            private void resetAreaFields() {
                // Clears only the area, metro and coordinate fields. Keyword, school type, level
                // and order are kept.
                pinyin = "";
                metroLineId = "";//地铁id清空
                areaFullPinyin = "";
                metroStationId = "";
                // 重置经纬度
                latitude = "";
                longitude = "";
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineId + "], lineName = [" + lineName + "]");
                resetAreaFields();
                // Only the line id is sent. The -1 position leaves the indicator to the next line,
                // which shows the line name.
                metroLineId = lineId;
                closeMenuAndRefresh(-1, "");
                mDropDownMenu.setIndicatorSelected(0, lineName, true);
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationName,
                                             String displayName, String lineId, String lineName) {
                super.onFilterMetroStation(stationId, stationName, displayName, lineId, lineName);
                Logger.d("onFilterMetroStation:   id = [" + stationId + "], stationName = [" + stationName + "]");
                resetAreaFields();
                // Only the station id is sent, and the line id stays empty after the reset. The
                // indicator shows displayName.
                metroStationId = stationId;
                closeMenuAndRefresh(-1, "");
                mDropDownMenu.setIndicatorSelected(0, displayName, true);
            }

            @Override
            public <T> void onFilterMoreDone(int position, T obj,
                                             int secondPosition) {
                super.onFilterMoreDone(position, obj, secondPosition);

                // The result maps each "more" category to its selected beans.
                Map<FilterMoreEnum, List<FilterBean>> selectedResults = (Map<FilterMoreEnum, List<FilterBean>>) obj;

                // 重置所有的条件;
                params.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(),
                        "");
                params.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(),
                        "");
                if (selectedResults != null && selectedResults.size() != 0) {
                    Set<Map.Entry<FilterMoreEnum, List<FilterBean>>> entrySet = selectedResults
                            .entrySet();
                    StringBuilder b1 = new StringBuilder();
                    StringBuilder b2 = new StringBuilder();
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : entrySet) {
                        StringBuilder value = b1;
                        // The one buffer is reused for every category. Clearing it per entry keeps
                        // one category's values out of the next.
                        value.setLength(0);
                        b2.setLength(0);
                        List<FilterBean> filters = entry.getValue();

                        for (int j = 0; j < filters.size(); j++) {

                            FilterBean filterBean = filters.get(j);

                            String paramValues = buildParamValue(value, j,
                                    filterBean);
                            // params is rewritten after each bean, so once the inner loop ends it
                            // holds the full comma list for that category.
                            if (FilterMoreEnum.FILTER_SCHOOL_FEATURE == entry
                                    .getKey()) {

                                params.put(
                                        FilterMoreEnum.FILTER_SCHOOL_FEATURE
                                                .getParamkey(), paramValues);
                            } else if (FilterMoreEnum.FILTER_SCHOOL_PROPERTY == entry
                                    .getKey()) {
                                params.put(
                                        FilterMoreEnum.FILTER_SCHOOL_PROPERTY
                                                .getParamkey(), paramValues);

                            }
                        }

                    }

                }

                // secondPosition is used as the selection count. The tab title gets the count
                // added in parentheses, and the indicator is highlighted only when the count is
                // above 0.
                String count = String.valueOf(secondPosition);
                String title = mDropDownMenu.getCurrentTitle()
                        + TextHelper.formatWithAffixes(count, ")", "(");
                mDropDownMenu.setCurrentIndicatorText(title,
                        secondPosition > 0 ? true : false);

                closeMenuAndRefresh(position, title);
            }

            @Override
            public void onFilterTypeDone(int position, String title,
                                         String value) {
                boolean result = true;
                // "不限" is sent as an empty value. When the menu has more than 3 titles, the tab
                // goes back to its default title and is not highlighted.
                if ("不限".equals(value)) {
                    value = "";
                    String[] titles = menuAdapter.getTitles();
                    if (titles != null && titles.length > 3) {
                        title = titles[position];
                        result = false;
                    }

                }
                // Position 1 sets schoolType and position 2 sets schoolLevel. Other positions
                // change no field but still refresh.
                if (position == 1) {
                    schoolType = value;
                } else if (position == 2) {
                    schoolLevel = value;
                }
                Logger.d("年级 schoolType " + schoolType + " 学校等级 level "
                        + schoolLevel);
                closeMenuAndRefresh(position, title);
                mDropDownMenu.setIndicatorSelected(position, title, result);
            }

            @Override
            public <T> void onFilterOrderby(T filterItem) {
                // A null order item is ignored and triggers no reload.
                FilterBean orderItem = (FilterBean) filterItem;
                if (orderItem != null) {
                    orderValue = orderItem.getValue();
                    reloadList();
                }
            }

            // ==================================================================================
            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                // Clearing the region drops all area, metro and coordinate fields, then refreshes
                // at tab 0.
                resetAreaFields();
                refreshAtPosition(0);
            }

            @Override
            public void onFilterNewAreaDone(
                    RegionMetroTypeEnum regionMetroTypeEnum, String pinyinValue,
                    String name, String bizType, String bizLineId,
                    String bizStationId) {
                super.onFilterNewAreaDone(regionMetroTypeEnum, pinyinValue,
                        name, bizType, bizLineId, bizStationId);
                Logger.d(pinyinValue + " " + name);

                // Only pinyinValue is kept from this choice. The biz type, line and station
                // arguments go only to super.
                resetAreaFields();
                pinyin = pinyinValue;
                // 关闭菜单并刷新

                closeMenuAndRefresh(-1, "");
                mDropDownMenu.setIndicatorSelected(0, name, true);
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position,
                                                                    T obj) {
                super.onFilterRegionLeftListItemClickListener(position, obj);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position
                        + "], item = [" + obj + "]");
                // Only the "nearby" entry acts. Without permission, an explanation dialog is
                // shown. With permission but no cached city, locating starts and the fix arrives
                // in onLocationResult. With a cached city, nothing happens here.
                AreaFilterBean bizTypeItem = (AreaFilterBean) obj;
                if (bizTypeItem != null) {
                    String bizTypeName = bizTypeItem.getName();
                    // 附近
                    if (RegionTypeEnum.NEAR_TYPE.getName()
                            .equals(bizTypeName)) {
                        int permissionCheck = ContextCompat.checkSelfPermission(
                                SchoolListActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION);
                        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionDialog("学校");
                        } else {
                            CityInfoBean currentCity = (CityInfoBean) CacheManager
                                    .getObject("current_select_city");
                            // 如果位置信息为null 开始重新定位
                            if (currentCity == null) {
                                BDLocationHelper bdLocationHelper = new BDLocationHelper();
                                bdLocationHelper.startLocation(getApplicationContext(), SchoolListActivity.this);
                            }
                        }
                    }
                }
            }
        });
    }
}
