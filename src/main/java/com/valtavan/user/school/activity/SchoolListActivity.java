/*
 * Shows a paged, filterable list of schools under a drop-down menu whose tabs cover region, metro
 * or nearby, school type, school level, extra filters and sort order. Filter state lives in string
 * fields: intent extras seed them, the drop-down callbacks overwrite them, and loadData hands all
 * of them to SchoolDistrictHousingPresenter, which reports back through onSchoolListLoaded or
 * onError. Location access goes through the generated SchoolListActivityPermissionsDispatcher.
 * When access is already granted, cached coordinates and sort order "s3" are used. A keyword
 * picked on the search screen returns through onActivityResult, matched by requestCode, and resets
 * the other filters before refreshing.
 */
package com.valtavan.user.school.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.filter.adapter.SchoolDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;
import com.valtavan.user.school.R;
import com.valtavan.user.school.activity.adapter.SchoolListAdapter;
import com.valtavan.androidclient.activities.school.presenter.SchoolDistrictHousingPresenter;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowSchoolListListener;

import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Deprecated
@RuntimePermissions
public class SchoolListActivity extends BaseDropMenuListActivity implements View.OnClickListener,OnShowSchoolListListener, BDLocationHelper.LocationedOperateListener {

    private static final String TAG = "SchoolListActivity";
    /**
     * The same code both launches the search screen in onSearchClick and is matched in
     * onActivityResult. The parameter of onRequestPermissionsResult shadows this field.
     */
    private int requestCode = 10;
    /**
     * Grade level value sent to the presenter and shown on tab 1; it comes from the "gradelevel"
     * extra or a tab 1 pick, and an empty string means no restriction.
     */
    private String schoolType;
    private SchoolDistrictHousingPresenter districtPresenter;
    private String schoolLevel;
    private String gardenId;
    private String pinyin;
    private String metroLineId;
    private String metroStationId;
    /**
     * Coordinates are kept as strings and stay empty unless the location cache or a nearby area
     * pick fills them.
     */
    private String latitude;
    private String longitude;

    @Override
    protected void resetFilters() {
        // Every value loadData sends is set back to an empty string here; keyWord and sortOrder
        // are inherited fields.
        keyWord = "";
        pinyin = "";
        schoolType = "";
        latitude = "";
        longitude = "";

        metroLineId = "";
        metroStationId = "";
        gardenId = "";
        schoolLevel = "";
        sortOrder = "";

        areaPinyin = "";
    }

    @Override
    protected void onLocationDenied() {
        // Reloads the region/metro view only when tab 0 holds one.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    /**
     * Set only by onFilterAreaLocation, separate from pinyin, which comes from the intent or a
     * region pick. Both are sent on each load.
     */
    private String areaPinyin;

    @Override
    protected void onOpenLocationSettings() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The dispatcher checks ACCESS_FINE_LOCATION and requests it when it is missing.
        SchoolListActivityPermissionsDispatcher.locateWithPermissionCheck(SchoolListActivity.this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // An absent or empty extra leaves schoolType unchanged.
        String gradeLevel = getIntent().getStringExtra("gradelevel");
        if (!TextUtils.isEmpty(gradeLevel)) {
            schoolType = gradeLevel;
            Logger.d(" schoollist  schoolType  " + schoolType);
        }

        // gardenId is overwritten even when the extra is absent, which replaces the empty string
        // set in resetFilters.
        gardenId = getIntent().getStringExtra("gardenId");
        String keyword = getIntent().getStringExtra("keyWord");
        if (!TextUtils.isEmpty(keyword)) {
            keyWord = keyword;
        }

        // This local shadows the areaPinyin field; the "pinyin" extra fills the pinyin field only.
        String areaPinyin = getIntent().getStringExtra("pinyin");
        if (!TextUtils.isEmpty(areaPinyin)) {
            pinyin = areaPinyin;
            Logger.d("学区筛选拼音是" + pinyin);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs before the menu and presenter are built, so sortOrder and the coordinates are
        // already set for the first load.
        loadLocationCache();
        mDropDownMenu.setVisibility(View.VISIBLE);
        mapBtn.setVisibility(View.GONE); // 屏蔽掉地图按钮

        searchTitle.setHint(getString(R.string.school_toptitle_text));

        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }

        // The adapter is filtered with schoolType as read from the intent, so a preset grade level
        // shapes the menu from the start.
        setupDropMenuAdapter();
        // listview 内部适配器
        adapter = new SchoolListAdapter(this);

        // loadData dereferences districtPresenter, so it must exist before any page is requested.
        createPresenter();

        // Shows ten placeholder rows over the list until onSchoolListLoaded calls hideSkeleton.
        skeletonScreen = ValtavanSkeleton.bind(ptrListView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.item_skeleton_house_list)
                .show();

    }

    private void loadLocationCache() {
        // Without the permission, nothing is changed here, so neither the "s3" sort nor any
        // coordinates are sent.
        boolean isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {// 有定位权限时读取定位缓存
            this.sortOrder = "s3";
            CityInfoBean cache = (CityInfoBean) CacheManager.getCache(CacheManager.Keys.LOCATION_CITY);
            // A missing cache leaves the coordinates as they were while sortOrder is still "s3".
            if (cache != null) {// 定位缓存
                latitude = String.valueOf(cache.getLat());
                longitude = String.valueOf(cache.getLng());
            }
        }
    }

    /**
     * Marks the tab 1 entry whose value equals gradeLevel. For example, with gradeLevel "g1", the
     * item with value "g1" is checked, and its desc becomes the highlighted tab title, because the
     * callback returns true for it. Items that do not match return false.
     */
    private void applySchoolTypeFilter(String gradeLevel) {
        if (TextUtils.isEmpty(gradeLevel)) {
            return;
        }
        final View typeFilterView = mDropDownMenu.getFilterView(1);
        if (typeFilterView != null && typeFilterView instanceof SingleListView) {
            SingleListView schoolTypeFilter = ((SingleListView) typeFilterView);
            if (schoolTypeFilter == null) {
                return;
            }

            schoolTypeFilter.selectMatchedItem(gradeLevel, (SingleListView.IntentTitle<FilterBean>) (position, item) -> {
                if (gradeLevel.equals(item.getValue())) {
                    schoolTypeFilter.setItemChecked(position, true);
                    mDropDownMenu.setTabTitle(1, item.getDesc(), true);
                    return true;
                }
                return false;
            });

        }

    }

    /**
     * Sets tab 0's text from the region view's display text for the pinyin; an empty lookup result
     * leaves the tab text unchanged.
     */
    private void applyRegionFilter(String areaPinyin) {
        if (TextUtils.isEmpty(areaPinyin)) {
            return;
        }

        final View regionFilterView = mDropDownMenu.getFilterView(0);
        if (regionFilterView != null && regionFilterView instanceof RegionMetroMultipleFilter) {
            RegionMetroMultipleFilter regionMetroFilter = ((RegionMetroMultipleFilter) regionFilterView);
            String title = regionMetroFilter.getRegionDisplayText(areaPinyin);
            if (!TextUtils.isEmpty(title)) {
                mDropDownMenu.setTabText(0, title);
            }

        }
    }

    /**
     * Returns null when tab 0 has no view or a view of another type, since instanceof is false for
     * null.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View selectedView = mDropDownMenu.getFilterView(0);
        if (selectedView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) selectedView;
        }

        return null;
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNearbyRegion() {
        Logger.d(" 允许定位权限.显示附近功能......");
        BDLocationHelper mBDLocationHelper = new BDLocationHelper();
        mBDLocationHelper.startLocation(getApplicationContext(), this);

    }

    @Override
    public void onLocationResult(BDLocation location) {
        // Only stores the location through the helper; the coordinate fields and the list are not
        // touched here.
        BDLocationHelper.saveLocation(this, location);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        // The region view is reloaded before the app settings screen opens, where the permission
        // can be granted by hand.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher call the granted, denied or never-ask method for the outcome.
        SchoolListActivityPermissionsDispatcher.onRequestPermissionsResult(SchoolListActivity.this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + grantResults.toString() + "]");
    }

    private void createPresenter() {
        districtPresenter = new SchoolDistrictHousingPresenter(this);

    }

    private void setupDropMenuAdapter() {
        menuAdapter = new SchoolDropMenuAdapter(this);

        ((SchoolDropMenuAdapter) menuAdapter).filterBy(schoolType);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
    }

    @Override
    protected void loadData() {
        // Keys "l" and "s" are written on every load, so ids cleared by resetRegionFilter also
        // overwrite earlier values in params.
        params.put("l", metroLineId);
        params.put("s", metroStationId);
        // Arguments are positional, so their order must match loadSchoolList; page size is passed
        // as a string.
        districtPresenter.loadSchoolList(params, page, String.valueOf(pageSize),
                keyWord, pinyin, schoolLevel, schoolType, sortOrder,
                gardenId, latitude, longitude, areaPinyin);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "学区房列表";
    }

    @Override
    protected void onFilterLoaded() {
        // Filter views exist only after the menu data loads, so the preset pinyin and schoolType
        // are applied to tabs 0 and 1 at this point.
        applyRegionFilter(pinyin);
        applySchoolTypeFilter(schoolType);
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            // 清空区域、地铁、附近相关的筛选条件
            private void resetRegionFilter() {
                // Region, metro line, metro station and nearby are mutually exclusive. Each tab 0
                // callback clears all of them before it sets its own value.
                pinyin = "";
                metroLineId = "";
                areaPinyin = "";
                metroStationId = "";
                latitude = "";
                longitude = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetRegionFilter();
                // Clearing the region tab drops all location-type conditions and reloads via
                // reloadList(0).
                reloadList(0);
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int direction, T item) {
                super.onFilterRegionLeftListItemClickListener(direction, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + direction + "], item = [" + item + "]");
                AreaFilterBean areaFilterBean = (AreaFilterBean) item;
                if (areaFilterBean == null) {
                    return;
                } else {
                    String name = areaFilterBean.getName();
                    // The nearby entry: without permission an explanation dialog is shown. With
                    // permission, locating starts only when no cached city location exists, so an
                    // existing cache is reused.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(name)) {
                        boolean isGranted = ContextCompat.checkSelfPermission(SchoolListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                        if (!isGranted) {// 不具备定位权限,申请权限.
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionDialog("学校");
                        } else {// 没有定位缓存时重新定位
                            CityInfoBean cache = (CityInfoBean) CacheManager.getCache(CacheManager.Keys.LOCATION_CITY);
                            if (cache == null) {
                                BDLocationHelper mBDLocationHelper = new BDLocationHelper();
                                mBDLocationHelper.startLocation(getApplicationContext(), SchoolListActivity.this);
                            }
                        }
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T item, String lat, String lng) {
                super.onFilterAreaLocation(item, lat, lng);
                resetRegionFilter();
                AreaFilterBean model = (AreaFilterBean) item;
                if (model != null) {
                    String fullPinyin = model.getFullPinyin();
                    // The "不限" entry leaves the area and coordinate fields empty after the reset.
                    // Any other area stores its full pinyin and the given coordinates.
                    if (!"不限".equals(fullPinyin)) {
                        areaPinyin = fullPinyin;
                        latitude = lat;
                        longitude = lng;
                    }
                }
                clearFilter();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum typeEnum, String regionPinyin, String regionName, String extraId, String extraName, String extraValue) {
                super.onFilterNewAreaDone(typeEnum, regionPinyin, regionName, extraId, extraName, extraValue);
                Logger.d(regionPinyin + " " + regionName);
                resetRegionFilter();
                pinyin = regionPinyin;
                // Region, line and station picks all call applyFilter with -1 and an empty title,
                // then set tab 0's title themselves with highlighting.
                applyFilter(-1, "");
                mDropDownMenu.setTabTitle(0, regionName, true);
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                resetRegionFilter();
                metroLineId = id;
                applyFilter(-1, "");
                mDropDownMenu.setTabTitle(0, lineName, true);
            }

            @Override
            public void onFilterMetroStation(String id, String stationName, String tabTitle, String extraId, String extraName) {
                super.onFilterMetroStation(id, stationName, tabTitle, extraId, extraName);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");
                resetRegionFilter();
                metroStationId = id;
                applyFilter(-1, "");
                mDropDownMenu.setTabTitle(0, tabTitle, true);
            }

            @Override
            public void onFilterDone(int position, String title, String value) {
                // A "不限" pick clears the value. When the adapter has more than three menu titles,
                // the tab shows its default title without highlighting. For example, with position
                // 2, value "不限" and five titles, the title becomes menuTitles[2], highlight is
                // false and schoolLevel becomes "". With three or fewer titles, the passed title
                // stays highlighted.
                boolean highlight;
                if ("不限".equals(value)) {
                    String[] menuTitles = menuAdapter.getMenuTitles();
                    if (menuTitles != null && menuTitles.length > 3) {
                        title = menuTitles[position];
                        highlight = false;
                    } else {
                        highlight = true;
                    }
                    value = "";
                } else {
                    highlight = true;
                }
                // Position 1 is school type and 2 is school level. Other positions change neither
                // field but still go through applyFilter.
                if (position == 1) {
                    schoolType = value;
                } else if (position == 2) {
                    schoolLevel = value;
                }
                Logger.d("年级 schoolType " + schoolType + " 学校等级 level " + schoolLevel);
                applyFilter(position, title);
                mDropDownMenu.setTabTitle(position, title, highlight);
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                // A null sort item is ignored and triggers no reload.
                FilterBean filterBean = (FilterBean) item;
                if (filterBean != null) {
                    sortOrder = filterBean.getValue();
                    clearFilter();
                }
            }

            @Override
            public <T> void onFilterMoreDone(int position, T item, int count) {
                super.onFilterMoreDone(position, item, count);
                Map<FilterMoreEnum, List<FilterBean>> map = (Map<FilterMoreEnum, List<FilterBean>>) item;

                // Both extra-filter params are blanked first, so a group missing from the map does
                // not keep its earlier selection.
                params.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(), "");
                params.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(), "");

                boolean highLightCount = false;
                if (map != null && map.size() != 0) {

                    StringBuilder valueSb = new StringBuilder();
                    StringBuilder descSb = new StringBuilder();
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map.entrySet()) {
                        // The builders are cleared for each group, so values of one group never
                        // join those of another.
                        valueSb.setLength(0);
                        descSb.setLength(0);

                        for (int i = 0; i < entry.getValue().size(); i++) {
                            // appendValue returns the running join and the param is overwritten on
                            // each pass. For example, values "a" and "b" give "a", then "a,b",
                            // which is what remains. descSb is cleared but never written.
                            String value = appendValue(valueSb, i, entry.getValue().get(i));

                            if (FilterMoreEnum.FILTER_SCHOOL_FEATURE == entry.getKey()) {
                                params.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(), value);
                            } else if (FilterMoreEnum.FILTER_SCHOOL_PROPERTY == entry.getKey()) {
                                params.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(), value);
                            }
                        }

                    }

                }

                // The current tab title is followed by the count, formatted by TextHelper with the
                // two bracket affixes.
                String tabClickedHint = mDropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(count), ")", "(");
                // 学区房的扩展筛选, 需要带 count 汉字高亮显示
                // "不限" 情况下，count = 0 ， 避免标签高亮。选中非"不限"，需要高亮
                mDropDownMenu.setCurrentTabTitle(tabClickedHint, count > 0 ? true : highLightCount);
                applyFilter(position, tabClickedHint);

            }

            @NonNull
            protected String appendValue(StringBuilder sb, int i, FilterBean filterBean) {
                // A comma goes before every value except the first, so there is no leading or
                // trailing separator.
                if (i > 0) {
                    sb.append(",");
                }
                String value = filterBean.getValue();
                sb.append(value);
                return sb.toString();
            }
        });
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied3() {

        // A denied request falls back to reloading the region view so region choices remain
        // available.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();

        Logger.d("权限申请被拒绝.....显示区域");
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    @Override
    protected void onRetry(int errorType) {
        // Error type 0 means a full restart: search text back to the hint, menu and filters reset,
        // then the first page is loaded. Any other type reopens the search screen.
        if (errorType == 0) {
            if (searchTitle != null) {
                searchTitle.setText("");
                searchTitle.setHint(searchHint);
            }
            mDropDownMenu.resetMenu();
            resetFilters();
            onPageReady();
            loadFirstPage();
        } else {
            onSearchClick();
        }
    }


    @Override
    public void onError() {
        showNetworkError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this screen's request code is handled. data is then read
        // without a null check.
        if (this.requestCode == requestCode && resultCode == RESULT_OK) {
            resetFilters();
            mDropDownMenu.resetMenu();
            SearchDetail detail = (SearchDetail) data.getSerializableExtra("qf_search");
            // The keyword is always taken from the result. gardenId is set from the result only
            // when that keyword is non-empty; otherwise it stays empty from resetFilters.
            if (!TextUtils.isEmpty(keyWord = detail.getKeyword())) {
                searchTitle.setText(keyWord);
                gardenId = detail.getId();
            }
            // The fields are final before the refresh, so the reload uses the returned keyword and
            // the reset filters.
            super.refreshData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's id is sent to the detail screen as "loupanId", together with its list
        // position.
        SchoolListItem bean = (SchoolListItem) parent.getItemAtPosition(position);
        // 跳转学校详情
        if (bean != null) {
            Intent intent = new Intent(this,QFSchoolDetailActivity.class);
            intent.putExtra("loupanId",bean.getId());
            intent.putExtra("list_item_index", position);
            startActivity(intent);
        }
    }

    /**
     * 打开学校搜索页
     */
    @Override
    protected void onSearchClick() {
        // Passes the current schoolType and keyWord to the search route and waits for the result
        // under requestCode.
        ARouter.getInstance().build("/search/school").withString("className", "SCHOOL_HOUSE_LIST").withString("schoolType", schoolType).withString("keyWord", keyWord).navigation(this, requestCode);
    }

    @Override
    public void onSchoolListLoaded(SchoolDistrictHousingListResponse districtHousingListResponse) {
        // The skeleton and loading state end whatever the response, including null.
        hideSkeleton();
        stopLoading();

        if (districtHousingListResponse != null) {
            // maxPage is updated from every non-null response, even an empty one.
            maxPage = districtHousingListResponse.getPageCount();
            List<SchoolListItem> houseModels = districtHousingListResponse.getList();

            // An empty or null list shows the empty state only on page 1. An empty later page
            // leaves rows already shown in place.
            if(houseModels== null || houseModels.size() ==0){
                if (page == 1) {
                    updateEmptyState(null, keyWord);
                }
            }else{
                updateData(houseModels);
            }
        } else {
            // A null response is treated the same as a failed request.
            showNetworkError();
        }
    }
}
