/*
 * Drives the metro home screen. initRefresh creates a MetroListPresenter and sends two requests at
 * once: the home-page index URL and the first list page. The presenter answers through the
 * MetroView callbacks. showError takes a QFJSONResult holding a MetroHomeResult and stacks header
 * views onto smoothListView. showData takes each list page and either clears the list or hands the
 * rows to showListPage. Drop-down filter callbacks write the four filter fields, or keyword for a
 * sort, before calling resetAndRefresh, and getListUrl reads all of them at call time.
 */
package com.valtavan.user.metro;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseHomeListActivity;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.metro.MetroHomeResult;
import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.qinterface.DropDownMenuScrollListener;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.HeaderDividerViewView;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.MetroDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.user.metro.adapter.MetroListAdapter;
import com.valtavan.user.metro.presenter.MetroListPresenter;
import com.valtavan.user.metro.view.MetroView;
import com.valtavan.user.metro.widegts.HeaderMetroLineView;
import com.valtavan.user.metro.widegts.MetroHeaderBusinessView;
import com.valtavan.user.metro.widegts.MetroHeaderHighPriceView;
import com.valtavan.user.metro.widegts.MetroStrongView;

import java.util.List;

/**
 * 地铁首页  下拉菜单的筛选结果在 FilterDoneListener 回调中处理
 */
@Route(path = "/metro/home")
public class QFMetroHomeListActivity extends BaseHomeListActivity implements MetroView, SmoothListView.ISmoothListViewListener, View.OnClickListener {

    private static final String TAG11 = "QFMetroHomeListActivity";

    /**
     * Created only in initRefresh, and loadFirstPage and loadNextPage call it without a null
     * check, so they depend on initRefresh having run.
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

    @Override
    protected String getAnalyticsPageName() {
        return "地铁首页";
    }

    @Override
    protected BaseMenuAdapter createMenuAdapter() {
        // Built lazily once; later calls return the same instance, so the filter listener set in
        // initFilterAndMenu stays on this adapter.
        if (menuAdapter == null) {
            menuAdapter = new MetroDropMenuAdapter(this);
        }
        return menuAdapter;
    }

    @Override
    protected QuickAdapter createListAdapter() {
        // adapter is filled with a MetroListAdapter only while it is null; the cast assumes
        // whatever it holds is a QuickAdapter.
        if (adapter == null) {
            adapter = new MetroListAdapter(this);
        }
        return (QuickAdapter) adapter;
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // The title bar starts transparent over the header image, so the hint and the white icon
        // variants are set here; onAlphaChanged switches the icons later.
        tvSearchTitleText.setHint("输入地铁站名搜索");
        commonSearchViewWithBack.setBackImageResource(R.drawable.icon_common_return_white);
        commonSearchViewWithBack.setRightImageResource(R.mipmap.icon_qchat_enter_white);
        rlTitleBar.getBackground().mutate().setAlpha(0); // 0 -255
        // The presenter must exist before both loads below. The home-page load feeds the header
        // views and the list load feeds the first rows; nothing here orders which answer arrives
        // first.
        presenter = new MetroListPresenter(this);
        presenter.loadHomePage(navigateToMessages());
        presenter.loadMetroList(getListUrl());
    }

    @Override
    protected void loadNextPage() {
        // Paging is not advanced here; the URL carries whatever value page holds when this runs,
        // the same as for loadFirstPage.
        presenter.loadMetroList(getListUrl());
    }

    @Override
    protected void loadFirstPage() {
        presenter.loadMetroList(getListUrl());
    }

    @Override
    protected void initData() {
        // All four filters become empty strings rather than null, and the header tab titles and
        // the drop-down menu are reset together so the two bars show the same defaults.
        regionParentId = "";
        regionChildId = "";
        transferStation = "";
        stationLine = "";
        headerFilterView.resetTitles();
        mDropDownMenu.resetMenu();
    }

    @Override
    protected void initFilterAndMenu() {
        super.initFilterAndMenu();

        findViewById(R.id.tv_common_search).setOnClickListener(this);
        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the view's own adapter at the raw position; a null item
                // opens nothing.
                MetroListBean homeBean = (MetroListBean) parent.getAdapter().getItem(position);
                if (homeBean == null) {
                    return;
                }
                // The item's internal id is passed as loupanId, and the referer marks this home
                // screen as the source.
                ARouter.getInstance().build("/metro/detail").withString("loupanId", homeBean.getInternalId()).withString("referer","metro_station_index").navigation();
            }
        });
        ((MetroDropMenuAdapter) menuAdapter).initFilterData();
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onRegionFilterDone(int firstPosition, int leftPosition, String leftTitle, String leftValue, String rightTitle, String rightValue) {
                // "不限" is stored as an empty id. Both region ids are cleared first, so at most one
                // level is set. leftPosition 0 fills regionParentId, 1 fills regionChildId, and
                // any other value leaves both empty. For example, leftPosition 1 with value "12"
                // gives parent "" and child "12".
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
                // The tab at firstPosition is re-titled with the left-column title, and the new
                // region takes effect on the next getListUrl call.
                resetAndRefresh(firstPosition, leftTitle);

            }

            @Override
            public void onFilterDone(int firstPosition, String firstTitle, String firstValue) {
                // Tab 1 is the metro line and tab 2 the transfer station; both map "不限" to
                // empty.
                if (firstPosition == 1) {
                    String temp = "不限".equals(firstValue) ? "" : firstValue;
                    stationLine = temp;
                    Logger.d("  地铁线路 : stationLine " + stationLine);
                } else if (firstPosition == 2) {
                    transferStation = "不限".equals(firstValue) ? "" : firstValue;
                    Logger.d("换乘站  transforStation " + transferStation);
                }
                resetAndRefresh(firstPosition, firstTitle);
            }

            @Override
            public <T> void onSortDone(T data) {
                // A sort choice only changes keyword, which getListUrl sends in its keyword slot.
                // Position 3 with an empty title makes resetAndRefresh set tab 3's title to empty
                // but run none of its applyFilter branches. A null FilterBean is ignored.
                FilterBean filter = (FilterBean) data;
                if (filter != null) {
                    keyword = filter.getValue();
                    resetAndRefresh(3, "");
                }
            }
        });
    }

    @Override
    protected void initScrollListener() {
        super.initScrollListener();
        // This listener is installed again each time showError finishes adding headers, replacing
        // any earlier one on dropDownMenuScrollListener.
        dropDownMenuScrollListener.setOnListScrollListener(new DropDownMenuScrollListener.OnListScrollListener() {
            @Override
            public void onAlphaChanged(int alpha) {
                Logger.d("滑动回调的alpha值是" + alpha);
                // At alpha 255 the white title bar is fully opaque, so black icons are used; while
                // it is still see-through over the header, white icons are used instead.
                if (alpha == 255) {
                    commonSearchViewWithBack.setBackImageResource(R.drawable.icon_common_return_black);
                    commonSearchViewWithBack.setRightImageResource(R.mipmap.icon_qchat_enter_black);
                } else {
                    commonSearchViewWithBack.setBackImageResource(R.drawable.icon_common_return_white);
                    commonSearchViewWithBack.setRightImageResource(R.mipmap.icon_qchat_enter_white);
                }
            }

        });
    }

    /**
     * Reads the four filter fields, keyword, page and pageSize at call time, so a filter written
     * after a request is built affects only the next request.
     */
    private String getListUrl() {
        String url = UrlUtils.appendParams(IUrlRes.getMetroListUrl(), RequestParamsHelper.getMetroListParams(regionParentId, regionChildId, stationLine, transferStation,
                keyword, page, pageSize));

        Logger.d("地铁房 列表的URl  " + url);
        return url;
    }

    private String navigateToMessages() {
        // Returns the metro index endpoint used for the home-page request in initRefresh.
        return IUrlRes.getMetroIndexUrl();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmptyState() {
        // An empty or missing list only clears the rows; the header views added by showError are
        // left as they are.
        clearList();
    }

    @Override
    public void showNetworkError() {
        // Shows the string resource through showMessage4; showError calls this when the home
        // result is missing or has a non-matching status.
        showMessage4(getString(R.string.abroad_error_str));
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_common_search) {
            // The search route receives this screen's own route path as className.
            ARouter.getInstance().build("/search/metro").withString("className", "/metro/home").navigation();
        }
    }

    @Override
    public void hideLoading() {
        // Ends both loading states: the frame switches to its content view and the swipe-refresh
        // spinner stops.
        valtavanFrameLayout.showContentView();
        swipeRefreshLayout.setRefreshing(false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showListPage(List<MetroListBean> metroListBeans) {
        // isFirstPage marks a replacing load. The rows are replaced, page is forced to 1, and the
        // flag is cleared so later pages append. setLoadMoreState is called with the raw state 4.
        if (isFirstPage) {
            isFirstPage = false;
            page = 1;
            adapter.replaceAll(metroListBeans);
            smoothListView.setLoadMoreState(4,false);

            // After a refresh started with loadMoreTagEnabled set, the list scrolls so the header
            // index sits just below the title bar, offset by the bar's height. Clearing the flag
            // makes this happen once per set.
            if (loadMoreTagEnabled) {
                loadMoreTagEnabled = false;
                int firstVisiblePosition = dropDownMenuScrollListener.getHeaderIndex();
                smoothListView.setSelectionFromTop(firstVisiblePosition, rlTitleBar.getHeight());
            }
        } else {
            // Later pages are appended, and the load-more tag is enabled again for the next page.
            adapter.addAll(metroListBeans);
            smoothListView.setLoadMoreTagEnable(true);
        }
    }

    @Override
    public <T> void showData(T data) {
        //  地铁 列表数据
        Logger.d("QFMetroHomeListActivity 列表接口........");
        MetroListResponse metroListResponse = (MetroListResponse) data;
        if (metroListResponse != null) {
            // maxPage and page are taken from the response first. On a first page showListPage
            // then forces page to 1, overriding the server's currentPage. stopLoadMore runs for
            // every non-null response, empty ones included.
            maxPage = metroListResponse.getPageCount();
            page = metroListResponse.getCurrentPage();
            smoothListView.stopLoadMore();
            List<MetroListBean> metroListBeans = metroListResponse.getList();
            // A null list, an empty list and a null response all lead to showEmptyState.
            if (metroListBeans == null || metroListBeans.size() == 0) {
                showEmptyState();
            } else {
                showListPage(metroListBeans);
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public <T> void showError(T data) {
        //  地铁 首页数据
        Logger.d("QFMetroHomeListActivity 首页接口..............");
        QFJSONResult qfjsonResult = (QFJSONResult) data;
        // A null result, or any status other than "C0000", stops here with the network-error
        // message, so no header is added.
        if (qfjsonResult == null || !"C0000".equals(qfjsonResult.getStatus())) {
            showNetworkError();
            return;
        }
        MetroHomeResult metroHomeResult = (MetroHomeResult) qfjsonResult.getResult();

        //  添加头
        addHeaderImage(smoothListView, R.mipmap.bg_metro_header_top_adv);
        HeaderMetroLineView lineView = new HeaderMetroLineView(QFMetroHomeListActivity.this);
        lineView.bindData(metroHomeResult.getLine(), smoothListView);
        MetroStrongView strongView = new MetroStrongView(QFMetroHomeListActivity.this);
        strongView.bindData(metroHomeResult.getBusyStation(), smoothListView);

        MetroHeaderHighPriceView highPriceView = new MetroHeaderHighPriceView(QFMetroHomeListActivity.this);
        highPriceView.bindData(metroHomeResult.getHighPriceStation(), smoothListView);

        MetroHeaderBusinessView businessView = new MetroHeaderBusinessView(QFMetroHomeListActivity.this);
        businessView.bindData(metroHomeResult.getBusiness(), smoothListView);

        HeaderDividerViewView headerDividerView = new HeaderDividerViewView(QFMetroHomeListActivity.this);
        headerDividerView.bindData("", smoothListView);

        // The header filter bar takes its titles from the same menu adapter as the drop-down menu,
        // so both show the same tabs.
        headerFilterView.bindData(menuAdapter.getMenuTitles(), smoothListView);
        initScrollListener();

    }

    @Override
    protected void resetAndRefresh(int position, String title) {
        // The base reset runs first, then the header tab at position takes the new title.
        // Positions 0, 1 and 2 each call applyFilter with the adapter's default title for that tab
        // as the third argument. Any other position, such as 3 from a sort, applies no filter
        // here.
        super.resetAndRefresh(position, title);
        headerFilterView.setTabTitle(position, title);
        if (position == 0) {
            applyFilter(position, title, menuAdapter.getTitle(position));

        } else if (1 == position) {
            applyFilter(position, title, menuAdapter.getTitle(position));

        } else if (2 == position) {
            applyFilter(position, title, menuAdapter.getTitle(position));
        }
    }
}
