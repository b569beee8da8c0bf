/*
 * Shows a paged list of schools that the user can narrow with a drop-down filter menu, a search
 * screen and values passed in the starting intent. Intent extras, search results and the filter
 * listener's callbacks all write into the activity's filter fields. applyFilter then closes the
 * menu, resets to page 1 and calls requestSchoolList, which sends those fields and filterParams to
 * the presenter. The presenter answers in onSchoolListLoaded, which replaces or appends list data,
 * or in onError. Location permission goes through
 * QFSchoolRecyclerViewActivityPermissionsDispatcher, which calls back into locateNearby,
 * onLocationPermissionDenied or onLocationNeverAskAgain.
 */
package com.valtavan.androidclient.activities.school.activity;

import com.valtavan.user.school.activity.QFSchoolDetailActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
import com.valtavan.androidclient.activities.school.activity.adapter.QFSchoolRecyclerViewAdapter;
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
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.adapter.SchoolDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marked for the PermissionsDispatcher library. The annotated location methods are reached only
 * through QFSchoolRecyclerViewActivityPermissionsDispatcher, so their names and package-private
 * visibility must match what that class calls.
 */
@RuntimePermissions
public class QFSchoolRecyclerViewActivity extends BaseDropMenuRecyclerViewActivity implements View.OnClickListener, OnShowSchoolListListener {
    private static final String TAG = "SchoolListActivity";

    //已有定位权限时,按距离排序并使用当前城市坐标
    private void loadCachedCity() {
        // Runs only when fine location is already granted. orderBy is set to "s3" even if no city
        // is cached; in that case lat and lng keep whatever they held before.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            orderBy = "s3";
            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject("current_select_city");
            if (cityInfoBean != null) {
                lat = cityInfoBean.getLat();
                lng = cityInfoBean.getLng();
            }
        }
    }


    private SchoolDistrictHousingPresenter presenter;
    /**
     * Filter state sent with every list request. Fields that are never assigned stay null until
     * clearFilterParams or the listener's resetFilterFields sets them to empty strings.
     */
    private String schoolType, pinyin, typeFilterValue, gardenId, metroLineId,
            metroStationId, lat, lng, areaFullPinyin;

    private LinearLayoutManager layoutManager;
    /**
     * Only a result carrying this request code is handled in onActivityResult.
     */
    private int SEARCH_REQUEST_CODE = 10;

    /**
     * Returns tab 0's content view only when it is a RegionMetroMultipleFilter, and null
     * otherwise, so every caller null-checks before notifying it.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View contentView = dropDownMenu.getContentView(0);
        RegionMetroMultipleFilter regionView = null;
        if (contentView instanceof RegionMetroMultipleFilter) {
            regionView = (RegionMetroMultipleFilter) contentView;
        }
        return regionView;
    }

    /**
     * Restores tab 1's checked item from a school type value. It does nothing when the value is
     * empty or tab 1 is not a SingleListView. The callback returns true only for the item whose
     * FilterBean value equals schoolType, and it checks that row and shows its description as the
     * tab 1 indicator.
     */
    private void selectSchoolType(String schoolType) {
        if (TextUtils.isEmpty(schoolType)) {
            return;
        }
        View contentView = dropDownMenu.getContentView(1);
        if (contentView == null || !(contentView instanceof SingleListView)) {
            return;
        }
        final SingleListView listView = (SingleListView) contentView;
        if (listView != null) {
            listView.setTitleItemChecked(schoolType, (index, item) -> {
                if (schoolType.equals((((FilterBean) item).getValue()))) {
                    listView.setItemChecked(index, true);
                    dropDownMenu.setIndicatorSelected(1, ((FilterBean) item).getDesc(), true);
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Checks the tab 0 region entry that matches the value. The indicator changes only when
     * setItemChecked returns a non-empty name.
     */
    private void selectRegionItem(String newAreaValue) {
        if (TextUtils.isEmpty(newAreaValue)) {
            return;
        }
        View view = dropDownMenu.getContentView(0);
        if (view == null || !(view instanceof RegionMetroMultipleFilter)) {
            return;
        }
        String indicatorAreaName = ((RegionMetroMultipleFilter) view).setItemChecked(newAreaValue);
        if (!TextUtils.isEmpty(indicatorAreaName)) {
            dropDownMenu.setIndicatorSelected(0, indicatorAreaName);
        }
    }

    @Override
    protected void clearFilterParams() {
        keyword = "";
        pinyin = "";
        lat = "";
        lng = "";
        metroLineId = "";
        metroStationId = "";
        gardenId = "";
        typeFilterValue = "";
        this.orderBy = "";
        areaFullPinyin = "";
    }

    @Override
    protected void notifyFilterDataChanged() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
    }

    @Override
    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        QFSchoolRecyclerViewActivityPermissionsDispatcher.requestLocationWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can route it to the granted, denied or never-ask
        // handler.
        QFSchoolRecyclerViewActivityPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
    }


    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        String schoolTypeFromIntent = getIntent().getStringExtra("gradelevel");
        if (!TextUtils.isEmpty(schoolTypeFromIntent)) {
            schoolType = schoolTypeFromIntent;
        }

        gardenId = getIntent().getStringExtra("gardenId");

        //小区参数
        String keyWord = getIntent().getStringExtra("keyWord");
        if (!TextUtils.isEmpty(keyWord)) {
            keyword = keyWord;
        }

        //区域全拼
        String pinyinStr = getIntent().getStringExtra("pinyin");
        if (!TextUtils.isEmpty(pinyinStr)) {
            pinyin = pinyinStr;
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before loadFirstPage so that, with permission already granted, the first
        // request already uses the "s3" order and the cached coordinates.
        loadCachedCity();
        dropDownMenu.setVisibility(View.VISIBLE);
        ivMap.setVisibility(View.GONE);

        searchTitle.setHint(getString(R.string.school_toptitle_text));
        //初始化关键词
        if (!TextUtils.isEmpty(keyword)) {
            searchTitle.setText(keyword);
        }

        //初始化筛选菜单
        dropMenuAdapter = new SchoolDropMenuAdapter(this);
        // Starts the adapter's request with the schoolType read from the intent, before the
        // adapter is attached to the menu.
        initDropMenuData();//初始化筛选菜单数据
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);

        //初始化列表
        listAdapter = new QFSchoolRecyclerViewAdapter(null);
        listAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        listAdapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置列表子条目点击事件
        listAdapter.setOnItemClickListener((adapter, view1, position) -> {
            SchoolListItem item = (SchoolListItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            Intent intent = new Intent(context, QFSchoolDetailActivity.class);
            intent.putExtra("loupanId", item.getId());
            intent.putExtra("list_item_index", position);
            startActivity(intent);
        });

        //创建数据请求
        presenter = new SchoolDistrictHousingPresenter(this);
        loadFirstPage();
    }

    @Override
    protected void initDropMenuData() {
        ((SchoolDropMenuAdapter) dropMenuAdapter).startSchoolHouseRequest(schoolType);
    }

    @Override
    protected void requestSchoolList() {
        // The metro ids are written into filterParams on every request, so an id cleared to ""
        // replaces the old one. The other filter fields are passed to the presenter as separate
        // arguments.
        filterParams.put("l", metroLineId);
        filterParams.put("s", metroStationId);
        presenter.loadSchoolList(filterParams, currentPage, pageSize, keyword, pinyin, typeFilterValue, schoolType, orderBy, gardenId, lat, lng, areaFullPinyin);
    }

    @Override
    protected void restoreFilterTitles() {
        //区域名称向过滤器配置选定
        selectRegionItem(pinyin);
        //type名称
        selectSchoolType(schoolType);
    }

    @Override
    protected void openSearch() {
        // Sends this activity's class name, the current school type and the keyword. The chosen
        // result returns through onActivityResult with SEARCH_REQUEST_CODE.
        String className = getComponentName().getClassName();
        Intent intent = new Intent(this, SchoolSearchActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("schoolType", schoolType);
        intent.putExtra("keyWord", keyword);
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    /**
     * Reloads page 1 with the current filters. applyFilter does not read the -1 and "" it is
     * given.
     */
    protected void refreshList() {
        applyFilter(-1, "");
    }

    /**
     * 定位权限被授予.
     */
    @NeedsPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    void locateNearby() {
        Logger.d(" 允许定位权限.显示附近功能......");
        new BDLocationHelper().startLocation(getApplicationContext(), this);
    }

    /**
     * 定位权限被拒绝,并且不再提示.
     */
    @OnNeverAskAgain(android.Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        // The region filter is refreshed first so it shows its non-nearby content. The app
        // settings screen is then opened, because the system dialog will not be shown again.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
        PermissionUtils.openAppSettings(this.getApplicationContext());
    }

    /**
     * 定位权限被拒绝.
     */
    @OnPermissionDenied(android.Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        // Refreshes the region filter so the user can pick a region instead of using the nearby
        // option.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
    }

    @Override
    public void onLocationReceived(BDLocation bdLocation) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Old filter fields and menu selections are cleared before the search result is applied,
        // so earlier region or metro choices do not combine with the new keyword. data must carry
        // a SearchDetail under "qf_search". gardenId is taken from the search only when the
        // keyword is non-empty.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //清空参数
            clearFilterParams();
            //重置筛选菜单
            dropDownMenu.resetDropDownMenu();
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");

            keyword = searchDetail.getKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                searchTitle.setText(keyword);
                gardenId = searchDetail.getId(); //设置小区关键词
            }
            onRefresh();
        }
    }

    @Override
    public void onError() {
        // Called by the presenter when a list request fails.
        showErrorView();
    }

    /**
     * 显示定位权限说明对话框
     */
    protected void showRationaleDialog(String name) {
        Logger.d("showRationaleDialog:   s = [" + name + "]");
        String dialog_content = getString(R.string.dialog_permission_content);
        // name is inserted into the format string resource, e.g. "学校" names the feature that needs
        // location.
        String content = String.format(dialog_content, name);
        final Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(getString(R.string.dialog_ttitle_open_location))
                .setMessage(content)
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
                        notifyFilterDataChanged();
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyFilterDataChanged();
            }
        });
        // Touches outside the dialog do not close it. The back key still cancels it and triggers
        // the onCancel refresh.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reloads page 1. The index is passed on but applyFilter does not read it.
     */
    protected void refreshAt(int index) {
        applyFilter(index, "");
    }

    @Override
    protected void setupFilterListener(boolean isNew) {
        super.setupFilterListener(isNew);
        // Replaces the filter listener set by super with one that maps each menu callback onto
        // this activity's fields and then reloads.
        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {

            // Clears every location-related field. Each region, metro or area callback calls it
            // before setting its own field, so only one kind of location filter is active at a
            // time.
            private void resetFilterFields() {
                pinyin = "";
                metroLineId = "";
                areaFullPinyin = "";
                metroStationId = "";
                lat = "";
                lng = "";
            }

            /**
             * 筛选区域定位完成
             *
             * @param area 区域参数
             * @param latitude 纬度
             * @param longitude 经度
             */
            @Override
            public <T> void onFilterAreaLocation(T area, String latitude, String longitude) {
                super.onFilterAreaLocation(area, latitude, longitude);
                resetFilterFields();
                AreaFilterBean areaFilterBean = (AreaFilterBean) area;
                if (null != areaFilterBean) {
                    String fullPinyin = areaFilterBean.getFullPinyin();
                    // Choosing the "不限" entry leaves areaFullPinyin, lat and lng empty, so no area
                    // or coordinates are sent. A null area does the same.
                    if (!"不限".equals(fullPinyin)) {
                        areaFullPinyin = fullPinyin;
                        lat = latitude;
                        lng = longitude;
                    }
                }

                refreshList();
            }

            @Override
            public void onFilterMetroLine(String value, String indicator) {
                super.onFilterMetroLine(value, indicator);
                Logger.d("onFilterMetroLine:   id = [" + value + "], lineName = [" + indicator + "]");
                resetFilterFields();
                // Only the line id is set. The station id stays empty after the reset.
                metroLineId = value;
                applyFilter(-1, "");
                dropDownMenu.setIndicatorSelected(0, indicator, true);
            }

            @Override
            public void onFilterMetroStation(String value, String indicator, String title2,
                                             String title3, String unLimitStr) {
                super.onFilterMetroStation(value, indicator, title2, title3, unLimitStr);
                Logger.d("onFilterMetroStation:   id = [" + value + "], stationName = [" + indicator + "]");
                resetFilterFields();
                metroStationId = value;
                applyFilter(-1, "");
                // The indicator shows title2, not the station name in indicator.
                dropDownMenu.setIndicatorSelected(0, title2, true);
            }

            @Override
            public <T> void onFilterMoreDone(int pos, T map, int selectorCount) {
                super.onFilterMoreDone(pos, map, selectorCount);
                // Both parameters are emptied first so a group with no selection drops out of the
                // request. The builder restarts for each entry, values are joined with commas, and
                // the parameter is rewritten after every item, so the last write holds the whole
                // list. For example, feature values "a" and "b" give "a,b". Keys other than these
                // two are joined but never stored.
                Map<FilterMoreEnum, List<FilterBean>> map1 = (Map<FilterMoreEnum, List<FilterBean>>) map;
                filterParams.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(), "");
                filterParams.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(), "");
                if (null != map1) {
                    if (map1.size() != 0) {
                        StringBuilder typebuilder = new StringBuilder();
                        StringBuilder housebuilder = new StringBuilder();
                        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map1.entrySet()) {
                            typebuilder.setLength(0);
                            housebuilder.setLength(0);
                            for (int i = 0; i < entry.getValue().size(); i++) {
                                FilterBean info = entry.getValue().get(i);
                                typebuilder = buildValueString(typebuilder, i, info);
                                if (FilterMoreEnum.FILTER_SCHOOL_FEATURE == entry.getKey()) {
                                    filterParams.put(FilterMoreEnum.FILTER_SCHOOL_FEATURE.getParamkey(), typebuilder.toString());
                                } else if (FilterMoreEnum.FILTER_SCHOOL_PROPERTY == entry.getKey()) {
                                    filterParams.put(FilterMoreEnum.FILTER_SCHOOL_PROPERTY.getParamkey(), typebuilder.toString());
                                }
                            }
                        }
                    }
                }

                String selectedTitle = dropDownMenu.getCurrentTitle();
                // Appends the selector count, wrapped by TextHelper with parentheses, to the
                // current tab title. The indicator is highlighted only when the count is above 0.
                selectedTitle = selectedTitle + TextHelper.formatWithAffixes(String.valueOf(selectorCount), ")", "(");
                dropDownMenu.setCurrentIndicatorText(selectedTitle, selectorCount > 0);
                applyFilter(pos, selectedTitle);//请求更多条件列表数据
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum newRegionType, String indicator0, String title, String indicator1,
                                            String unLimitStr, String lineId) {
                super.onFilterNewAreaDone(newRegionType, indicator0, title, indicator1, unLimitStr, lineId);
                Logger.d(indicator0+" "+title);
                resetFilterFields();
                // indicator0 is stored as the region pinyin. The metro and area fields stay empty
                // after the reset.
                pinyin = indicator0;
                applyFilter(-1, "");
                dropDownMenu.setIndicatorSelected(0, title, true);
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean f = (FilterBean) item;
                if (null != f) {
                    // Sets orderBy on the outer activity and reloads. A null item changes nothing.
                    QFSchoolRecyclerViewActivity.this.orderBy = f.getValue();
                    refreshList();
                }
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterFields();
                // Clears the region filters and reloads, passing index 0, the region tab.
                refreshAt(0);//区域第0tab
            }

            /**
             * 区域菜单左边列表的选中项索引index,选择项item.
             */
            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int index, T item) {
                super.onFilterRegionLeftListItemClickListener(index, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + index + "], item = [" + item + "]");
                AreaFilterBean areaFilterBean = (AreaFilterBean) item;
                if (null != areaFilterBean) {
                    String name = areaFilterBean.getName();
                    // Only the nearby entry reacts, and nothing here reloads the list. A result of
                    // -1 is PERMISSION_DENIED, which opens the explanation dialog. With the
                    // permission granted, location starts only when no city is cached.
                    boolean isNearBy = RegionTypeEnum.NEAR_TYPE.getName().equals(name);

                    if (isNearBy) {//附近
                        if (-1 == ContextCompat.checkSelfPermission(QFSchoolRecyclerViewActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showRationaleDialog("学校");
                        } else {
                            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject("current_select_city");
                            if (null == cityInfoBean) {
                                new BDLocationHelper().startLocation(getApplicationContext(), QFSchoolRecyclerViewActivity.this);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFilterTypeDone(int position, String indicator, String value) {
                // On "不限" the value becomes "", so the filter is dropped. If the adapter has more
                // than 3 titles, the indicator reverts to titles[position] with resetTitle false.
                // For example, position 2 with 4 titles shows titles[2] and sets typeFilterValue
                // to "".
                boolean resetTitle = true;  //是否重置类型栏标题
                if ("不限".equals(value)) {
                    String[] titles = dropMenuAdapter.getTitles();
                    int defaultTitlesLen = 3;
                    if (null != titles && titles.length > defaultTitlesLen) {
                        indicator = titles[position];
                        resetTitle = false;
                    } else {
                        resetTitle = true;
                    }
                    value = "";
                }

                // Position 1 sets schoolType and position 2 sets typeFilterValue. Any other
                // position only reloads and updates its indicator.
                if (position == 1) {
                    schoolType = value;
                } else if (position == 2) {
                    typeFilterValue = value;
                }

                applyFilter(position, indicator);
                dropDownMenu.setIndicatorSelected(position, indicator, resetTitle);
            }

            @NonNull
            protected StringBuilder buildValueString(StringBuilder builder, int i, FilterBean f) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(f.getValue());
                return builder;
            }
        });
    }

    /**
     * Setting currentPage to 1 makes onSchoolListLoaded replace the list rather than append to it.
     * The two arguments are not used.
     */
    protected void applyFilter(int reSelectPos, String selectedTitle) {
        dropDownMenu.close();
        currentPage = 1;
        requestSchoolList();
    }

    @Override
    public void onSchoolListLoaded(SchoolDistrictHousingListResponse response) {
        onDataLoaded();
        if (null != response) {
            pageCount = response.getPageCount();
            List<SchoolListItem> list = response.getList();
            if (list == null || list.isEmpty()) {
                showEmptyResult(null, keyword);
            } else {
                if (currentPage == 1) {
                    listAdapter.setNewData(list);
                    if (list == null || list.isEmpty()) {
                        qfangframelayout.showEmptyView();
                    }
                } else {
                    listAdapter.addData(list);
                }
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "学校列表页";
    }

    @Override
    protected void onDataCleared() {

    }

}
