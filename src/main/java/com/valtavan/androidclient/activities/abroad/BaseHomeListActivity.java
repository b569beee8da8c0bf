/*
 * Runs the shared life of a paged list screen. onCreate inflates the common layout, and initViews
 * wires the list, pull-to-refresh and both filter bars, then leaves the loading view up until a
 * subclass's request answers. The paging state (pageIndex, totalPages, needReload, forceReload) is
 * shared between this class and a subclass's loadData, loadNextPage and result handling;
 * resetAndReload, reload and onLoadMore are the three ways a request starts.
 */
package com.valtavan.androidclient.activities.abroad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.newHouse.activity.DropDownMenuScrollListener;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderNewFilterView;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * A home screen of one kind of property (metro, overseas ...): a transparent title bar with a
 * search box over a list whose header rows (banners, grids ...) end with an inline filter bar
 * (filterView). When that bar scrolls up to the title bar, the floating menu (mDropDownMenu) is
 * shown in its place. The list pages with pageIndex/totalPages; a filter choice (resetAndReload)
 * reloads page 1 (needReload) and puts the filter bar back under the title (forceReload).
 * A screen gives its adapters (createMenuAdapter, createListAdapter) and its requests (loadData,
 * loadNextPage), and clears its filter values in bindData.
 */
public abstract class BaseHomeListActivity extends MyBaseActivity implements SmoothListView.ISmoothListViewListener {

    protected SmoothListView smoothListView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ValtavanFrameLayout valtavanFrameLayout;
    protected View rlTitleBar;
    protected CommonSearchViewWithBack commonSearchViewWithBack;
    protected TextView tvSearchTitleText;
    protected TextView titleTextView;
    protected DropDownMenu mDropDownMenu;
    protected HeaderNewFilterView filterView;
    /**
     * Null until setupScrollListener runs. Until then, a tap on the inline filter bar opens the
     * menu without scrolling the list.
     */
    protected DropDownMenuScrollListener scrollListener;

    protected BaseMenuAdapter menuAdapter;
    protected BaseQuickAdapter adapter;

    /**
     * Pages count from 1. onLoadMore raises this before loadNextPage, and resetAndReload and
     * reload set it back to 1.
     */
    protected int pageIndex = 1;
    protected String pageSize = "20";
    /**
     * Stays 1 until a subclass sets it from a response, so until then onLoadMore never asks for
     * page 2.
     */
    protected int totalPages = 1;
    protected String orderBy = "";
    /** The next page that arrives is page 1 and replaces the list. */
    protected boolean needReload = true;
    /** After the reload, the list goes back to the filter bar (a filter was chosen). */
    protected boolean forceReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_home_list);
        // Bound after setContentView so that screens' own bound fields can find their views;
        // initViews then looks up the base views itself by id.
        ButterKnife.bind(this);
        initViews();
    }

    /** Finds the views, sets up the title bar, the list and the filter menu. */
    protected void initViews() {
        smoothListView = (SmoothListView) findViewById(R.id.listview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        valtavanFrameLayout = (ValtavanFrameLayout) findViewById(R.id.qfangframelayout);
        rlTitleBar = findViewById(R.id.rl_title_bar);
        commonSearchViewWithBack = (CommonSearchViewWithBack) findViewById(R.id.common_search_back);
        tvSearchTitleText = (TextView) findViewById(R.id.tv_common_search);
        titleTextView = (TextView) findViewById(R.id.tv_title_name);
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        // Must run after the lookups above, because it uses commonSearchViewWithBack and
        // titleTextView.
        initTitleView();

        // createListAdapter runs inside super.onCreate, so fields that a subclass sets after its
        // own super.onCreate call are not set yet here.
        adapter = createListAdapter();
        smoothListView.setAdapter(adapter);
        // The list's own pull-to-refresh is turned off; pulling is handled by swipeRefreshLayout,
        // which calls reload.
        smoothListView.setRefreshEnable(false);
        smoothListView.setSmoothListViewListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        // Both menuAdapter and filterView must exist before setupFilterMenu uses them.
        menuAdapter = createMenuAdapter();
        filterView = new HeaderNewFilterView(this);
        setupFilterMenu();
        // Nothing in this class hides the loading view again; the subclass's result handling has
        // to.
        valtavanFrameLayout.showLoadingView();
    }

    /** Back ends the screen; the message button shows when the screen has the chat entry. */
    protected void initTitleView() {
        commonSearchViewWithBack.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // isQchatEnabled is always true here; a screen overrides it to hide the entry.
        commonSearchViewWithBack.setQchatEnterVisible(isQchatEnabled());
        String title = getTitleText();
        // A null or empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
    }

    /** Whether the title bar shows the chat entry. */
    public boolean isQchatEnabled() {
        return true;
    }

    protected abstract BaseMenuAdapter createMenuAdapter();

    protected abstract QuickAdapter createListAdapter();

    /** Requests the page in pageIndex with the current filters. */
    protected abstract void loadData();

    /** Requests the next page (pageIndex already moved on). */
    protected abstract void loadNextPage();

    /** Clears the screen's filter values (and the filter bars). */
    protected abstract void bindData();

    /** Gives the floating menu its adapter; a tab tapped on the inline bar opens the same tab there. */
    protected void setupFilterMenu() {
        mDropDownMenu.setMenuAdapter(menuAdapter, false);
        // INVISIBLE keeps the menu in the layout but hidden until a tab on the inline bar is
        // tapped.
        mDropDownMenu.setVisibility(View.INVISIBLE);
        filterView.setOnFilterClickListener(new HeaderNewFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // When a scroll listener exists, it is told the tapped position, and the list
                // scrolls the filter bar's row to just below the title bar (offset equal to the
                // title bar height) over 200 ms.
                if (scrollListener != null) {
                    scrollListener.setFilterClicked(true);
                    scrollListener.setFilterPosition(position);
                    smoothListView.smoothScrollToPositionFromTop(scrollListener.getFilterViewPosition(), rlTitleBar.getHeight(), 200);
                }
                mDropDownMenu.setVisibility(View.VISIBLE);
                mDropDownMenu.openFilterView(position);
            }
        });
    }

    /** Watches the list scroll (once the header rows are in the list): title bar alpha, floating menu. */
    protected void setupScrollListener() {
        // Reads the title bar height now, so this must be called after layout, when getHeight() no
        // longer returns 0.
        smoothListView.setTitleViewHeightPx(rlTitleBar.getHeight());
        scrollListener = new DropDownMenuScrollListener(this, smoothListView, mDropDownMenu);
        scrollListener.setTitleBarView(rlTitleBar);
        scrollListener.setTitleNameView(titleTextView);
        scrollListener.setScrollChangeEnabled(true);
        smoothListView.setOnScrollListener(scrollListener);
    }

    /** A filter was chosen on tab position: the menu closes, and page 1 is loaded again. */
    protected void resetAndReload(int position, String key) {
        // Example: with 3 tabs, position 2 and key A set the indicator to A, while position 3 or
        // an empty key leave the tab text as it was.
        if (position >= 0 && position < menuAdapter.getMenuCount() && !TextUtils.isEmpty(key)) {
            mDropDownMenu.setPositionIndicatorText(position, key);
        }
        mDropDownMenu.close();
        pageIndex = 1;
        needReload = true;
        // Only this path sets forceReload. Unlike reload, bindData is not called, so the chosen
        // filters stay in force for the new page 1.
        forceReload = true;
        smoothListView.setLoadMoreTagEnable(true);
        loadData();
    }

    /** "不限" shows the tab's own title (menuTitle) on both bars instead of the word. */
    protected void applyFilter(int position, String key, String menuTitle) {
        if ("不限".equals(key)) {
            filterView.setFilterTitle(position, menuTitle);
            mDropDownMenu.setPositionIndicatorText(position, menuTitle);
        }
    }

    /** Pull to refresh: the filters are cleared and page 1 is loaded again. */
    protected void reload() {
        // The filter values are cleared before page 1 is requested, so a pull shows the unfiltered
        // list; forceReload is left as it is.
        bindData();
        pageIndex = 1;
        needReload = true;
        smoothListView.setLoadMoreTagEnable(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Example: at pageIndex 2 with totalPages 3, page 3 is requested with needReload false, so
        // it does not replace the list. At pageIndex 3, footer state 4 is shown and nothing loads.
        if (pageIndex < totalPages) {
            pageIndex++;
            needReload = false;
            loadNextPage();
        } else {
            smoothListView.showFooterView(4, true);
        }
    }

    /** Adds a picture as the first header row of list. */
    protected void addHeaderImage(SmoothListView list, int resId) {
        // addHeaderView appends, so this image comes before other headers only when it is added
        // first.
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(resId);
        list.addHeaderView(imageView);
    }

    /** No rows (the page was empty or failed): the list is emptied and says so. */
    protected void clearList() {
        valtavanFrameLayout.cancelAll();
        swipeRefreshLayout.setRefreshing(false);
        // Example: a reload (needReload true) or page 1 coming back empty clears the adapter and
        // shows footer state 0. An empty page 3 after pages 1 and 2 keeps their rows and shows
        // footer state 4. needReload is reset so that a later empty page does not clear the list
        // again.
        if (needReload || pageIndex <= 1) {
            needReload = false;
            adapter.clear();
            smoothListView.showFooterView(0, true);
        } else {
            smoothListView.showFooterView(4, true);
        }
    }

    /** A failed request: the error view with message. */
    protected void showErrorMessage(String message) {
        swipeRefreshLayout.setRefreshing(false);
        valtavanFrameLayout.showErrorView(message);
    }

    @Override
    public void onBackPressed() {
        // An open floating menu is closed first; only the next back press leaves the screen. The
        // null check covers a press before initViews has found the menu.
        if (mDropDownMenu != null && mDropDownMenu.isShowing()) {
            mDropDownMenu.close();
            return;
        }
        super.onBackPressed();
    }
}
