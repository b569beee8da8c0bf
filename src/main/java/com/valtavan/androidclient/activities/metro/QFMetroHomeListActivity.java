/*
 * Metro home screen. On start it asks the presenter for the header data and for the first page of
 * the station list. When the header arrives, showHeader adds a top image, line, busy-station,
 * high-price, business and divider views and the filter bar to the list, then wires the scroll
 * listener. Drop-down filter choices are kept in four string fields; with the inherited orderBy,
 * pageIndex and pageSize they go into every list URL. showSummary hands non-empty pages to
 * fillList, which replaces the rows when needReload is set and appends them otherwise.
 */
package com.valtavan.androidclient.activities.metro;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.BaseHomeListActivity;
import com.valtavan.androidclient.activities.metro.adapter.MetroListAdapter;
import com.valtavan.androidclient.activities.metro.presenter.MetroListPresenter;
import com.valtavan.androidclient.activities.metro.view.MetroView;
import com.valtavan.androidclient.activities.metro.widegts.HeaderListBannerView;
import com.valtavan.androidclient.activities.metro.widegts.MetroHeaderBusinessView;
import com.valtavan.androidclient.activities.metro.widegts.MetroHeaderBusyStationView;
import com.valtavan.androidclient.activities.metro.widegts.MetroHeaderHighPriceView;
import com.valtavan.androidclient.activities.newHouse.activity.DropDownMenuScrollListener;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderDividerViewView;
import com.valtavan.androidclient.activities.houseSearch.QFMetroSearchActivity;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.metro.MetroHomeResult;
import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.MetroDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;

import java.util.List;

@Route(path = "/metro/home")
public class QFMetroHomeListActivity extends BaseHomeListActivity implements MetroView, SmoothListView.ISmoothListViewListener {
    private static final String TAG2 = "QFMetroHomeListActivity";
    /**
     * Created in initViews; loadData and loadNextPage dereference it, so both need initViews to
     * have run first.
     */
    private MetroListPresenter presenter;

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

    /**
     * 地铁首页的接口地址
     */
    private String openInformation() {
        // Used only by initViews, which requests the header once when the views are set up.
        return IUrlRes.getMetroHomeUrl();
    }

    /**
     * 地铁站列表的URl链接
     */
    private String showOrderDialog() {
        // Rebuilt on every call, so filter and paging values are read when the request starts.
        // Filter fields stay null until bindData or a filter callback sets them, and
        // RequestParamsHelper receives them as they are.
        String url = UrlUtils.appendParams(IUrlRes.getMetroListUrl(), RequestParamsHelper.getMetroListParams(regionParentId, regionChildId, stationLine, transferStation, orderBy, pageIndex, pageSize));
        Logger.d("地铁房 列表的URl  " + url);
        return url;
    }


    @Override
    protected BaseMenuAdapter createMenuAdapter() {
        // Created once and cached in the inherited field, so later calls return the same adapter
        // and keep its filter state.
        if (menuAdapter == null) {
            menuAdapter = new MetroDropMenuAdapter(this);
        }
        return menuAdapter;
    }

    @Override
    protected QuickAdapter createListAdapter() {
        if (adapter == null) {
            // Cached like the menu adapter; the cast holds because this class only ever stores a
            // MetroListAdapter here.
            adapter = new MetroListAdapter(this);
        }
        return (QuickAdapter) adapter;
    }

    @Override
    protected void initViews() {
        super.initViews();

        tvSearchTitleText.setHint("输入地铁站名搜索");
        commonSearchViewWithBack.setBackImageResource(R.drawable.icon_common_return_white);
        commonSearchViewWithBack.setRightImageResource(R.mipmap.icon_qchat_enter_white);



        // mutate() gives this background its own drawable state, so alpha 0 makes only this title
        // bar transparent and not other views sharing the drawable. The scroll callback below
        // later reports alpha values up to 255.
        rlTitleBar.getBackground().mutate().setAlpha(0);

        // The presenter has to exist before the two requests below. Their results come back
        // through showHeader and showSummary.
        presenter = new MetroListPresenter(this);
        // 1.加载首页头部数据  2.加载列表数据
        presenter.requestHomePage(openInformation());
        presenter.loadMetroList(showOrderDialog());
    }

    @Override
    protected void loadNextPage() {
        // Same URL builder as loadData; which page is fetched depends only on the inherited
        // pageIndex at call time.
        presenter.loadMetroList(showOrderDialog());
    }

    @Override
    protected void loadData() {
        presenter.loadMetroList(showOrderDialog());
    }

    @Override
    protected void bindData() {
        // Empty strings are the same value the filter callbacks store for 不限, so the next URL is
        // built as if no region, line or transfer filter were picked. The filter bar and drop-down
        // tab titles are reset to match.
        regionParentId = "";
        regionChildId = "";
        transferStation = "";
        stationLine = "";
        //重置列表中的筛选栏
        filterView.resetTitles();
        mDropDownMenu.resetTabTitleText();
    }

    @Override
    protected void setupFilterMenu() {
        super.setupFilterMenu();

        ((MetroDropMenuAdapter)menuAdapter).startMetroFilter();
        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {

            @SuppressWarnings("unchecked")
            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean filterBean = (FilterBean) item;
                if (filterBean != null) {
                    orderBy = filterBean.getValue();
                    // Sorting passes position 3, which matches none of the three applyFilter
                    // branches in resetAndReload. As a result, only filterView title 3 is set,
                    // with an empty key, before the reload.
                    resetAndReload(3, "");
                }
            }

            @Override
            public void onFilterAreaDone(int position, int leftPosition, String positionTitle, String urlValue, String leftTitle, String leftValue) {

                // 行政区 或商圈
                if ("不限".equals(urlValue)) {
                    // 不限 becomes an empty string so the region parameter is cleared instead of
                    // being sent as text.
                    urlValue = "";
                }

                // Both ids are cleared first, so at most one is set: the parent for leftPosition 0
                // or the child for leftPosition 1. Any other leftPosition leaves both empty.
                regionParentId = "";
                regionChildId = "";
                if (leftPosition == 0) {
                    regionParentId = urlValue;
                } else if (leftPosition == 1) {
                    regionChildId = urlValue;
                }

                Logger.d( "leftPosition " + leftPosition + "二手房 regionParentId " + regionParentId + " regionChildId " + regionChildId);

                resetAndReload(position, positionTitle);
            }

            @Override
            public void onFilterTypeDone(int index, String category, String titleValue) {
                // Index 1 is the line menu and index 2 the transfer menu. Only the line value
                // turns 不限 into empty; the transfer value is stored as received.
                if (index == 1) {
                    if ("不限".equals(titleValue)) {
                        titleValue = "";
                    }
                    stationLine = titleValue;
                    Logger.d( "  地铁线路 : stationLine " + stationLine);
                } else if(index == 2) {
                    transferStation = titleValue;
                    Logger.d( "换乘站  transforStation " + transferStation);
                }
                // The category text becomes the filter bar title and the applyFilter key for that
                // index.
                resetAndReload(index, category);
            }
        });
    }

    @Override
    protected void setupScrollListener() {
        super.setupScrollListener();


        scrollListener.setOnListScrollListener(new DropDownMenuScrollListener.OnListScrollListener() {
            @Override
            public void onAlphaChanged(int alphaValue) {

                Logger.d("滑动回调的alpha值是" + alphaValue);
                // At full opacity (255) the white bar background is solid, so black icons are
                // used. At any lower alpha the white icons are shown instead.
                if (alphaValue == 255) {
                    commonSearchViewWithBack.setBackImageResource(R.drawable.icon_common_return_black);
                    commonSearchViewWithBack.setRightImageResource(R.mipmap.icon_qchat_enter_black);
                } else {
                    commonSearchViewWithBack.setBackImageResource(R.drawable.icon_common_return_white);
                    commonSearchViewWithBack.setRightImageResource(R.mipmap.icon_qchat_enter_white);

                }

            }
        });
    }


    @Override
    public void showNetworkError() {
        // Also reached from showHeader when the header status is not C0000.
        showErrorMessage(getString(R.string.abroad_error_str));
    }


    @Override
    public void hideLoading2() {
        // Clears the rows when a list response is null or has no entries.
        clearList();
    }

    // 条目点击事件
    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean is taken from the list's own adapter by position. A null item is skipped, so
        // such a click opens nothing.
        MetroListBean metroListBean = (MetroListBean) parent.getAdapter().getItem(position);
        if (metroListBean != null) {
            StartActivityUtils.openMetroDetail(QFMetroHomeListActivity.this, metroListBean.getInternalId(), "metro_station_index");
        }
    }

    /**
     * 点击标题栏的搜索
     */
    @OnClick(R.id.tv_common_search)
    public void onTitleSearchClick(View view) {
        // The binding attaches this handler only to tv_common_search. The check keeps other views
        // from starting the search, and the class name goes along under the key className.
        if(view.getId() ==R.id.tv_common_search){
            Intent intent = new Intent(this, QFMetroSearchActivity.class);
            String className = getComponentName().getClassName();
            intent.putExtra("className", className);
            startActivity(intent);

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showSummary(T t) {

        Logger.d("QFMetroHomeListActivity 列表接口........");
        MetroListResponse result = (MetroListResponse) t;

        if (result != null) {
            // Paging counters are copied before the list is checked, so an empty page still
            // updates totalPages and pageIndex. Footers are removed before fillList or
            // hideLoading2 decides what to show.
            totalPages = result.getPageCount();
            pageIndex = result.getCurrentPage();
            smoothListView.removeAllFootViews();
            List<MetroListBean> list = result.getList();

            if (list == null || list.size() == 0) {
                hideLoading2();
            } else {
                fillList(list);
            }
        } else {
            hideLoading2();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showHeader(T t) {
        Logger.d("QFMetroHomeListActivity 首页接口..............");
        QFJSONResult<MetroHomeResult> list = (QFJSONResult<MetroHomeResult>) t;

        // A null wrapper or any status other than C0000 shows the network error and builds no
        // header views.
        if (list == null || !"C0000".equals(list.getStatus())) {
            showNetworkError();
            return;
        }

        MetroHomeResult result = list.getResult();
        //1.添加顶部图片
        addHeaderImage(smoothListView, R.mipmap.bg_metro_header_top_adv);

        //2.地铁线路、热门站、高价站、商圈
        HeaderListBannerView lineView = new HeaderListBannerView(this);
        // Each header view is given its part of the result together with smoothListView to attach
        // itself to.
        lineView.setData(result.getLine(), smoothListView);

        MetroHeaderBusyStationView busyStationView = new MetroHeaderBusyStationView(this);
        busyStationView.setData(result.getBusyStation(), smoothListView);


        MetroHeaderHighPriceView priceView = new MetroHeaderHighPriceView(this);
        priceView.setData(result.getHighPriceStation(), smoothListView);

        MetroHeaderBusinessView businessView = new MetroHeaderBusinessView(this);
        businessView.setData(result.getBusiness(), smoothListView);

        //3.添加分割线
        HeaderDividerViewView dividerView = new HeaderDividerViewView(QFMetroHomeListActivity.this);
        dividerView.setData("", smoothListView);

        //4.添加筛选条件等
        filterView.fillView(menuAdapter.getTitles(), smoothListView);

        //5.设置滑动监听事件
        setupScrollListener();
    }


    @Override
    protected void resetAndReload(int position, String key) {
        // Positions 0 to 2 are the area, line and transfer tabs; each calls applyFilter with the
        // key and that tab's default title. For example, onFilterTypeDone(1, category, ...) sets
        // filterView title 1 to category and calls applyFilter(1, category, getMenuTitle(1)).
        super.resetAndReload(position, key);

        filterView.setFilterTitle(position, key);

        if (position == 0) {
            applyFilter(position, key, menuAdapter.getMenuTitle(0));
        } else if (1 == position) {
            applyFilter(position, key, menuAdapter.getMenuTitle(1));

        } else if (2 == position) {
            applyFilter(position, key, menuAdapter.getMenuTitle(2));

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void fillList(List<MetroListBean> datas) {
        // needReload marks a fresh first page: rows are replaced and pageIndex is forced to 1.
        // Otherwise the page is appended and load-more is switched back on.
        if (needReload) { //刷新
            needReload = false;
            pageIndex = 1;
            adapter.replaceAll(datas);
            smoothListView.showFooterView(4, false);
            if (forceReload) {
                forceReload = false;
                int headerHeight = scrollListener.getFilterViewPosition();
                // With forceReload set, the list scrolls so the filter bar's row sits just under
                // the title bar, offset from the top by the title bar's height.
                smoothListView.setSelectionFromTop(headerHeight, rlTitleBar.getHeight());
            }
        } else {
            //加载更多
            adapter.addAll(datas);
            smoothListView.setLoadMoreTagEnable(true);
        }
    }

    /*----------------页面基本展示控制------------------*/
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Stops both the frame's loading view and the pull-to-refresh spinner, whichever one was
        // showing.
        valtavanFrameLayout.cancelAll();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected String getTitleText() {
        return "地铁首页";
    }

    @Override
    public void onRefresh() {

    }
}
