/*
 * Office building list screen with a drop-down filter menu for region, area, rent, sale price and
 * sort order. The selected filters live in string fields. Listener callbacks set those fields and
 * then trigger a reload through the base list activity. loadData passes every field to the
 * presenter, and results come back through onCommonInfoLoaded or onError. Location permission for
 * the "nearby" region item is handled by the companion dispatcher, and a search screen result
 * resets the filters and reloads the list.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanListAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeBuildingPresenter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.valtavan.androidclient.activities.houseSearch.OfficeLoupanSearchActivity;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.filter.adapter.OfficeLoupanListDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OfficeLoupanListActivity extends BaseDropMenuListActivity implements View.OnClickListener, OnShowOfficeBuildingListener, BDLocationHelper.LocationedOperateListener {
    private final static String TAG = "OfficeLoupanListActivity";

    /**
     * Assigned in initData. Its indexes match the drop-down filter view indexes: 0 region, 1 area,
     * 2 rent, 3 sale, 4 sort.
     */
    public static String[] MENU_TITLES;
    private static final int SEARCH_REQUEST_CODE = 10;
    private String rentPriceFilter = "";
    private String salePriceFilter = "";

    private OfficeBuildingPresenter presenter;
    private String regionPinyin;
    private String regionFilter = "";
    private String rentFilter = "";
    private String saleFilter = "";
    private String areaFilter = "";
    private String featureFilter = "";
    private String orderFilter = "";
    private String typeFilter = "";
    private String lineId;
    private String stationId;
    private String subRegionId; // 子区域id
    private String subRegionName;

    @Override
    protected void resetFilters() {
        super.resetFilters();
        rentFilter = "";
        saleFilter = "";
        areaFilter = "";
        regionFilter = "";
        rentPriceFilter = "";
        salePriceFilter = "";
        orderFilter = "";
        featureFilter = "";
        subRegionId = "";
        subRegionName = "";
        lineId = "";
        stationId = "";
        regionPinyin = "";
    }

    @Override
    protected void onLocationDenied() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    @Override
    protected void onOpenLocationSettings() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The dispatcher calls showLocation at once when the permission is already held; otherwise
        // it asks the system and handles the answer in onRequestPermissionsResult.
        OfficeLoupanListActivityPermissionsDispatcher.requestLocationPermission(this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        ArrayList<ParamContentBean> paramList = getIntent().getParcelableArrayListExtra("param");
        if (paramList != null && paramList.size() != 0) {
            for (int i = 0; i < paramList.size(); i++) {
                ParamContentBean paramContentBean = paramList.get(i);
                String paramKey = paramContentBean.getParamKey();
                String paramValue = paramContentBean.getParamValue();
                Logger.e(" intent  paramKey " + paramKey + " paramValue " + paramValue);
                if ("region".equals(paramKey)) {
                    regionFilter = paramValue;
                }
            }
        }
        String regionName = getIntent().getStringExtra("region");

        if (!TextUtils.isEmpty(regionName)) {
            regionFilter = regionName;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        mapBtn.setVisibility(View.GONE);
        // Must be set before initMenuAdapter, which hands these titles to the menu adapter.
        MENU_TITLES = new String[]{"区域", "面积", "租金", "售价", "排序"};
        searchTitle.setHint("输入楼盘名或位置搜索");
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        presenter = new OfficeBuildingPresenter(getApplicationContext());
        // Registers this activity as the presenter's listener, so list results and errors arrive
        // in onCommonInfoLoaded and onError.
        presenter.setListener(this);
        adapter = new OfficeLoupanListAdapter(activity);

        ptrListView.setAdapter(adapter);
        initMenuAdapter();
    }

    private void initMenuAdapter() {
        menuAdapter = new OfficeLoupanListDropMenuAdapter(this, MENU_TITLES);
        OfficeLoupanListDropMenuAdapter tempAdapter = (OfficeLoupanListDropMenuAdapter) menuAdapter;
        tempAdapter.isSameCity();

        mDropDownMenu.setMenuAdapter(menuAdapter, false);
    }

    @Override
    protected void loadData() {
        // The keyword is sent only when no region filter is set. With regionFilter "x" the keyword
        // slot gets "". The request parameters are built first, and then loadCommonInfo is called.
        presenter.buildDetailUrl(TextUtils.isEmpty(regionFilter) ? keyWord : "", typeFilter, page, String.valueOf(pageSize), rentFilter, saleFilter, areaFilter, regionFilter, lineId, stationId, rentPriceFilter, salePriceFilter, orderFilter, featureFilter, sortOrder, regionPinyin, subRegionId, subRegionName);
        presenter.loadCommonInfo();
    }

    @Override
    protected void onFilterLoaded() {
        // Runs once the filter views exist, so the region indicator text and the area selection
        // restored from intent extras or earlier choices can be applied to them.
        applyRegion(regionFilter);
        if (!TextUtils.isEmpty(areaFilter)) {
            // The area menu at index 1 is cast to SingleListView.
            View listView = mDropDownMenu.getFilterView(1);
            if (listView != null) {
                ((SingleListView) listView).setCheckedItem(areaFilter, new SingleListView.IntentTitle<FilterBean>() {
                    @Override
                    public boolean dealTitle(int pos, FilterBean data) {

                        // The item whose value equals areaFilter is marked checked and reported
                        // with true. Every other item returns false.
                        if (areaFilter.equals(data.getValue())) {
                            ((SingleListView) listView).setItemChecked(pos, true);
                            return true;
                        }


                        return false;
                    }
                });
            }
        }
    }

    /**
     * Turns a stored region key into its display text through the region filter view. The
     * indicator changes only when both the key and the resulting text are non-empty.
     */
    private void applyRegion(String regionName) {
        if (!TextUtils.isEmpty(regionName)) {
            View menuView = mDropDownMenu.getFilterView(0);
            if (menuView != null && menuView instanceof RegionMetroMultipleFilter) {
                regionName = ((RegionMetroMultipleFilter) menuView).getSelectionText(regionName);
                if (!TextUtils.isEmpty(regionName)) {
                    mDropDownMenu.setIndicatorText(0, regionName);
                }
            }
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "写字楼楼盘列表页面";
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        // Each region, metro and sub-region callback first calls resetFilterFields, so at most one
        // of region, line, station or sub-region is set at a time.
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            private void resetFilterFields() {
                regionFilter = "";
                lineId = "";
                stationId = "";
                regionPinyin = "";
                subRegionId = "";
                subRegionName = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterFields();
                applyFilterIndex(0);
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int pos, T data) {
                super.onFilterRegionLeftListItemClickListener(pos, data);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + pos + "], item = [" + data + "]");
                AreaFilterBean areaFilterBean = (AreaFilterBean) data;

                if (areaFilterBean != null) {
                    String itemName = areaFilterBean.getName();
                    // For the "nearby" item with permission granted, location starts only when no
                    // location city is cached. With a cached city nothing happens here. Without
                    // permission, an explanation dialog is shown.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(itemName)) {//附近
                        int checkSelfPermission = ContextCompat.checkSelfPermission(OfficeLoupanListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (PackageManager.PERMISSION_GRANTED == checkSelfPermission) {//有权限
                            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject(CacheManager.Keys.LOCATION_CITY);
                            if (cityInfoBean == null) {
                                //定位
                                BDLocationHelper helper = new BDLocationHelper();
                                helper.startLocation(getApplicationContext(), OfficeLoupanListActivity.this);
                            }
                        } else {
                            //没有权限的情况...弹出说明框
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionDialog("写字楼");
                        }
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T t, String id, String name) {
                super.onFilterAreaLocation(t, id, name); //意义:选中某个区域中的某个子区域
                resetFilterFields();
                AreaFilterBean item = (AreaFilterBean) t;
                if (item != null) {
                    String pinyin = item.getFullPinyin();
                    // A "不限" pinyin means no sub-region, so the location fields stay cleared.
                    if (!"不限".equals(pinyin)) {
                        OfficeLoupanListActivity.this.regionPinyin = pinyin;

                        subRegionId = id;
                        subRegionName = name;
                    }
                }
                // This path calls clearFilter instead of applyFilter, unlike the other location
                // callbacks.
                clearFilter();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum regionMetroTypeEnum, String metroId, String metroName, String itemId, String stationId, String stationName) {
                super.onFilterNewAreaDone(regionMetroTypeEnum, metroId, metroName, itemId, stationId, stationName);
                //选中地区块的区域
                Logger.d(metroId + " " + metroName);
                resetFilterFields();
                regionFilter = metroId;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                resetFilterFields();
                lineId = id;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterMetroStation(String id, String stationName, String itemId, String name, String displayName) {
                super.onFilterMetroStation(id, stationName, itemId, name, displayName);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");
                resetFilterFields();
                stationId = id;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterTypeDone(int pos, String parentId, String currentId) {
                // "不限" becomes an empty filter value. Only position 1, the area menu, stores the
                // value in a field here, but every position calls applyFilterIndex.
                if ("不限".equals(currentId)) {
                    currentId = "";
                }
                if (pos == 1) {
                    areaFilter = currentId;
                }
                applyFilterIndex(pos);
            }

            @Override
            public <T> void onFilterOrderby(T t) {// 排序
                // A null item leaves sortOrder unchanged and triggers no reload.
                FilterBean item = (FilterBean) t;
                if (item != null) {
                    sortOrder = item.getValue();
                    applyFilter(-1, "");
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the search screen opened in onSearchClick is handled. Its
        // data intent is read without a null check.
        if (SEARCH_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            SearchDetail info = (SearchDetail) data.getSerializableExtra("qf_search");
            if (info != null) {
                // Filters are cleared first, so the search result's keyword and region replace
                // every earlier selection before the list reloads.
                resetFilters();
                OfficeLoupanListDropMenuAdapter garden = (OfficeLoupanListDropMenuAdapter) menuAdapter;
                garden.setOrderByType("rent");
                mDropDownMenu.close();
                keyWord = info.getKeyword();
                if (!TextUtils.isEmpty(keyWord)) {
                    searchTitle.setText(keyWord);
                }
                // The region filter takes the search result's full pinyin, and the indicator text
                // is updated from it before reloading.
                regionFilter = info.getFullPinyin();
                applyRegion(regionFilter);
                super.reloadList();
            }
        }

    }

    @Override
    public void onError() {
        valtavanFrameLayout.showErrorView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked item is read from the adapter view, so its position indexes the adapter's
        // data as the adapter view reports it.
        GardenDetailBean item = (GardenDetailBean) adapterView.getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(activity, OfficeLoupanDetailActivity.class);
            intent.putExtra("loupanId", item.getId());
            //标记楼盘详情是否为写字楼楼盘
            intent.putExtra("isOffice", "1");
            intent.putExtra("referer", "garden_list");
            intent.putExtra("list_item_index", position);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the result to showLocation, onLocationPermissionDenied or
        // onLocationNeverAskAgain.
        OfficeLoupanListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
        // Logs grantResults[0] only when the result array is not empty; it is empty, for example,
        // when the request was cancelled.
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + (grantResults.length > 0 ? grantResults[0] : "") + "]");
    }

    @Override
    protected void onSearchClick() {
        Intent intent = new Intent(activity, OfficeLoupanSearchActivity.class);
        // Started for a result with SEARCH_REQUEST_CODE; the chosen search comes back in
        // onActivityResult.
        intent.putExtra("property", "BUILDING");
        intent.putExtra("searchFrom", SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name());
        intent.putExtra("className", SearchFromWhereEnum.OFFICE_BUILDING_HOME.name());
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    @Override
    public void onOfficeListLoaded(RecommendsResultBean<GardenDetailBean> response) {

    }

    /**
     * Package-private so the dispatcher can call it. It runs only once the fine location
     * permission is held.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() {
        // NOTE: 在有权限的条件下的操作
        Logger.d(" 允许定位权限.显示附近功能......");
        BDLocationHelper helper = new BDLocationHelper();
        helper.startLocation(getApplicationContext(), this);
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // Only stores the location through the helper and does not reload the list.
        BDLocationHelper.saveLocation(this, location);
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
        //无权限的提示操作
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
        //点击“不在提醒”
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    /**
     * Returns null when the first filter view is missing or is not a RegionMetroMultipleFilter.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        RegionMetroMultipleFilter regionFilter = null;
        View menuView = mDropDownMenu.getFilterView(0);
        if (menuView instanceof RegionMetroMultipleFilter) {
            regionFilter = (RegionMetroMultipleFilter) menuView;
        }
        return regionFilter;
    }

    /**
     * The view at the index is cast to MultipulRecycleView. The index must be within MENU_TITLES
     * (0 to 4) because it also picks the title to restore.
     */
    private void resetMenuItem(int index) {
        MultipulRecycleView menuView = (MultipulRecycleView) mDropDownMenu.getFilterView(index);
        //重置列表存储的数据
        if (menuView != null) {
            menuView.clearSelection();
        }
        mDropDownMenu.resetIndicatorText(index, MENU_TITLES[index]);
    }

    @Override
    public void onCommonInfoLoaded(CommonResponseModel<GardenDetailBean> response) {
        // Loading stops before the response is checked. A null response shows the network error.
        // An empty or null list shows the empty view with the current keyword. Otherwise the rows
        // are passed to updateData, and maxPage takes the response's page count.
        stopLoading();
        if (response != null) {
            maxPage = response.getPageCount();
        }
        if (response != null) {
            List<GardenDetailBean> list = response.getList();
            if (list == null || list.size() == 0) {
                updateEmptyView(keyWord);
            } else {
                updateData(list);
            }
        } else {
            showNetworkError();
        }
    }
}
