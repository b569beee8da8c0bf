/*
 * Shows a paged list of metro stations under a drop-down menu with region, line and transfer tabs.
 * Filters can be preset from the launching intent or changed through the menu listener. getListUrl
 * builds every request from the four filter fields, sortOrder and currentPage. Each non-empty
 * result saves the filters into filterParams. When a later filter finds nothing, the empty view
 * can either drop all filters or return to that snapshot through onRetry, which writes the saved
 * values back and re-selects them in the menu with onFilterLoaded.
 */
package com.valtavan.user.metro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.filter.adapter.MetroDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.androidclient.widgets.filter.typeview.TwoListView;
import com.valtavan.user.metro.adapter.MetroListAdapter;
import com.valtavan.user.metro.presenter.MetroListPresenter;
import com.valtavan.user.metro.view.MetroView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/metro/list")
public class QFMetroListActivity extends BaseDropMenuListActivity implements MetroView {

    /**
     * Created in initData; loadData uses it without a null check, so it runs only after initData.
     */
    private MetroListPresenter presenter;
    /**
     * 区域 一级 id
     */
    private String regionParentId;
    /**
     * 区域 二级 id
     */
    private String regionChildId;
    /**
     * 地铁 线路
     */
    private String stationLine;
    /**
     * 换乘站
     */
    private String transferStation;
    /**
     * Private and never reassigned in this class, so onSearchClick always takes its "SALE" branch.
     */
    private String orderType = "SALE";
    /**
     * Snapshot of the last filter set that returned rows. saveFilterParams writes all four keys at
     * once and the other writers only clear it, so it holds either zero or four entries. Its
     * emptiness decides whether showEmptyState offers to go back.
     */
    private HashMap<String, String> filterParams = new HashMap<>();

    /**
     * These keys only index filterParams inside this class; saveFilterParams and onRetry must use
     * the same four.
     */
    private String KEY_REGION_PARENT_ID = "pRegionParentId1";
    private String KEY_REGION_CHILD_ID = "pRegionChildId";
    private String KEY_STATION_LINE = "pStationLine";
    private String KEY_TRANSFER_STATION = "pTransforStation";

    /**
     * The old selection is cleared first. The child id then takes priority over the parent id, and
     * with neither set tab 0 falls back to its default title. A null filter view skips the whole
     * restore.
     */
    private void restoreRegionFilter() {
        TwoListView regionFilterView = (TwoListView) mDropDownMenu.getFilterView(0);
        if (regionFilterView != null) {
            regionFilterView.clearSelection(); // 清空Content数据
            // 有  两级分类(regionParentId, regionChildId)的优先
            if (!TextUtils.isEmpty(regionChildId)) {
                regionFilterView.restoreSelection(regionChildId, mDropDownMenu, 0);
            } else if (!TextUtils.isEmpty(regionParentId)) {
                regionFilterView.restoreSelection(regionParentId, mDropDownMenu, 0);
            } else {
                // 恢复所有Tab 默认值
                mDropDownMenu.resetTabTitle(0, menuAdapter.getTitle(0));
            }
        }
    }

    private void restoreStationLineFilter() {
        final SingleListView stationLineFilterView = (SingleListView) mDropDownMenu.getFilterView(1);
        if (stationLineFilterView != null) {
            stationLineFilterView.setItemChecked(-1, true); // clear Check Items
            // 地铁（stationLine）  提交筛选后  恢复
            if (!TextUtils.isEmpty(stationLine)) {
                // The callback checks and titles only the row whose value equals stationLine,
                // returning true for that match and false for every other row; tab 1 shows that
                // row's description.
                stationLineFilterView.checkItem(stationLine, new SingleListView.IntentTitle<FilterBean>() {
                    @Override
                    public boolean dealTitle(int position, FilterBean filterBean) {
                        if (stationLine.equals(filterBean.getValue())) {
                            stationLineFilterView.setItemChecked(position, true);
                            mDropDownMenu.setTabTitle(1, filterBean.getDesc(), true);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                // 恢复所有Tab 默认值
                mDropDownMenu.resetTabTitle(1, menuAdapter.getTitle(1));
            }
        }

    }

    /**
     * Same restore as the line tab, applied to tab 2 and transferStation.
     */
    private void restoreTransferFilter() {
        final SingleListView stationFilterView = (SingleListView) mDropDownMenu.getFilterView(2);
        if (stationFilterView != null) {
            stationFilterView.setItemChecked(-1, true); // clear Check Items
            // 换乘站（transferStation）  提交筛选后  恢复
            if (!TextUtils.isEmpty(transferStation)) {
                stationFilterView.checkItem(transferStation, new SingleListView.IntentTitle<FilterBean>() {
                    @Override
                    public boolean dealTitle(int position, FilterBean filterBean) {
                        if (transferStation.equals(filterBean.getValue())) {
                            stationFilterView.setItemChecked(position, true);
                            mDropDownMenu.setTabTitle(2, filterBean.getDesc(), true);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                // 恢复所有Tab 默认值
                mDropDownMenu.resetTabTitle(2, menuAdapter.getTitle(2));
            }
        }
    }

    @Override
    protected void resetFilters() {
        // The snapshot is cleared too, so after a reset showEmptyState hides the go-back option
        // until a non-empty load saves a new one.
        filterParams.clear();
        regionParentId = "";
        regionChildId = "";
        transferStation = "";
        stationLine = "";
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, so these fields can be null rather than
        // empty; the TextUtils.isEmpty checks in the restore methods treat both alike. The
        // business id is stored as the second-level region id.
        regionChildId = intent.getStringExtra("buseinessId");
        stationLine = intent.getStringExtra("metro_station_line");
        transferStation = intent.getStringExtra("metro_filter_transfer");
        sortOrder = intent.getStringExtra("order_value");

    }

    @Override
    protected String getAnalyticsPageName() {
        return "地铁站列表";
    }

    @Override
    public void showMessage(String msg) {
        NToast.logMessage(this, msg);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters here: the loading view goes up first, menuAdapter is built before it is
        // handed to the menu and queried with isSameCity, and the list adapter exists before
        // ptrListView uses it. The stored city name is only the first title; showData replaces it
        // when a response carries a city name.
        valtavanFrameLayout.showLoadingView();
        presenter = new MetroListPresenter(this);
        menuAdapter = new MetroDropMenuAdapter(this);
        mDropDownMenu.setMenuAdapter((MetroDropMenuAdapter) menuAdapter, false);
        ((MetroDropMenuAdapter) menuAdapter).isSameCity();
        adapter = new MetroListAdapter(this);
        ptrListView.setAdapter((MetroListAdapter) adapter);

        String cityName = PreferencesUtils.getString2(this, "current_cityname_zh_cn");
        showSimpleTitle(cityName);
    }

    @Override
    public void loadData() {
        // Every load, first or later, goes through getListUrl with the current fields and
        // currentPage.
        presenter.loadMetroList(getListUrl());
    }

    @Override
    protected void onFilterLoaded() {
        // Re-selects all three tabs from the current fields; onRetry also calls it after writing
        // the snapshot back.
        restoreRegionFilter();
        restoreStationLineFilter();
        restoreTransferFilter();
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterAreaDone(int firstPosition, int leftPosition, String leftTitle, String leftValue, String rightTitle, String rightValue) {
                // Maps "不限" to empty and clears both region ids so only one level stays set:
                // leftPosition 0 fills the parent id, 1 fills the child id, and any other value
                // leaves both empty.
                if ("不限".equals(leftValue)) {
                    leftValue = "";
                }
                regionParentId = "";
                regionChildId = "";
                if (leftPosition == 0) {
                    regionParentId = leftValue;
                } else if (leftPosition == 1) {
                    regionChildId = leftValue;
                }
                Logger.d("leftPosition " + leftPosition + "二手房 regionParentId " + regionParentId + " regionChildId " + regionChildId);
                applyFilter(firstPosition, leftTitle);

            }

            @Override
            public void onFilterDone(int firstPosition, String firstTitle, String firstValue) {
                // Tab 1 maps "不限" to an empty line; tab 2 stores firstValue unchanged.
                if (firstPosition == 1) {
                    String temp = "不限".equals(firstValue) ? "" : firstValue;
                    stationLine = temp;
                    Logger.d("  地铁线路 : stationLine " + stationLine);
                } else if (firstPosition == 2) {
                    transferStation = firstValue;
                    Logger.d("换乘站  transforStation " + transferStation);
                }
                applyFilter(firstPosition, firstTitle);
            }

            @Override
            public <T> void onFilterOrderby(T data) {
                // A sort choice writes its value into sortOrder, the field getListUrl sends, then
                // calls clearFilter; a null FilterBean changes nothing.
                FilterBean filter = (FilterBean) data;
                if (filter != null) {
                    sortOrder = filter.getValue();
                    clearFilter();
                }
            }
        });
    }

    @Override
    protected void onRetry(int retryTag) {
        // Tag 0 drops every filter and resets the menu tabs. Any other tag writes the snapshot
        // back key by key; unknown keys are ignored. For example, a snapshot with pStationLine "3"
        // and empty others restores stationLine "3" and clears the rest. The menu is then
        // re-selected and the snapshot cleared.
        if (retryTag == 0) {
            resetFilters();
            mDropDownMenu.resetTabs();

        } else {
            for (Map.Entry<String, String> entry : filterParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (KEY_REGION_PARENT_ID.equals(key)) {
                    regionParentId = value;
                } else if (KEY_REGION_CHILD_ID.equals(key)) {
                    regionChildId = value;
                } else if (KEY_STATION_LINE.equals(key)) {
                    stationLine = value;
                } else if (KEY_TRANSFER_STATION.equals(key)) {
                    transferStation = value;
                }
            }
            Logger.d("regionParentId = " + regionParentId + " regionChildId  " + regionChildId);
            Logger.d("stationLine = " + stationLine + " transforStation  " + transferStation);
            onFilterLoaded();
            filterParams.clear();
        }
        // Both paths show the loading view and then refresh through the base class.
        valtavanFrameLayout.showLoadingView();
        super.refreshData();
    }

    @Override
    public void showLoading() {
        Logger.e("showProgress  showProgress  showProgress");
        valtavanFrameLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        valtavanFrameLayout.hideLoadingView();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showEmptyState() {
        // The left action is always offered. The go-back label and tv_changetext appear only while
        // filterParams holds a snapshot; otherwise tv_changetext is hidden.
        adapter.clear();
        valtavanFrameLayout.setTextSearchText("没有找到符合筛选条件的地铁站");
        valtavanFrameLayout.setSearchLeftText("查看全部地铁站");
        if (filterParams.size() != 0) {
            valtavanFrameLayout.setSearchRightText("返回上次筛选条件");
            valtavanFrameLayout.findViewById(R.id.tv_changetext).setVisibility(View.VISIBLE);
        } else {
            valtavanFrameLayout.findViewById(R.id.tv_changetext).setVisibility(View.GONE);
        }
        valtavanFrameLayout.setSearchImageView(R.mipmap.icon_empty);
        valtavanFrameLayout.showEmptyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same item handling as the home screen, but the referer marks the station list as the
        // source.
        MetroListBean homeBean = (MetroListBean) parent.getAdapter().getItem(position);
        if (homeBean == null) {
            return;
        }
        ARouter.getInstance().build("/metro/detail").withString("loupanId", homeBean.getInternalId()).withString("referer","metro_station_list").navigation();
    }

    @Override
    public <T> void showError(T data) {

    }

    @Override
    protected void onMapClick() {
        "SALE".equals(orderType);
    }

    @Override
    protected void onSearchClick() {
        // Chooses the search route from orderType and passes the current keyWord along.
        String path = "SALE".equals(orderType) ? "/search/secondHandHouse" : "/search/rentHouse";
        ARouter.getInstance().build(path).withString("keyWord",keyWord).navigation();
    }

    private String getListUrl() {
        // sortOrder fills the slot that the home screen uses for its keyword, and paging comes
        // from currentPage.
        String url = UrlUtils.appendParams(IUrlRes.getMetroListUrl(), RequestParamsHelper.getMetroListParams(regionParentId, regionChildId, stationLine, transferStation,
                sortOrder, currentPage, pageSize));

        Logger.d("地铁房 列表的URl  " + url);
        return url;
    }

    private void saveFilterParams() {
        // All four keys are overwritten together, even with null or empty values, so onRetry
        // always restores a complete filter set.
        filterParams.put(KEY_REGION_PARENT_ID, regionParentId);
        filterParams.put(KEY_REGION_CHILD_ID, regionChildId);
        filterParams.put(KEY_STATION_LINE, stationLine);
        filterParams.put(KEY_TRANSFER_STATION, transferStation);
    }

    @Override
    public <T> void showData(T data) {
        //  地铁 列表数据
        MetroListResponse metroListResponse = (MetroListResponse) data;
        if (metroListResponse != null) {
            // A non-empty city name from the server replaces the stored title, with "地铁站" added
            // through TextHelper.formatWithSuffix; otherwise the title set in initData stays.
            String cityName = metroListResponse.getCityName();
            if (!TextUtils.isEmpty(cityName)) {
                showSimpleTitle(TextHelper.formatWithSuffix(cityName, "地铁站"));
            }

            // Paging state is taken from every non-null response, before the empty check.
            currentPage = metroListResponse.getCurrentPage();
            pageCount = metroListResponse.getPageCount();
            List<MetroListBean> metroListBeans = metroListResponse.getList();
            if (metroListBeans == null || metroListBeans.size() == 0) {
                showEmptyState();
            } else {
                // Only a non-empty result saves the snapshot, and it is saved before updateData,
                // so an empty result never overwrites the last good filters.
                saveFilterParams();
                updateData(metroListBeans);
            }
        } else {
            showEmptyState();
        }
    }
}
