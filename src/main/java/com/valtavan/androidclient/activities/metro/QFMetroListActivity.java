/*
 * Full metro station list with a drop-down filter menu. Intent extras preset the child region,
 * line, transfer station and sort order, and every load builds the list URL from those fields plus
 * currentPage and pageSize. A non-empty page copies the current filters into filterParams. An
 * empty page shows a search-empty view that offers all stations and, if a copy exists, a way back
 * to it. onSearchEmptyClick either clears everything or restores the copy, re-checks the three
 * menus and reloads. dealType is never reassigned, so map and search always open the sale screens.
 */
package com.valtavan.androidclient.activities.metro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDropMenuListActivity;
import com.valtavan.androidclient.activities.metro.adapter.MetroListAdapter;
import com.valtavan.androidclient.activities.metro.presenter.MetroListPresenter;
import com.valtavan.androidclient.activities.metro.view.MetroView;
import com.valtavan.androidclient.activities.houseSearch.RentHouseSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SecondHandHouseSearchActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.filter.adapter.MetroDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.androidclient.widgets.filter.typeview.TwoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QFMetroListActivity extends BaseDropMenuListActivity implements MetroView {

    private String dealType = "SALE";

    /**
     * 区域筛选--一级筛选id
     */
    private String regionParentId;
    /**
     * 区域筛选--二级筛选id
     */
    private String regionChildId;

    /**
     * 筛选，换乘站
     */
    private String transferStation;
    /**
     * 筛选，地铁线路
     */
    private String stationLine;

    private MetroListPresenter presenter;

    /**
     * Copy of the last filters that returned rows. When empty, hideLoading2 hides the
     * return-to-last option.
     */
    private HashMap<String, String> filterParams = new HashMap<>();
    /**
     * These keys only link saveFilterParams to onSearchEmptyClick; they never reach the request
     * URL.
     */
    private String parentRegionKey = "pRegionParentId1";
    private String childRegionKey = "pRegionChildId";
    private String stationLineKey = "pStationLine";
    private String transferStationKey = "pTransforStation";

    private void restoreAreaMenu() {
        // The child region wins over the parent: if regionChildId is set, only it is checked in
        // the area list. If neither is set, tab 0 goes back to its default title.
        final TwoListView areaView = (TwoListView) mDropDownMenu.getContentView(0);
        if (areaView != null) {
            areaView.resetListView();
            if (!TextUtils.isEmpty(regionChildId)) {
                areaView.itemChecked(regionChildId, mDropDownMenu, 0);
            } else if (!TextUtils.isEmpty(regionParentId)) {
                areaView.itemChecked(regionParentId, mDropDownMenu, 0);
            } else {
                mDropDownMenu.setPositionIndicatorText(0, menuAdapter.getMenuTitle(0));
            }
        }
    }

    private void restoreLineMenu() {
        final SingleListView lineView = (SingleListView) mDropDownMenu.getContentView(1);
        if (lineView != null) {
            // setItemChecked(-1, true) clears the old check before matching. The callback checks
            // the row whose FilterBean value equals stationLine, shows its desc on tab 1 and
            // returns true for that row.
            lineView.setItemChecked(-1, true);
            if (!TextUtils.isEmpty(stationLine)) {
                lineView.setTitleItemChecked(stationLine, new SingleListView.IntentTitle<FilterBean>() {
                    @Override
                    public boolean dealTitle(int position, FilterBean bean) {
                        if (stationLine.equals(bean.getValue())) {
                            lineView.setItemChecked(position, true);
                            mDropDownMenu.setIndicatorSelected(1, bean.getDesc(), true);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                mDropDownMenu.setPositionIndicatorText(1, menuAdapter.getMenuTitle(1));
            }
        }
    }

    private void restoreTransferMenu() {
        // Same steps as restoreLineMenu, applied to tab 2 and transferStation.
        final SingleListView transferView = (SingleListView) mDropDownMenu.getContentView(2);
        if (transferView != null) {
            transferView.setItemChecked(-1, true);
            if (!TextUtils.isEmpty(transferStation)) {
                transferView.setTitleItemChecked(transferStation, new SingleListView.IntentTitle<FilterBean>() {

                    @Override
                    public boolean dealTitle(int position, FilterBean bean) {
                        if (transferStation.equals(bean.getValue())) {
                            transferView.setItemChecked(position, true);
                            mDropDownMenu.setIndicatorSelected(2, bean.getDesc(), true);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                mDropDownMenu.setPositionIndicatorText(2, menuAdapter.getMenuTitle(2));
            }
        }
    }

    /**
     * 地铁站列表的URl链接
     */
    private String buildListUrl() {
        // Built fresh on each load from the current fields, the inherited orderValue and
        // currentPage.
        String url = UrlUtils.appendParams(IUrlRes.getMetroListUrl(), RequestParamsHelper.getMetroListParams(regionParentId, regionChildId, stationLine, transferStation, orderValue, currentPage, pageSize));
        Logger.d("地铁房 列表的URl  " + url);
        return url;
    }

    private void saveFilterParams() {
        // All four keys are put every time, null values included, so after one successful page the
        // snapshot always has size 4.
        filterParams.put(parentRegionKey, regionParentId);
        filterParams.put(childRegionKey, regionChildId);
        filterParams.put(stationLineKey, stationLine);
        filterParams.put(transferStationKey, transferStation);
    }

    protected void resetFilters() {
        // Resets all filters and the snapshot. onSearchEmptyClick uses it
        // for "view all".
        filterParams.clear();
        // Empty strings match what the filter callbacks store for 不限.
        regionParentId = "";
        regionChildId = "";
        transferStation = "";
        stationLine = "";
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        Intent intent = getIntent();
        // A missing extra leaves its field null; regionParentId is never read from the intent.
        regionChildId = intent.getStringExtra("buseinessId");
        stationLine = intent.getStringExtra("metro_station_line");
        transferStation = intent.getStringExtra("metro_filter_transfer");
        orderValue = intent.getStringExtra("order_value");
    }

    @Override
    protected void initData() {
        super.initData();

        // initListeners dereferences menuAdapter, so it relies on initData having created it here
        // first. startMetroFilter is called only after the adapter is attached to the drop-down
        // menu.
        valtavanFrameLayout.showLoadingView();
        presenter = new MetroListPresenter(this);
        menuAdapter = new MetroDropMenuAdapter(this);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
        ((MetroDropMenuAdapter) menuAdapter).startMetroFilter();
        adapter = new MetroListAdapter(this);
        ptrListView.setAdapter(adapter);

        // The title starts as the stored city name; showSummary replaces it when the response
        // carries a city name.
        String cityName = PreferencesUtils.getString(QFMetroListActivity.this, "current_cityname_zh_cn");
        showSimpleTitle(cityName);
    }

    @Override
    public void loadData() {
        presenter.loadMetroList(buildListUrl());
    }

    @Override
    protected void onDataLoaded() {
        // Syncs all three menus with the current fields, for example after intent extras or a
        // restored snapshot.
        restoreAreaMenu();
        restoreLineMenu();
        restoreTransferMenu();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {

            @SuppressWarnings("unchecked")
            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean filterBean = (FilterBean) item;
                if (filterBean != null) {
                    orderValue = filterBean.getValue();
                    // Only a non-null FilterBean changes the sort; otherwise nothing is reloaded.
                    reloadList();
                }
            }

            @Override
            public void onFilterAreaDone(int position, int leftPosition, String positionTitle, String urlValue, String leftTitle, String leftValue) {

                // 行政区 或商圈
                if ("不限".equals(urlValue)) {
                    urlValue = "";
                }

                // Same region rule as on the home screen: leftPosition 0 sets only the parent, 1
                // sets only the child, and any other value clears both.
                regionParentId = "";
                regionChildId = "";

                if (leftPosition == 0) {
                    regionParentId = urlValue;
                } else if (leftPosition == 1) {
                    regionChildId = urlValue;
                }

                Logger.d("leftPosition " + leftPosition + "二手房 regionParentId " + regionParentId + " regionChildId " + regionChildId);

                applyFilter(position, positionTitle);
            }


            @Override
            public void onFilterTypeDone(int index, String category, String titleValue) {
                if (index == 1) {
                    if ("不限".equals(titleValue)) {
                        titleValue = "";
                    }
                    stationLine = titleValue;
                    Logger.d("  地铁线路 : stationLine " + stationLine);
                } else if (index == 2) {
                    transferStation = titleValue;
                    Logger.d("换乘站  transforStation " + transferStation);
                }


                // Index 1 maps 不限 to empty for the line, while the transfer value at index 2 is
                // stored unchanged.
                applyFilter(index, category);
            }
        });
    }

    @Override
    public void hideLoading2() {
        // Clears the rows and turns the frame into the search-empty view for an empty or missing
        // result.
        adapter.clear();
        valtavanFrameLayout.setTextSearchText("没有找到符合筛选条件的地铁站");
        valtavanFrameLayout.setSearchLeftText("查看全部地铁站");

        // After any successful page the snapshot holds four entries, so the return option appears.
        // Restoring the snapshot clears it, so the option is hidden after the next empty result.
        if (filterParams.size() != 0) {
            valtavanFrameLayout.setSearchRightText("返回上次筛选条件");
            //有上次的筛选条件时显示“返回上次筛选条件”
            valtavanFrameLayout.findViewById(R.id.tv_changetext).setVisibility(View.VISIBLE);
        } else {
            valtavanFrameLayout.findViewById(R.id.tv_changetext).setVisibility(View.GONE);
        }
        valtavanFrameLayout.setSearchImageView(R.mipmap.icon_empty);

        valtavanFrameLayout.showSearchEmpty();
    }

    @Override
    protected void onMapClick() {
        if ("SALE".equals(dealType)) {
            StartActivityUtils.showSaleMap(QFMetroListActivity.this);
        } else {
            StartActivityUtils.showRentMap(QFMetroListActivity.this);
        }
    }

    /**
     * 点击放大镜执行的逻辑
     */
    @Override
    protected void onLoupanSearchClick() {
        Intent intent = new Intent();
        if ("SALE".equals(dealType)) {
            intent.setClass(getApplicationContext(), SecondHandHouseSearchActivity.class);
        } else {
            intent.setClass(getApplicationContext(), RentHouseSearchActivity.class);
        }
        intent.putExtra("keyWord", keyWord);
        startActivity(intent);
    }

    // 条目点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null bean is skipped; "metro_station_list" is passed to the detail screen along with
        // the station's internal id.
        MetroListBean metroListBean = (MetroListBean) parent.getAdapter().getItem(position);
        if (metroListBean != null) {
            StartActivityUtils.openMetroDetail(QFMetroListActivity.this, metroListBean.getInternalId(), "metro_station_list");
        }

    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showSummary(T t) {

        MetroListResponse result = (MetroListResponse) t;

        if (result != null) {

            String cityName = result.getCityName();
            if (!TextUtils.isEmpty(cityName)) {
                showSimpleTitle(TextHelper.formatValueWithZeroCheck(cityName, "", "地铁站", "", true));
            }

            // Paging counters are updated even when the page turns out to be empty.
            currentPage = result.getCurrentPage();
            pageCount = result.getPageCount();


            List<MetroListBean> list = result.getList();

            if (list == null || list.size() == 0) {
                hideLoading2();
            } else {
                // The snapshot is taken only when rows came back, so an empty result keeps the
                // last filters that produced rows.
                saveFilterParams();
                setListData(list);
            }
        } else {
            hideLoading2();
        }
    }

    @Override
    public <T> void showHeader(T t) {

    }

    protected void onSearchEmptyClick(int tag) {
        if (tag == 0) {
            resetFilters();
            mDropDownMenu.resetDropDownMenu();
        } else {
            //恢复上次的筛选条件
            for (Map.Entry<String, String> entry : filterParams.entrySet()) {
                String filterKey = entry.getKey();
                String filterValue = entry.getValue();

                if (parentRegionKey.equals(filterKey)) {
                    regionParentId = filterValue;
                } else if (childRegionKey.equals(filterKey)) {
                    regionChildId = filterValue;
                } else if (stationLineKey.equals(filterKey)) {
                    stationLine = filterValue;
                } else if (transferStationKey.equals(filterKey)) {
                    transferStation = filterValue;

                }

            }
            Logger.d("regionParentId = " + regionParentId + " regionChildId  " + regionChildId);
            Logger.d( "stationLine = " + stationLine + " transforStation  " + transferStation);
            // The menus are re-checked before the snapshot is cleared, so they show the restored
            // values.
            onDataLoaded();

            filterParams.clear();
        }

        refreshData();
        super.refreshData();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as toasts here, unlike the home screen, which ignores them.
        NToast.showToast(this, message);
    }

    @Override
    public void showLoading() {
        Logger.e("showProgress  showProgress  showProgress");
        refreshData();
    }

    @Override
    protected String getTitleText() {
        return "地铁站列表";
    }
}
