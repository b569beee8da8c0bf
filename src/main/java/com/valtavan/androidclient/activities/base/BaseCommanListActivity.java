/*
 * Drives a paged list in a fixed order. onCreate runs onPreInit and readIntentExtras, sets up
 * either the screen's layout (its views found by type) or one built in code, then initToolbar,
 * initListView, initFooterView and initErrorRetry, and asks for page 1. The loading flag and the
 * page, currentPage, maxPage and pageCount counters are shared by the scroll listener, the refresh
 * and retry paths and the result methods; every result method ends in finishLoading, which clears
 * the flag.
 */
package com.valtavan.androidclient.activities.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.List;

/**
 * A screen that is a paged list: title bar, pull-to-refresh list in a loading/empty/error frame,
 * page 1 loaded at start, the next page when the end of the list is reached (while page < maxPage).
 * A screen gives its adapter (createAdapter), loads a page in
 * loadFirstPage / loadNextPage (or loadData) and hands the rows to setListData / updateData /
 * addListData. A screen with its own layout returns it from getLayoutId; its title bar, frame,
 * refresh layout and list are found by type.
 */
public abstract class BaseCommanListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

    protected CommonToolBar commonTitle;
    protected ValtavanFrameLayout valtavanFrameLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView ptrListView;
    protected BaseQuickAdapter adapter;

    /**
     * The page being loaded or last loaded, counting from 1. The scroll listener advances it,
     * refresh and retry reset it to 1, and showNetworkError moves it back.
     */
    protected int page = 1;
    /**
     * Every path here keeps this equal to page; addListData reads it to choose between replacing
     * and appending.
     */
    protected int currentPage = 1;
    protected int pageSize = 20;
    /**
     * The scroll listener loads more only while page is below the larger of maxPage and pageCount.
     * Both start at 1, so no page 2 loads until a screen raises one of them.
     */
    protected int pageCount = 1;
    protected int maxPage = 1;

    /**
     * True from the start of a request until finishLoading; it stops the scroll listener from
     * starting a second page while one is in flight.
     */
    private boolean loading;
    /**
     * Turned off by handleLoadMoreEnd(true). Nothing here turns it back on, not even a refresh.
     */
    private boolean loadMoreEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks run before getLayoutId, so the choice of layout may depend on the extras.
        onPreInit();
        readIntentExtras();
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            // The screens' @BindView fields are read by their hooks below (initToolbar, initListView).
            ButterKnife.bind(this);
            // Each view is the first of its type in a depth-first walk of the content root. A type
            // missing from the layout leaves its field null, and the setup steps below then skip
            // it.
            View root = findViewById(android.R.id.content);
            commonTitle = find(root, CommonToolBar.class);
            valtavanFrameLayout = find(root, ValtavanFrameLayout.class);
            swipeRefreshLayout = find(root, SwipeRefreshLayout.class);
            ptrListView = find(root, ListView.class);
        } else {
            setContentView(buildDefaultLayout());
        }
        // initListView sets the adapter before initFooterView adds the footer, and initErrorRetry
        // needs valtavanFrameLayout, which was found or built above.
        initToolbar();
        initListView();
        initFooterView();
        initErrorRetry();
        // When the load is deferred, loading stays false, so a scroll event could start loading
        // before the screen's own first load.
        if (!isDeferredLoad()) {
            if (valtavanFrameLayout != null) {
                valtavanFrameLayout.showLoadingView();
            }
            // loading is set before loadFirstPage so that a scroll event during the first request
            // cannot start page 2.
            loading = true;
            loadFirstPage();
        }
    }

    private View buildDefaultLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        commonTitle = new CommonToolBar(this);
        root.addView(commonTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        valtavanFrameLayout = new ValtavanFrameLayout(this);
        // A height of 0 with weight 1 makes the frame fill whatever height the title bar leaves.
        root.addView(valtavanFrameLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        swipeRefreshLayout = new SwipeRefreshLayout(this);
        // Index 0 puts the refresh layout before any children the frame already has.
        valtavanFrameLayout.addView(swipeRefreshLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ptrListView = new ListView(this);
        swipeRefreshLayout.addView(ptrListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type) {
        if (view == null) {
            return null;
        }
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------ what a screen gives

    /** Runs first in onCreate (read the extras here). */
    protected void onPreInit() {
    }

    protected void readIntentExtras() {
    }

    /** The screen's own layout, or 0 for the standard one. */
    protected int getLayoutId() {
        return 0;
    }

    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    /** A view shown above the rows, or null. */
    protected View createHeaderView() {
        return null;
    }

    /** A view shown below the rows, or null (asked after initListView). */
    protected View createFooterView() {
        return null;
    }

    /** Runs on the list just before its adapter is set (dividers and the like). */
    protected void onBeforeSetAdapter() {
    }

    /** True when the screen starts its first load itself: onCreate then neither shows loading nor calls loadFirstPage. */
    protected boolean isDeferredLoad() {
        return false;
    }

    /** Tap on the error view: page 1 again. */
    protected void reloadData() {
        // loadFirstPage is called directly; the retry listener has already reset page and set
        // loading before calling this.
        loadFirstPage();
    }

    /** Loads page 1 (page is 1 when it runs). */
    protected void loadFirstPage() {
        loadData();
    }

    /** Loads the page in page (already advanced). */
    protected void loadNextPage() {
        loadData();
    }

    protected void loadData() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    // ------------------------------------------------------------ set up

    protected void initToolbar() {
        if (commonTitle == null) {
            return;
        }
        String title = getTitleText();
        // A null title is shown as empty text.
        commonTitle.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        commonTitle.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    protected void initListView() {
        // The default createAdapter gives null; the list then gets no adapter, and the result
        // methods skip their row updates.
        adapter = createAdapter();
        if (ptrListView != null) {
            View header = createHeaderView();
            if (header != null) {
                // The header is added before setAdapter, which older Android versions require for
                // addHeaderView.
                ptrListView.addHeaderView(header);
            }
            onBeforeSetAdapter();
            if (adapter != null) {
                ptrListView.setAdapter(adapter);
            }
            ptrListView.setOnItemClickListener(this);
            ptrListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Example: a screen sets maxPage 3. With page 1 and the last row visible, page
                    // and currentPage become 2 and onLoadMore runs; the listener stays quiet until
                    // finishLoading clears loading, and it stops once page reaches 3.
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                            && !loading && loadMoreEnabled && page < Math.max(maxPage, pageCount)) {
                        loading = true;
                        page++;
                        currentPage = page;
                        onLoadMore();
                    }
                }
            });
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Goes through the overridable onRefresh, so a screen's override is also used
                    // for pulls.
                    BaseCommanListActivity.this.onRefresh();
                }
            });
        }
    }

    private void initFooterView() {
        View footer = createFooterView();
        if (footer != null && ptrListView != null) {
            ptrListView.addFooterView(footer);
        }
    }

    private void initErrorRetry() {
        if (valtavanFrameLayout == null) {
            return;
        }
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                // The error view's tap shows loading and restarts from page 1 with loading set,
                // just as onCreate's first load does.
                valtavanFrameLayout.showLoadingView();
                page = 1;
                currentPage = 1;
                loading = true;
                reloadData();
            }
        });
    }

    // ------------------------------------------------------------ paging

    /** Pull to refresh: back to page 1. */
    protected void onRefresh() {
        // Neither the rows nor loadMoreEnabled are touched; the old rows stay until page 1 arrives
        // through updateData or setListData.
        page = 1;
        currentPage = 1;
        loading = true;
        loadFirstPage();
    }

    /**
     * The same as a pull refresh, but with the loading view over the list while page 1 loads.
     */
    public void hbRefresh() {
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showLoadingView();
        }
        onRefresh();
    }

    /** End of the list reached, with a next page and none loading: loads it (page and currentPage already advanced). */
    protected void onLoadMore() {
        loadNextPage();
    }

    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** No more pages to load when end is true. */
    public void handleLoadMoreEnd(boolean end) {
        // Example: true stops further page loads until setLoadMoreEnabled(true) or
        // handleLoadMoreEnd(false) is called; either way, loading is cleared.
        setLoadMoreEnabled(!end);
        finishLoading();
    }

    // ------------------------------------------------------------ results

    /** Rows of page 1 (replace the list) or a later page (appended). */
    @SuppressWarnings("unchecked")
    public void updateData(List list) {
        // Example: with page 3, the rows go to addListData, which appends them because currentPage
        // is also 3; page 1 or less always replaces them.
        if (page <= 1) {
            setListData(list);
        } else {
            addListData(list);
        }
    }

    /** The list now shows just these rows; empty shows the empty view. */
    @SuppressWarnings("unchecked")
    public void setListData(List list) {
        finishLoading();
        if (adapter != null) {
            // The adapter is handed the list even when it is null or empty; the empty view then
            // covers the list.
            adapter.replaceAll(list);
        }
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            showList();
        }
    }

    /** Rows of a later page are appended; page 1 (first load or a refresh) replaces the rows. */
    @SuppressWarnings("unchecked")
    public void addListData(List list) {
        finishLoading();
        // A null list changes no rows but still shows the list.
        if (adapter != null && list != null) {
            // currentPage 1 means page 1 arrived through this method, for example after a refresh,
            // so it replaces the old rows instead of being appended to them.
            if (currentPage <= 1) adapter.replaceAll(list);
            else adapter.addAll(list);
        }
        showList();
    }

    public void addData(List list) {
        addListData(list);
    }

    /** Shows these rows (same as setListData). */
    public void showList(List list) {
        setListData(list);
    }

    public void showList() {
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContentView();
        }
    }

    public void finishLoading() {
        // Every result and error method comes through here. If a screen never calls one, loading
        // stays true and the scroll listener never loads another page.
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void stopLoading() {
        finishLoading();
    }

    public void onLoadComplete() {
        finishLoading();
        showList();
    }

    public void hideLoadingView() {
        finishLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.hideLoadingView();
        }
    }

    private boolean isListEmpty() {
        // A missing adapter counts as empty, so a failure then shows the error view.
        return adapter == null || adapter.getCount() == 0;
    }

    /** A failed request: the error view when nothing is shown yet, else a toast (and the page goes back). */
    public void showNetworkError() {
        finishLoading();
        // Example: a failed page 3 sets page and currentPage back to 2, so the next scroll to the
        // end asks for page 3 again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
            currentPage = page;
        }
        // With no rows, the error view (whose tap retries page 1) replaces the list; with rows,
        // they stay and only a toast appears.
        if (isListEmpty()) {
            showErrorView();
        } else {
            NToast.shortToast(this, "网络开了小差，请稍后重试");
        }
    }

    public void showRequestError() {
        showNetworkError();
    }

    public void onLoadError() {
        showNetworkError();
    }

    /** The loading view over the list while a request runs. */
    public void showLoading2() {
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showLoadingView();
        }
    }

    public void showErrorView() {
        finishLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showErrorView();
        }
    }

    public void showErrorView(String message) {
        finishLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showErrorView(message);
        }
    }

    public void showEmptyView() {
        finishLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showEmptyView();
        }
    }

    public void showEmptyView(String message) {
        finishLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showEmptyView(message);
        }
    }

    public void showEmptyView(String message, int imageRes) {
        finishLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showEmptyView(message, imageRes);
        }
    }

    /** Nothing to show: the message in the empty view. */
    public void showError(String message) {
        showEmptyView(message);
    }

    public void showEmptyMessage(String message) {
        showEmptyView(message);
    }

    public void showErrorMessage(String message) {
        // Like showError and showEmptyMessage, this shows the empty view with the message, not the
        // error view.
        showEmptyView(message);
    }
}
