/*
 * Shows a paged list of schools under a drop-down filter bar. Tab 0 holds region, metro and nearby
 * choices, tab 1 the school type, tab 2 the school feature, and there are further "more" filters.
 * Each filter choice is kept in a field or in requestParams. The filter listener clears the
 * competing location fields, stores the new choice, sets the page to 1 and calls loadData, which
 * hands everything to SchoolDistrictHousingPresenter. The presenter answers through
 * onSchoolListLoaded, which replaces the list on page 1 and appends later pages. The nearby filter
 * needs fine location, requested through QFSchoolRecyclerViewActivityPermissionsDispatcher after a
 * rationale dialog. A search result returns through onActivityResult and replaces the filters with
 * a keyword and garden id.
 */
package com.valtavan.user.school.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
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
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.adapter.SchoolDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.user.school.R;
import com.valtavan.user.school.activity.adapter.QFSchoolRecyclerViewAdapter;
import com.valtavan.user.school.presenter.SchoolDistrictHousingPresenter;
import com.valtavan.user.school.presenter.impl.OnShowSchoolListListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * ARouter opens this screen at "/school/list". startLocation and onLocationPermissionDenied are
 * package-private, so the dispatcher class in the same package can call them.
 */
@RuntimePermissions
@Route(path = "/school/list")
public class QFSchoolRecyclerViewActivity extends BaseDropMenuRecyclerViewActivity
        implements View.OnClickListener, OnShowSchoolListListener {

    private static final String TAG = "SchoolListActivity";
    private LinearLayoutManager layoutManager;
    /**
     * Grade level. It comes from the "gradelevel" extra or from tab 1, filters the menu adapter in
     * onRetry, and is passed on to the search screen. resetFilters does not clear it.
     */
    private String schoolType;
    /**
     * Region pinyin from the intent or from onFilterNewAreaDone; refreshFilterMenu shows it on tab
     * 0.
     */
    private String pinyin;
    private String schoolFeature;
    /**
     * Coordinates are kept as strings. They come from the cached location city or from a nearby
     * area choice, and every other location choice clears them.
     */
    private String latitude;
    private String longitude;
    /**
     * Sent as request params "l" and "s" in loadData rather than as presenter arguments.
     */
    private String metroLineId;
    private String metroStationId;
    /**
     * Set from the intent or from a search result, without an emptiness check, so it may be null
     * until resetFilters runs.
     */
    private String gardenId;
    /**
     * Set only by onFilterAreaLocation, and only for a real area, not the "不限" entry.
     */
    private String regionPinyin;
    private SchoolDistrictHousingPresenter schoolPresenter;
    /**
     * Must match the code checked in onActivityResult; openSearch starts the search screen with
     * it.
     */
    private int searchRequestCode = 10;

    /**
     * 已有定位权限时,读取缓存的定位城市坐标
     */
    private void loadCachedLocation() {
        // Coordinates are read only when fine location is already granted, so nothing prompts the
        // user at startup.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Sets the same sort field that onFilterOrderby sets, before the city cache is
            // checked; with no cached city the coordinates keep their previous values.
            this.extraKeyword = "s3";
            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject(CacheManager.Keys.LOCATION_CITY);
            if (cityInfoBean != null) {
                this.latitude = String.valueOf(cityInfoBean.getLat());
                this.longitude = String.valueOf(cityInfoBean.getLng());
            }
        }
    }

    /**
     * 位置区域筛选器
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        // Index 0 is the location tab. Any other view type, or null, gives null (instanceof is
        // false for null), so every caller checks for null.
        View regionFilterView = dropDownMenu.getMenuView(0);
        RegionMetroMultipleFilter regionFilter = null;
        if (regionFilterView instanceof RegionMetroMultipleFilter) {
            regionFilter = (RegionMetroMultipleFilter) regionFilterView;
        }
        return regionFilter;
    }

    /**
     * 选择单行列表选项
     */
    private void selectSingleListItem(final String targetValue) {
        // A null or empty value leaves tab 1 as it is.
        if (!TextUtils.isEmpty(targetValue)) {
            View singleListView = dropDownMenu.getMenuView(1);
            if (singleListView == null) return;
            if (singleListView instanceof SingleListView) {
                final SingleListView view = ((SingleListView) singleListView);
                if (view != null) {
                    // The callback checks only the entry whose value equals targetValue, sets tab
                    // 1 to that entry's description, and returns true for it; other entries return
                    // false.
                    view.checkItemByValue(targetValue,
                            (SingleListView.IntentTitle<FilterBean>) (index, filterBean) -> {
                                if (targetValue.equals(filterBean.getValue())) {
                                    view.setItemChecked(index, true);
                                    dropDownMenu.setTabText(1, filterBean.getDesc(), true);
                                    return true;
                                }
                                return false;
                            });
                }
            }
        }
    }

    /**
     * 选择区域位置列表项
     */
    private void selectRegionItem(String regionPinyin) {
        if (!TextUtils.isEmpty(regionPinyin)) {
            View regionView = dropDownMenu.getMenuView(0);
            if (regionView == null) return;
            if (regionView instanceof RegionMetroMultipleFilter) {
                RegionMetroMultipleFilter regionFilter = (RegionMetroMultipleFilter) regionView;
                // An empty selection text, such as for a pinyin the filter does not know, leaves
                // the tab title unchanged.
                String selectionText = regionFilter.getSelectionText(regionPinyin);
                if (!TextUtils.isEmpty(selectionText)) {
                    dropDownMenu.setTabTitle(0, selectionText);
                }
            }
        }
    }

    /**
     * 重置筛选条件
     */
    @Override
    protected void resetFilters() {
        // Fields become empty strings, not null, so they reach the presenter as blank values.
        // schoolType and the "more" entries in requestParams are not touched.
        this.keyWord = "";
        this.pinyin = "";
        this.latitude = "";
        this.longitude = "";
        this.metroLineId = "";
        this.metroStationId = "";
        this.gardenId = "";
        this.schoolFeature = "";
        this.extraKeyword = "";
        this.regionPinyin = "";
    }

    @Override
    protected void onChooseRegion() {
        // Used by the rationale dialog's "选择区域" button and by cancelling it, so the user can pick
        // an area without location.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    @Override
    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // With the permission already held this starts location at once; otherwise the system
        // prompt opens and the answer returns through onRequestPermissionsResult.
        QFSchoolRecyclerViewActivityPermissionsDispatcher.startLocationWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward the dispatcher never sees the answer, so neither startLocation nor
        // the denied handlers would run. Other request codes fall through its switch unchanged.
        QFSchoolRecyclerViewActivityPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Each extra except gardenId replaces the current value only when non-empty, so values
        // already set, for example by super.readIntentExtras, are kept when an extra is absent.
        String gradeLevel = getIntent().getStringExtra("gradelevel");
        if (!TextUtils.isEmpty(gradeLevel)) {
            schoolType = gradeLevel;
        }
        gardenId = getIntent().getStringExtra("gardenId");
        String keyWord = getIntent().getStringExtra("keyWord");
        if (!TextUtils.isEmpty(keyWord)) {
            this.keyWord = keyWord;
        }
        String pinyin = getIntent().getStringExtra("pinyin");
        if (!TextUtils.isEmpty(pinyin)) {
            this.pinyin = pinyin;
        }
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        // Runs before the first load so cached coordinates and the sort value are already in place
        // for the request.
        loadCachedLocation();
        dropDownMenu.setVisibility(View.VISIBLE);
        ivMap.setVisibility(View.GONE);
        searchTitle.setHint(getString(R.string.school_toptitle_text));
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        menuAdapter = new SchoolDropMenuAdapter(this);
        // Filters the menu adapter by schoolType before it is attached to dropDownMenu.
        onRetry();
        dropDownMenu.setMenuAdapter(menuAdapter, false);
        // Starts with no data; onSchoolListLoaded fills it.
        adapter = new QFSchoolRecyclerViewAdapter(null);
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        adapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(this.layoutManager);
        // Opens the detail screen with the item's id under "loupanId" and the clicked position
        // under "list_item_index"; a null item does nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SchoolListItem schoolListItem = (SchoolListItem) adapter1.getItem(position);
            if (schoolListItem != null) {
                Intent intent = new Intent(activity, QFSchoolDetailActivity.class);
                intent.putExtra("loupanId", schoolListItem.getId());
                intent.putExtra("list_item_index", position);
                startActivity(intent);
            }
        });
        // The presenter reports back to this activity through OnShowSchoolListListener
        // (onSchoolListLoaded, onError).
        schoolPresenter = new SchoolDistrictHousingPresenter(this);
        initSkeleton();
    }

    /**
     * The cast holds because setupContent sets menuAdapter to a SchoolDropMenuAdapter before
     * calling this.
     */
    @Override
    protected void onRetry() {
        ((SchoolDropMenuAdapter) menuAdapter).filterBy(schoolType);

    }

    @Override
    protected void loadData() {
        // Metro ids are written into requestParams on every load. After choosing metro line "3",
        // for example, the request carries l="3" and s="", while pinyin, regionPinyin and both
        // coordinates are empty.
        requestParams.put("l", metroLineId);
        requestParams.put("s", metroStationId);
        schoolPresenter.requestSchoolList(requestParams, currentPage,
                pageSizeText, keyWord, pinyin, schoolFeature, schoolType, extraKeyword,
                gardenId, latitude,
                longitude, regionPinyin);
    }


    @Override
    protected void refreshFilterMenu() {
        // Shows the starting pinyin and schoolType, usually from the intent, on tabs 0 and 1.
        selectRegionItem(pinyin);
        selectSingleListItem(schoolType);
    }

    @Override
    protected void openSearch() {
        // Passes the current keyword and schoolType; the result comes back to onActivityResult
        // under searchRequestCode.
        ARouter.getInstance().build("/search/school")
                .withString("className", "SCHOOL_HOUSE_LIST")
                .withString("schoolType", schoolType)
                .withString("keyWord", keyWord)
                .navigation(this, searchRequestCode);
    }



    protected void reloadFromStart() {
        // Position -1 marks a reload that is not tied to one tab.
        resetListAndLoad(-1, "");
    }

    /**********************************  位置定位权限管理   ****************************************************/
    /**
     * 定位服务
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        Logger.d(" 允许定位权限.显示附近功能......");
        // A fresh helper is made on each call, bound to the application context, with this
        // activity as the location callback.
        BDLocationHelper helper = new BDLocationHelper();
        helper.startLocation(getApplicationContext(), this);

    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        // The region list is reloaded so an area can still be picked. App settings then open,
        // because the system will no longer prompt for this permission.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    /**
     * 定位回调
     *
     * @param location
     */
    @Override
    public void onLocationResult(BDLocation location) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the search request counts. Filters and tabs are cleared
        // first, so a result without a "qf_search" extra leaves the list filters reset but does
        // not reload.
        if (requestCode == searchRequestCode) {
            if(resultCode== RESULT_OK){
                //重置筛选栏
               resetFilters();
                dropDownMenu.resetTabs();
                SearchDetail searchDetail= (SearchDetail) data.getSerializableExtra("qf_search");
                if(searchDetail==null){
                    return;
                }
                keyWord=searchDetail.getKeyword();
                searchTitle.setText(keyWord);
                // The search id replaces gardenId, so the reload is limited to that result.
                gardenId=searchDetail.getId();

                resetPageAndLoad();
            }
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "学校列表页";
    }

    @Override
    public void onError() {
        // Any presenter failure shows the network error state.
        onNetworkError();
    }

    protected void showPermissionRationale(String popHint) {
        Logger.d("showRationaleDialog:   s = [" + popHint + "]");
        // popHint is placed into the dialog_permission_content format string; the nearby handler
        // passes "学校".
        String contentText = String.format(getString(R.string.dialog_permission_content), popHint);
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(
                        getString(R.string.dialog_ttitle_open_location)
                )
                .setMessage(
                        contentText
                )
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asking again runs the permission check and request through
                        // requestLocationPermission.
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChooseRegion();
                        dialog.dismiss();
                    }
                })
                .create();
        // Back-key cancel is treated like "选择区域". Touches outside are blocked below, so the dialog
        // ends only through a button or back.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onChooseRegion();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    protected void resetAndReload(int position) {
        resetListAndLoad(position, "");
    }

    @Override
    protected void initListeners(boolean filterOnly) {
        // Runs the base listeners first, then installs this school-specific filter listener on
        // menuAdapter.
        super.initListeners(filterOnly);
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            private void resetFilterState() {
                // Location filters exclude each other: region pinyin, metro line, station and
                // coordinates are all cleared before a callback sets one of them. Type, feature
                // and keyword stay.
                pinyin = "";
                metroLineId = "";
                regionPinyin = "";
                metroStationId = "";
                QFSchoolRecyclerViewActivity.this.latitude = "";
                QFSchoolRecyclerViewActivity.this.longitude = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterState();
                // Position 0 is the location tab; resetAndReload reloads from page 1.
                resetAndReload(0);
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T obj) {
                super.onFilterRegionLeftListItemClickListener(position, obj);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + obj + "]");
                //选择附近项时，检测权限
                AreaFilterBean item = (AreaFilterBean) obj;
                if (item != null) {
                    String areaName = item.getName();
                    // Only the nearby entry needs location. A denied permission opens the
                    // rationale dialog. A granted permission with no cached location city starts a
                    // fresh location. A granted permission with a cached city does nothing here.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(areaName)) {
                        int permission = ContextCompat.checkSelfPermission(QFSchoolRecyclerViewActivity.this,
                                                Manifest.permission.ACCESS_FINE_LOCATION);
                        if (PackageManager.PERMISSION_DENIED == permission) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionRationale("学校");
                        } else if (((CityInfoBean) CacheManager.readObject(CacheManager.Keys.LOCATION_CITY)) == null) {
                            BDLocationHelper helper = new BDLocationHelper();
                            helper.startLocation(getApplicationContext(), QFSchoolRecyclerViewActivity.this);
                        }
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T obj, String latitude, String longitude) {
                super.onFilterAreaLocation(obj, latitude, longitude);
                // The pinyin parameter shadows the field, so the pinyin field stays cleared here;
                // only regionPinyin and the coordinates can be set.
                resetFilterState();
                AreaFilterBean filterBean = (AreaFilterBean) obj;
                if (filterBean != null) {
                    String pinyin = filterBean.getFullPinyin();
                    // The "不限" entry leaves all location fields empty, which removes the location
                    // filter, but it still reloads.
                    if (!"不限".equals(pinyin)) {
                        QFSchoolRecyclerViewActivity.this.regionPinyin = pinyin;
                        QFSchoolRecyclerViewActivity.this.latitude = latitude;
                        QFSchoolRecyclerViewActivity.this.longitude = longitude;
                    }
                }
                reloadFromStart();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum regionMetroTypeEnum, String pinyin, String name, String midPrice, String minLoanAmount, String maxLoanAmount) {
                super.onFilterNewAreaDone(regionMetroTypeEnum, pinyin, name, midPrice, minLoanAmount, maxLoanAmount);
                Logger.d(pinyin + " " + name);
                resetFilterState();
                // Only pinyin is set; tab 0 shows the chosen name after the reload starts.
                QFSchoolRecyclerViewActivity.this.pinyin = pinyin;
                resetListAndLoad(-1, "");
                dropDownMenu.setTabText(0, name, true);
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                resetFilterState();
                QFSchoolRecyclerViewActivity.this.metroLineId = id;
                resetListAndLoad(-1, "");
                dropDownMenu.setTabText(0, lineName, true);
            }

            @Override
            public void onFilterMetroStation(String id, String stationName, String stationTitle, String lat, String lon) {
                super.onFilterMetroStation(id, stationName, stationTitle, lat, lon);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");
                resetFilterState();
                // Only the station id is set; the line id was just cleared, so a station choice
                // replaces a line choice.
                QFSchoolRecyclerViewActivity.this.metroStationId = id;
                resetListAndLoad(-1, "");
                dropDownMenu.setTabText(0, stationTitle, true);
            }

            @Override
            public void onFilterTypeDone(int position, String title, String item) {
                boolean isActive = true;
                // "不限" always clears the value. With more than three menu titles the tab goes back
                // to its default title and shows as inactive. For example, position 1 with titles
                // of length 4 gives title = titles[1], isActive false and schoolType "". Otherwise
                // the passed title is kept and the tab stays active.
                if ("不限".equals(item)) {
                    String[] titles = menuAdapter.getMenuTitles();
                    if (titles != null && titles.length > 3) {
                        title = titles[position];
                        isActive = false;
                        item = "";
                    } else {
                        item = "";
                    }
                }
                // Only tabs 1 and 2 hold a value; other positions just reload and retitle.
                if (position == 1) {
                    QFSchoolRecyclerViewActivity.this.schoolType = item;
                } else if (position == 2) {
                    QFSchoolRecyclerViewActivity.this.schoolFeature = item;
                }
                resetListAndLoad(position, title);
                dropDownMenu.setTabText(position, title, isActive);
            }

            @Override
            public <T> void onFilterMoreDone(int position, T obj, int count) {
                super.onFilterMoreDone(position, obj, count);
                Map<FilterMoreEnum, List<FilterBean>> map = (Map<FilterMoreEnum, List<FilterBean>>) obj;
                // Both params are blanked first, so a group the user deselected does not carry
                // over from the last request.
                QFSchoolRecyclerViewActivity.this.requestParams.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(), "");
                QFSchoolRecyclerViewActivity.this.requestParams.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(), "");
                //设置过滤关键字参数
                if (map != null && map.size() != 0) {
                    StringBuilder title = new StringBuilder();
                    StringBuilder tags = new StringBuilder();

                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<FilterMoreEnum, List<FilterBean>> rowMap = (Map.Entry<FilterMoreEnum, List<FilterBean>>) iterator.next();
                        title.setLength(0);
                        tags.setLength(0);
                        // tags is rebuilt per group and the param is rewritten after each value,
                        // so it ends with the whole comma list. For feature values "a" and "b" it
                        // holds "a" after the first pass and "a,b" after the second. Only the
                        // feature and property groups are written.
                        for (int i = 0; i < rowMap.getValue().size(); i++) {
                            FilterBean filterBean = rowMap.getValue().get(i);
                            joinFilterValues(tags, i, filterBean);
                            if (FilterMoreEnum.FILTER_SCHOOL_FEATURE == rowMap.getKey()) {
                                QFSchoolRecyclerViewActivity.this.requestParams.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(), tags.toString());
                            } else if (FilterMoreEnum.FILTER_SCHOOL_PROPERTY == rowMap.getKey()) {
                                QFSchoolRecyclerViewActivity.this.requestParams.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(), tags.toString());
                            }
                        }

                    }
                }
                // The tab text is the current title plus the count, wrapped by formatWithAffixes
                // with the two parenthesis characters; the tab is active only when count is above
                // 0.
                String moreFilterText = dropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(count),")","(");
                dropDownMenu.setCurrentTabText(moreFilterText, count > 0 ? true : false);

                resetListAndLoad(position, moreFilterText);
            }
            @Override
            public <T> void onFilterOrderby(T obj) {
                FilterBean filterBean = (FilterBean) obj;
                if (filterBean != null) {
                    // The chosen value becomes the sort value, the same field loadCachedLocation
                    // sets; a null bean changes nothing and does not reload.
                    QFSchoolRecyclerViewActivity.this.extraKeyword = filterBean.getValue();
                    reloadFromStart();
                }
            }

            @NonNull
            protected String joinFilterValues(StringBuilder tags, int index, FilterBean filterBean) {
                // A comma goes before every value except the first.
                if (index > 0) {
                    tags
                            .append(",");
                }
                tags.append(filterBean.getValue());
                return tags.toString();
            }

        });
    }

    protected void resetListAndLoad(int position, String title) {
        //条件筛选在底部弹层选择,让菜单选项卡归跳选中状态
        dropDownMenu.closeMenu();
        // Page 1 makes onSchoolListLoaded replace the list instead of appending.
        currentPage=1;
        loadData();
    }


    @Override
    public void onSchoolListLoaded(SchoolDistrictHousingListResponse response) {
        // Runs for any response, including null, so the loading state always ends; a null response
        // changes nothing else.
        onLoadFinished();
        if (response != null) {
            // totalPages comes from the response so later page loads know where to stop.
            totalPages = response.getPageCount();
            List<SchoolListItem> schoolListItems = response.getList();

            // An empty page shows the empty state with the current keyword and leaves the adapter
            // data as it was.
            if (schoolListItems == null || schoolListItems.isEmpty()) {
                updateEmptyState(null, keyWord);
            } else {
                // Page 1 replaces the data, while later pages from load-more are appended.
                if (currentPage == 1) {
                    adapter.setNewData(schoolListItems);
                    if (schoolListItems == null || schoolListItems.isEmpty()) {
                        qfangframelayout.showEmptyView();
                    }
                } else {
                    adapter.addData(schoolListItems);
                }
            }
        }

    }

    @Override
    protected void openMap() {
    }

}
