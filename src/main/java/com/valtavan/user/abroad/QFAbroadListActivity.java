/*
 * Lists overseas properties for one country. initFilterAndMenu attaches the filter listener and
 * then calls navigateToMessages. That method uses the injected countryInfo to show hot sources and
 * set the title. When the country's short name is non-empty, it also builds the filter header,
 * requests filter options and loads the first page. The filter fields and the keyword are shared
 * state sent with every presenter.loadAbroadList call, and each filter choice updates them and
 * then calls resetAndRefresh. showData passes non-empty "C0000" responses to handleListResult,
 * which replaces or appends items; tapping an item opens the detail route.
 */
package com.valtavan.user.abroad;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseHomeListActivity;
import com.valtavan.baselibrary.model.abroad.AbroadListBean;
import com.valtavan.baselibrary.model.abroad.CountryInfo;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.AbroadDropMenuAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.user.abroad.adapter.AbroadListAdapter;
import com.valtavan.user.abroad.presenter.AbroadListPresenter;
import com.valtavan.user.abroad.widget.AbroadHotView;
import com.valtavan.user.abroad.widget.AbroadView;

import java.util.List;

/**
 * Expects a serializable CountryInfo under the "countryInfo" extra.
 */
@Route(path = "/abroad/country")
public class QFAbroadListActivity extends BaseHomeListActivity implements AbroadView,
        SmoothListView.ISmoothListViewListener, AbroadHotView.RequsetHotViewListener {

    @Autowired
    CountryInfo countryInfo;

    /**
     * Both values are taken from countryInfo. An empty short name skips setting up the filters and
     * loading any data.
     */
    private String countryShortName;
    private String countryName;

    /**
     * 城市筛选
     */
    private String cityFilter;
    /**
     * 片区筛选
     */
    private String areaFilter;
    /**
     * 最小
     */
    private String minPrice;
    /**
     * 最大
     */
    private String maxPrice;
    /**
     * 物业类型
     */
    private String typeFilter;
    /**
     * 户型
     */
    private String roomTypeFilter;


    private AbroadListPresenter presenter;
    /**
     * There are five tabs. onFilterDone maps tab 0 to city, 1 to type and 2 to room type; area and
     * price choices arrive through their own callbacks.
     */
    private String[] filterTitles = new String[]{"城市",
            "类型",
            "户型",
            "价格",
            "排序"};

    /**
     * 根据国家信息初始化热门、筛选菜单并加载首页数据
     */
    private void navigateToMessages() {
        // The presenter is created only here, so navigateToMessages must run before loadFirstPage
        // or loadNextPage can be called.
        presenter = new AbroadListPresenter(this);
        titleName.setVisibility(View.VISIBLE);
        if (countryInfo != null) {
            Logger.i("countryInfo " + countryInfo.getName());
            AbroadHotView view = new AbroadHotView(this);
            view.setRequestListener(this);
            view.showHotSources(smoothListView, countryInfo);
            countryShortName = countryInfo.getShortName();
            countryName = countryInfo.getName();
            updateTitle();

            if (!TextUtils.isEmpty(countryShortName)) {
                headerFilterView.initFilter(filterTitles, smoothListView);
                ((AbroadDropMenuAdapter) menuAdapter).requestFilterData(countryShortName);
                loadFirstPage();
            }
            initScrollListener();
            // The drop-down scroll listener starts switched off right after it is set up.
            dropDownMenuScrollListener.setEnabled(false);
        } else {
            //取不到参数，则显示失败页面
            valtavanFrameLayout.showErrorView();
        }
    }

    /**
     * For each menu tab whose text is non-empty, copies that text to the same tab of the header
     * filter's drop-down, so both menus show the current selection. Tabs with empty text keep
     * their old title.
     */
    private void updateMenuTitles() {
        int count = menuAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String title = mDropDownMenu.getTabText(i);
            if (!TextUtils.isEmpty(title)) {
                DropDownMenu dropDownMenu = headerFilterView.getDropDownMenu();
                if (dropDownMenu != null){
                    dropDownMenu.setTabText(i, title);
                }
            }
        }
    }

    private void updateTitle() {
        // For example, a country name of "日本" gives the title "日本房产".
        titleName.setText(countryName + "房产");
    }

    @Override
    public void showNoResult() {
        clearList();
    }

    /**
     * Hides the filter bar and replaces every list header with the single recycler_header layout.
     */
    @Override
    public void showEmptyHeader() {
        headerFilterView.setFilterVisibility(View.INVISIBLE);
        smoothListView.clearHeaders();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_header, smoothListView, false);
        smoothListView.addHeaderView(emptyView);
    }

    @Override
    protected BaseMenuAdapter createMenuAdapter() {
        // Created once and then reused; navigateToMessages casts it to AbroadDropMenuAdapter to
        // request filter data.
        if (menuAdapter == null) {
            menuAdapter = new AbroadDropMenuAdapter(this, filterTitles);
        }
        return menuAdapter;
    }

    @Override
    protected QuickAdapter createListAdapter() {
        if (adapter == null) {
            adapter = new AbroadListAdapter(this);
        }
        return (QuickAdapter) adapter;
    }

    @Override
    protected void loadNextPage() {
        // An empty string in any filter field means no filter on that field; the page number comes
        // from the inherited page field.
        presenter.loadAbroadList(String.valueOf(page), pageSize, countryShortName, cityFilter, areaFilter, typeFilter, roomTypeFilter, keyword, minPrice, maxPrice);
    }

    @Override
    protected void loadFirstPage() {
        // This is the same call as loadNextPage; handleListResult tells the first page from later
        // ones by isFirstPage.
        presenter.loadAbroadList(String.valueOf(page), pageSize, countryShortName, cityFilter, areaFilter, typeFilter, roomTypeFilter, keyword, minPrice, maxPrice);
    }

    @Override
    protected void initData() {
        // Resets all six filter fields to empty, meaning no filter, but leaves the keyword as it
        // is.
        cityFilter = "";
        areaFilter = "";
        typeFilter = "";
        roomTypeFilter = "";
        minPrice = "";
        maxPrice = "";
        headerFilterView.resetFilter();
        mDropDownMenu.resetTabs();
    }

    @Override
    protected void initFilterAndMenu() {
        super.initFilterAndMenu();

        ((RelativeLayout) findViewById(R.id.rl_search_bg)).setBackground(null);

        tvSearchTitleText.setVisibility(View.GONE);
        rlTitleBar.setClickable(true);

        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public void onFilterDone(int position, String positionTitle, String urlValue) {
                // "不限" becomes an empty string, meaning no filter. For example, choosing it on tab
                // 0 sets cityFilter to "".
                if ("不限".equals(urlValue)) {
                    urlValue = "";
                }
                if (position == 0) {
                    cityFilter = urlValue;
                } else if (position == 1) {
                    typeFilter = urlValue;
                } else if (position == 2) {
                    roomTypeFilter = urlValue;
                }
                resetAndRefresh(position, positionTitle);
            }

            @Override
            public void onAreaFilterDone(int tabPosition, int itemPosition, String positionTitle, String urlValue, String firstExtra, String secondExtra) {
                super.onAreaFilterDone(tabPosition, itemPosition, positionTitle, urlValue, firstExtra, secondExtra);
                // Area and price are exclusive here: choosing an area clears the price range, and
                // choosing a price clears the area.
                areaFilter = "";
                minPrice = "";
                maxPrice = "";

                if (!"不限".equals(urlValue)) {
                    areaFilter = urlValue;
                }
                resetAndRefresh(itemPosition, positionTitle);
            }

            @Override
            public void onPriceFilterDone(int itemPosition, String positionTitle, String minPrice, String maxPrice) {
                super.onPriceFilterDone(itemPosition, positionTitle, minPrice, maxPrice);
                QFAbroadListActivity.this.minPrice = "";
                QFAbroadListActivity.this.maxPrice = "";
                areaFilter = "";
                // Choosing "不限" for price clears the bounds; the list reloads either way.
                if (!"不限".equals(positionTitle)) {
                    QFAbroadListActivity.this.minPrice = minPrice;
                    QFAbroadListActivity.this.maxPrice = maxPrice;
                }
                resetAndRefresh(itemPosition, positionTitle);
            }

            @Override
            public <T> void onSearchFilterDone(T builderData) {
                // A null filter bean is ignored. Otherwise its value becomes the keyword and the
                // list reloads with tab index 3 and an empty title.
                FilterBean filterBean = (FilterBean) builderData;
                if (filterBean != null) {
                    keyword = filterBean.getValue();
                    resetAndRefresh(3, "");
                }
            }
        });

        navigateToMessages();
    }

    @Override
    protected void onPrepareRefresh() {
        super.onPrepareRefresh();
        // The search text is hidden and the country title shown while a refresh is being prepared.
        commonSearchViewWithBack.setSearchTextVisibility(View.GONE);
        titleName.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.onBackPressed.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Called at the start of showData, so any response shows the content and stops the swipe
        // spinner.
        valtavanFrameLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showLoadError() {//网络和数据错误
        showErrorTip(getString(R.string.abroad_error_str));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleListResult(QFJSONResult<CommonResponseModel<AbroadListBean>> jsonResult) {
        QFJSONResult<CommonResponseModel<AbroadListBean>> result = jsonResult;
        CommonResponseModel<AbroadListBean> resultModel = result.getResult();
        maxPage = resultModel.getPageCount();
        smoothListView.stopLoading();

        List<AbroadListBean> list = resultModel.getList();
        if (list != null) {
            // On the first page the items are replaced, page is reset to 1 and the footer is
            // hidden; later pages append their items and re-enable load more.
            if (isFirstPage) {
                isFirstPage = false;
                page = 1;
                adapter.replaceAll(list);
                smoothListView.setFooterState(View.INVISIBLE, false);
                // After the first page loads following a filter change, the list scrolls so the
                // filter position sits just below the title bar.
                if (loadMoreTagEnabled) {
                    loadMoreTagEnabled = false;
                    int itemPosition = dropDownMenuScrollListener.getFilterPosition();
                    smoothListView.setSelectionFromTop(itemPosition, rlTitleBar.getHeight());
                }
            } else {
                adapter.addAll(list);
                smoothListView.setLoadMoreTagEnable(true);
            }
        }
        // The click listener is set again on every result; it reads the tapped item from the
        // adapter and ignores null items.
        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AbroadListBean abroadBean = (AbroadListBean)parent.getAdapter().getItem(position);
                if (abroadBean != null){
                    // The extra names match what the detail page's initData reads:
                    // countryShortName, countryNamezh and loupanId.
                    ARouter.getInstance().build("/abroad1/detail")
                            .withString("countryShortName", countryShortName)
                            .withString("countryNamezh", countryName)
                            .withString("loupanId", abroadBean.getId())
                            .withString("bizType", abroadBean.getBizType())
                            .navigation();
                }
            }
        });
    }


    @Override
    public <T> void showData(T modelResult) {
        hideLoading();
        QFJSONResult<CommonResponseModel<AbroadListBean>> jsonResult = (QFJSONResult<CommonResponseModel<AbroadListBean>>) modelResult;
        // Only status "C0000" with a non-empty list reaches handleListResult. Any other status, or
        // an empty or null list, goes to showNoResult, which clears the list.
        if ("C0000".equals(jsonResult.getStatus())) {
            CommonResponseModel<AbroadListBean> resultModel = jsonResult.getResult();
            List<AbroadListBean> list = resultModel.getList();
            if (list == null || list.size() == 0) {
                showNoResult();
            } else {
                handleListResult(jsonResult);
                smoothListView.setLoadMoreTagEnable(true);
            }
        } else {
            showNoResult();
        }
    }

    @Override
    public <T> void showError(T error) {

    }

    @Override
    protected void resetAndRefresh(int positionTitleIndex, String title) {
        // After the base reset and reload, the header filter's tab titles are synced with the
        // menu's tab titles.
        super.resetAndRefresh(positionTitleIndex, title);
        updateMenuTitles();
    }

    @Override
    public boolean isQchatAvailable() {
        return false;
    }

    @Override
    protected String getAnalyticsPageName() {
        return "海外站首页";
    }
}
