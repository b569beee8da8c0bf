/*
 * Shows a paged, filterable list of overseas listings for the one country passed in the launching
 * intent. initViews wires the drop-down menu listener, whose callbacks store city, type,
 * room-type, price and order values in fields and then call onFilterChanged. initCountryData reads
 * the country, attaches a hot-listings header, starts the menu's own request and asks for the
 * first page. requestPage and refreshList both hand the current page and every stored filter field
 * to the presenter, which reports back through onListLoaded; appendResults then replaces or
 * appends rows depending on the inherited isRefresh flag.
 */
package com.valtavan.androidclient.activities.abroad;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.OnItemClick;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.adapter.AbroadListAdapter;
import com.valtavan.androidclient.activities.abroad.presenter.AbroadListPresenter;
import com.valtavan.androidclient.activities.abroad.view.AbroadView;
import com.valtavan.user.abroad.widget.AbroadHotView;
import com.valtavan.androidclient.pojo.abroad.AbroadListBean;
import com.valtavan.androidclient.pojo.abroad.CountryInfo;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.AbroadDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;

import java.util.ArrayList;

public class QFAbroadHomeListActivity extends BaseHomeListActivity implements AbroadView, AbroadHotView.RequsetHotViewListener, SmoothListView.ISmoothListViewListener {


    /**
     * Created in initCountryData, so requestPage and refreshList rely on that call having run
     * first.
     */
    private AbroadListPresenter presenter;

    /**
     * Set from menu position 1; the '不限' choice is stored as an empty string.
     */
    private String typeFilter;//类型

    private String roomTypeFilter;//户型

    /**
     * Holds a preset range value from the price menu; cleared whenever a custom min/max range is
     * chosen instead.
     */
    private String priceRangeFilter;

    /**
     * Bounds of a custom price range; both are empty unless the price value is a plain bound.
     */
    private String minPrice, maxPrice;

    /**
     * Taken from the intent's CountryInfo; the menu request and the first page are only issued
     * when it is non-empty.
     */
    private String countryShortName;

    private String cityFilter;

    private String countryName;

    private AbroadHotView hotView;

    /**
     * Five tab titles at positions 0 to 4; onFilterChanged reads indices 0 to 3 as the default
     * labels.
     */
    private String[] menuTitles = {"城市", "类型", "户型", "价格", "排序"};


    @Override
    protected void initViews() {
        super.initViews();

        RelativeLayout rlSearchBg = (RelativeLayout) findViewById(R.id.rl_search_bg);
        rlSearchBg.setBackground(null);

        tvSearchTitleText.setVisibility(View.GONE);
        rlTitleBar.setClickable(true);


        // The callbacks only store filter values and update tab text; any reload is left to
        // onFilterChanged in the base class.
        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterTypeDone(int position, String titleText, String value) {
                // The '不限' option maps to an empty filter, so the request carries no constraint
                // for that field.
                if ("不限".equals(value)) {
                    value = "";
                }
                // Positions 0, 1 and 2 map to city, type and room type; any other position only
                // updates the tab text.
                if (position == 0) {
                    cityFilter = value;
                } else if (position == 1) {
                    typeFilter = value;
                } else if (position == 2) {
                    roomTypeFilter = value;
                }
                QFAbroadHomeListActivity.this.onFilterChanged(position, titleText);
            }

            @Override
            public void onFilterPriceDone(int position, int posTitle, String titleText, String value, String extra) {
                Logger.d("筛选菜单...position.  " + posTitle + "  minPrice " + titleText + "   maxPrice " + value);
                // All three price fields are reset first so a previous preset or custom range
                // never survives a new choice.
                priceRangeFilter = "";
                minPrice = "";
                maxPrice = "";
                if (!TextUtils.isEmpty(value)) {

                    // A value containing "p" in any case is a preset range sent as is; otherwise
                    // titleText is the minimum and value the maximum, e.g. "100" and "300" give
                    // min 100, max 300 and tab text "100-300万".
                    if (value.toLowerCase().contains("p")) {
                        priceRangeFilter = value;
                    } else if (!"不限".equals(value)) {
                        minPrice = titleText;
                        maxPrice = value;
                        titleText = minPrice + "-" + maxPrice + "万";

                    }
                }
                // The tab index comes from posTitle, not position.
                QFAbroadHomeListActivity.this.onFilterChanged(posTitle, titleText);

            }

            @Override
            public <T> void onFilterOrderby(T object) {

                // The generic object is cast unchecked, so anything other than a FilterBean throws
                // ClassCastException here.
                FilterBean filterBean = (FilterBean) object;
                if (null != filterBean) {
                    orderBy = filterBean.getValue();
                    onFilterChanged(3, "");//排序

                }

            }
        });


        initCountryData();


    }


    private void initCountryData() {

        presenter = new AbroadListPresenter(this);
        tvTitle.setVisibility(View.VISIBLE);
        // The country arrives as the "countryInfo" extra; when it is absent the error view is
        // shown instead of the list.
        CountryInfo countryInfo = (CountryInfo) getIntent().getExtras().get("countryInfo");
        if (null != countryInfo) {
            Logger.i("countryInfo " + countryInfo.getName());
            hotView = new AbroadHotView(this);
            hotView.setRequestListener(this);
            // The hot-listings header is attached to the list before any page is requested.
            hotView.attachToList(smoothListView, countryInfo);

            countryShortName = countryInfo.getShortName();
            countryName = (countryInfo.getName());
            setTitleText();

            // Without a short name no menu titles are set, no menu data is fetched and no page is
            // loaded, leaving the list empty.
            if (!TextUtils.isEmpty(countryShortName)) {
                dropDownMenu.setMenuTitles(menuTitles, smoothListView);
                ((AbroadDropMenuAdapter) menuAdapter).startRequest(countryShortName);
                requestPage();

            }
            initListView();
            stickyHelper.setSticky(false);
        } else {
            valtavanFrameLayout.showErrorView();
        }
    }

    @Override
    protected void initSearchBar() {
        super.initSearchBar();
        // Replaces the search text with the plain title set in setTitleText.
        commonSearchViewWithBack.setSearchTextVisibility(View.GONE);//隐藏掉原来的searchview
        tvTitle.setVisibility(View.VISIBLE);//显示标题
    }

    private void setTitleText() {
        // Title is the country name followed by "房产".
        tvTitle.setText(countryName + "房产");
    }


    @Override
    protected void requestPage() {
        // Issues the same request as refreshList; whether rows are replaced or appended is decided
        // later in appendResults.
        presenter.requestList(String.valueOf(currentPage), pageSize, countryShortName, cityFilter, priceRangeFilter, typeFilter, roomTypeFilter, orderBy, minPrice, maxPrice);
    }

    @Override
    protected void refreshList() {
        presenter.requestList(String.valueOf(currentPage), pageSize, countryShortName, cityFilter, priceRangeFilter, typeFilter, roomTypeFilter, orderBy, minPrice, maxPrice);
    }


    @Override
    protected QuickAdapter createAdapter() {
        // Created once and reused, since the base class may ask for the adapter more than once.
        if (adapter == null) {
            adapter = new AbroadListAdapter(this);
        }
        return (QuickAdapter) adapter;
    }

    @Override
    protected BaseMenuAdapter createMenuAdapter() {
        if (menuAdapter == null) {
            // Built with the same titles array that onFilterChanged uses to restore default
            // labels.
            menuAdapter = new AbroadDropMenuAdapter(QFAbroadHomeListActivity.this, menuTitles);
        }
        return menuAdapter;
    }

    @Override
    public <T> void onLoadSucceeded(T data) {

    }

    @Override
    public void onLoadError() {
        // Load failures only show a message; the list keeps its current rows.
        showErrorMessage(getString(R.string.abroad_error_str));
    }

    @Override
    public <T> void onListLoaded(T data) {
        // Loading is hidden first, so the spinner stops whatever the outcome.
        hideLoading();

        QFJSONResult<CommonResponseModel<AbroadListBean>> qfJsonData = (QFJSONResult<CommonResponseModel<AbroadListBean>>) data;
        // Only status "C0000" counts as success; any other status, or a success with a null or
        // empty list, shows the empty view.
        if ("C0000".equals(qfJsonData.getStatus())) {
            if (qfJsonData.getResult().getList() == null || qfJsonData.getResult().getList().size() == 0) {

                showEmptyState();
            } else {
                appendResults(qfJsonData);
                // Re-enables load-more so scrolling to the end can request the next page.
                smoothListView.setLoadMoreTagEnable(true);

            }
        } else {
            showEmptyState();
        }
    }

    public void showEmptyState() {
        showEmptyView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void appendResults(QFJSONResult<CommonResponseModel<AbroadListBean>> qfJsonData) {

        // pageCount comes from the response so the base class can tell when the last page is
        // reached.
        pageCount = qfJsonData.getResult().getPageCount();
        // Old footers are removed before rows change so they do not pile up across pages.
        smoothListView.removeAllFootViews();
        ArrayList<AbroadListBean> loupanlist = qfJsonData.getResult().getList();
        if (loupanlist == null)
            return;
        // On a refresh, paging restarts at 1 and all rows are replaced; if restorePosition is set,
        // the list scrolls back to the sticky position, offset by the title bar height.
        if (isRefresh) {
            isRefresh = false;
            currentPage = 1;//从第一页开始从新刷新加载
            adapter.replaceAll(loupanlist);
            smoothListView.showFooterView(4, false);
            if (restorePosition) {
                restorePosition = false;
                int position = stickyHelper.getStickyPosition();
                smoothListView.setSelectionFromTop(position, rlTitleBar.getHeight());
            }

        } else {
            // A later page is appended to the rows already shown.
            adapter.addAll(loupanlist);
            smoothListView.setLoadMoreTagEnable(true);
        }


    }


    @Override
    public void hideLoading() {
        // Stops both the frame layout's loading state and the swipe-to-refresh indicator.
        valtavanFrameLayout.cancelAll();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected String getPageTitle() {
        return "海外站首页";
    }

    @Override
    protected void onFilterChanged(int position, String titleText) {
        // Every position gets its tab text set; positions 0 to 3 also get updateMenuTitle with
        // their default label, position 4 does not.
        super.onFilterChanged(position, titleText);
        dropDownMenu.setTabText(position, titleText);
        if (position == 0) {
            updateMenuTitle(position, titleText, menuTitles[0]);
        } else if (1 == position) {
            updateMenuTitle(position, titleText, menuTitles[1]);
        } else if (2 == position) {
            updateMenuTitle(position, titleText, menuTitles[2]);
        } else if (3 == position) {//价格
            updateMenuTitle(position, titleText, menuTitles[3]);
        }
    }


    @Override
    public void onMessage(String message) {

    }

    /**
     * Bound to R.id.listview by the generated view binding.
     */
    @OnItemClick
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up through the parent's adapter so the position matches what the list
        // shows; a null item is ignored.
        AbroadListBean bean = (AbroadListBean) parent.getAdapter().getItem(position);
        if (null != bean) {
            startDetailActivity(this, countryShortName, countryName, bean.getId() + "", bean.getBizType());
        }
    }

    /**
     * Static, so other screens can open a listing's detail with the same extras; the listing id
     * travels as a string.
     */
    public static void startDetailActivity(Activity activity, String countryShortName, String countryName, String roomId, String bizType) {
        Intent intent = new Intent(activity, QFAbroadDetailActivity.class);
        intent.putExtra("countryShortName", countryShortName);

        intent.putExtra("countryNamezh", countryName);
        intent.putExtra("loupanId", roomId);
        intent.putExtra("bizType", bizType);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen directly.
        finish();
    }

    @Override
    public void showListFooter() {
        // Hides the filter menu while the list footer is shown.
        dropDownMenu.setMenuVisibility(View.INVISIBLE);
    }


    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onRefresh() {

    }


}
