/*
 * An abstract list screen with a filter bar, where subclasses supply loadData, the adapters and
 * the hooks. onCreate finds the views and then runs readIntentExtras, initData,
 * setupDropMenuListeners, initListeners and the refresh listener, in that order. After that it
 * attaches whichever adapters a subclass created, shows the loading view and requests page 1. The
 * paging state is page, currentPage, maxPage/pageCount and the private loading flag. loadFirstPage
 * and loadNextPage set loading before calling loadData, and finishLoading clears it. Results come
 * back through updateData or setListData, and failures through showNetworkError. Every filter
 * change ends in reloadList, which starts again from page 1.
 */
package com.valtavan.baselibrary;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.SkeletonScreen;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A list screen with a search box and a drop-down filter bar (houses, gardens, schools, metro,
 * offices ...). The screen reads its extras (readIntentExtras), fills the bar (menuAdapter) and the
 * list (adapter) in initData / setupDropMenuListeners, and loads a page in loadData (page is the
 * page to load, 1-based). A chosen filter reloads from page 1 (applyFilter / closeMenuAndRefresh);
 * reaching the end of the list loads the next page while page < maxPage.
 */
public abstract class BaseDropMenuListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    protected DropDownMenu mDropDownMenu;
    protected ListView ptrListView;
    protected ValtavanFrameLayout valtavanFrameLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected TextView searchTitle;
    protected TextView mSimpleTitle;
    protected ImageView iv_speech_search;
    protected ImageView mapBtn;
    protected ImageView ivBack;
    public RelativeLayout layoutMore;
    protected RelativeLayout loupanSearch;

    protected BaseMenuAdapter menuAdapter;
    protected BaseQuickAdapter adapter;
    protected SkeletonScreen skeletonScreen;

    /**
     * The page being requested. loadNextPage increments it before calling loadData, and
     * showNetworkError steps it back when a later page fails. updateData uses page <= 1 to decide
     * between replacing the list and appending to it.
     */
    protected int page = 1;
    /**
     * Kept equal to page at every place page changes.
     */
    protected int currentPage = 1;
    protected int pageSize = 20;
    /**
     * loadNextPage stops at the larger of pageCount and maxPage. Both start at 1, so no second
     * page is requested until a subclass raises one of them from a response.
     */
    protected int pageCount = 1;
    protected int maxPage = 1;
    protected String keyWord;
    protected String loupanId;
    protected boolean searchSchoolType;
    protected List<FilterBean> filterBeans;
    protected String searchHint = "输入楼盘名称或地址";
    protected String sortOrder;
    protected String orderValue;
    protected String orderTag;
    protected String toPrice;
    protected boolean searchGardenType;
    protected boolean needRefresh;
    protected boolean pendingRefresh;
    /**
     * Cleared by resetFilterValues; nothing else here reads or writes it.
     */
    protected Map<String, String> params = new HashMap<>();
    /**
     * Refilled from the cache by loadCachedTags.
     */
    protected Set<String> tagSet = new HashSet<>();

    /**
     * Set by loadFirstPage and loadNextPage, and cleared only by finishLoading. onScroll keeps
     * firing while the end of the list is visible, so without this flag the same next page would
     * be requested repeatedly.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and a subclass replaces it
        // through getLayoutId.
        setContentView(getLayoutId());
        mDropDownMenu = findViewById(R.id.dropDownMenu);
        ptrListView = findViewById(R.id.ptrListView);
        valtavanFrameLayout = findViewById(R.id.qfangframelayout);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        searchTitle = findViewById(R.id.searchHintText);
        mSimpleTitle = findViewById(R.id.tv_houselist_title);
        iv_speech_search = findViewById(R.id.iv_speech_search);
        mapBtn = findViewById(R.id.iv_map);
        ivBack = findViewById(R.id.iv_back);
        layoutMore = findViewById(R.id.layout_more);
        loupanSearch = findViewById(R.id.loupan_search);
        readIntentExtras();

        // The adapters are attached only after these hooks have run, so a subclass may create
        // adapter or menuAdapter in any of them.
        initData();
        setupDropMenuListeners();
        initListeners();
        setRefreshListener();
        // The buttons of the search-empty view are passed to onRetry with their index.
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onSearchEmptyViewClick(int index) {
                onRetry(index);
            }
        });
        // The getAdapter check keeps any adapter a subclass already set on the list itself.
        if (adapter != null && ptrListView.getAdapter() == null) {
            ptrListView.setAdapter(adapter);
        }
        if (menuAdapter != null) {
            mDropDownMenu.setMenuAdapter(menuAdapter, false);
            // Runs only when a subclass has created menuAdapter.
            onFilterLoaded();
        }
        // loadFirstPage does not show the loading view itself, unlike reloadList, so the first
        // load shows it here.
        valtavanFrameLayout.showLoadingView();
        loadFirstPage();
    }

    // ------------------------------------------------------------ hooks of a screen

    /** The screen's layout; it holds the views looked up in onCreate. */
    protected int getLayoutId() {
        return R.layout.activity_drop_menu_list;
    }

    /** Reads the intent's extras (after the views are found: screens show an empty view from here). */
    protected void readIntentExtras() {
        // Missing extras leave keyWord and loupanId null and both flags false.
        keyWord = getIntent().getStringExtra("keyWord");
        loupanId = getIntent().getStringExtra("loupanId");
        searchGardenType = getIntent().getBooleanExtra("isSearchGardenType", false);
        searchSchoolType = getIntent().getBooleanExtra("isSearchSchoolType", false);
    }

    /** Sets up the title bar: back, the search box (with keyWord), the map button. */
    protected void initData() {
        // The hint is always set, but the text only when keyWord is non-empty, so an empty extra
        // still shows the hint.
        searchTitle.setHint(searchHint);
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        ivBack.setOnClickListener(this);
        searchTitle.setOnClickListener(this);
        loupanSearch.setOnClickListener(this);
        mapBtn.setOnClickListener(this);
    }

    /** Clicks of the title bar: back, the search box, the search bar, the map button. */
    @Override
    public void onClick(View v) {
        // Ids that are not listed here are ignored. A subclass that registers more views with this
        // listener has to override onClick.
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.searchHintText) {
            onSearchClick();
        } else if (id == R.id.loupan_search) {
            onLoupanSearchClick();
        } else if (id == R.id.iv_map) {
            onMapClick();
        }
    }

    /** Listeners of the filter bar (menuAdapter's done listener). */
    protected void setupDropMenuListeners() {
    }

    /** The filter bar has its adapter. */
    protected void onFilterLoaded() {
    }

    /** List taps and loading the next page at the end of the list. */
    protected void initListeners() {
        ptrListView.setOnItemClickListener(this);
        ptrListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The condition is true whenever the last row is visible. For example, with 20
                // rows, first visible row 14 and 6 visible, 14 + 6 >= 20 triggers a load. The
                // totalItemCount > 0 check stops an empty list from loading.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Screens override it to clear their search conditions (a new search, "view all"), so onCreate
     * doesn't call it: the conditions read from the extras stay. Here: pull to refresh again.
     */
    protected void resetFilters() {
        // Registering the listener again replaces any other refresh listener with the one that
        // calls refreshData.
        setRefreshListener();
    }

    /** A button of the search-empty view: 0 the left one, 1 the right one. */
    protected void onRetry(int retryTag) {
    }

    /** Pull to refresh reloads page 1. */
    private void setRefreshListener() {
        // SwipeRefreshLayout keeps a single listener, so this call replaces any earlier one.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /** Loads the page in page. */
    protected void loadData() {
    }

    protected void loadFirstPage() {
        // Resetting both counters means a refresh made after scrolling to page 3 starts over, and
        // updateData then replaces the list instead of appending to it.
        page = 1;
        currentPage = 1;
        loading = true;
        loadData();
    }

    protected void refreshData() {
        loadFirstPage();
    }

    protected void loadNextPage() {
        // The limit is the larger of the two counts. For example, with maxPage 5 and pageCount 1,
        // a request at page 5 returns here. With both left at 1, this always returns.
        if (loading || page >= Math.max(maxPage, pageCount)) {
            return;
        }
        loading = true;
        // page is incremented before the request. showNetworkError undoes this if the request
        // fails.
        page++;
        currentPage = page;
        loadData();
    }

    /** A page arrived (for screens that track it). */
    protected void onDataLoaded() {
    }

    protected void onSearchClick() {
    }

    protected void onLoupanSearchClick() {
        onSearchClick();
    }

    protected void onMapClick() {
    }

    protected void onOpenLocationSettings() {
        // Opens the system details page for this app's own package, where the user can grant the
        // permission.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    protected void onLocationDenied() {
        NToast.shortToast(this, "未开启定位权限");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    // ------------------------------------------------------------ filters

    /** Shows title on the tab at position (-1: the tab last opened; an empty title keeps the one its filter set), closes the menu and reloads page 1. */
    protected void applyFilter(int position, String title) {
        // There are three cases: a given tab gets the title and the menu closes; no tab but a
        // title sets the current tab's text; with neither, the menu only closes.
        if (position >= 0) {
            mDropDownMenu.setPositionIndicatorText(position, title);
            mDropDownMenu.close();
        } else if (!TextUtils.isEmpty(title)) {
            mDropDownMenu.setCurrentIndicatorText(title, true);
        } else {
            mDropDownMenu.close();
        }
        // Every branch reloads page 1, even when the title is unchanged.
        reloadList();
    }

    protected void closeMenuAndRefresh(int position, String title) {
        applyFilter(position, title);
    }

    /** The filter of tab index changed: close the menu and reload page 1. */
    protected void applyFilterIndex(int index) {
        // index is not used; the call closes whichever tab is open.
        mDropDownMenu.close();
        reloadList();
    }

    protected void refreshAtPosition(int position) {
        applyFilterIndex(position);
    }

    protected void reloadList() {
        // Scrolls to the top only when the list has rows.
        if (ptrListView != null && ptrListView.getCount() > 0) {
            ptrListView.setSelection(0);
        }
        valtavanFrameLayout.showLoadingView();
        loadFirstPage();
    }

    /**
     * position is not used.
     */
    protected void reloadList(int position) {
        reloadList();
    }

    /** A filter value was set by the caller: close the menu and reload page 1 with it. */
    protected void clearFilter() {
        mDropDownMenu.close();
        reloadList();
    }

    protected void resetFilterValues() {
        // Clears params and the two sort values and resets the tabs, but does not reload.
        // orderTag, toPrice and tagSet keep their values.
        params.clear();
        sortOrder = null;
        orderValue = null;
        mDropDownMenu.resetTabs();
    }

    protected void markItemChecked(int position, ListView listView) {
        listView.setItemChecked(position, true);
    }

    /** Hides the sort tab (e.g. for a result type that cannot be sorted). */
    protected void hideOrderByView(String resultType) {
        // resultType is not used; the sort tab is always hidden.
        mDropDownMenu.setOrderByText(false);
    }

    /** Reads the filter tags kept for this city. */
    protected void loadCachedTags() {
        // The key is the subclass's simple name, then "_tags", then the cache suffix, so each
        // screen and each suffix has its own entry. Each element is stored through String.valueOf.
        // A missing or non-Set value leaves tagSet empty.
        Object cached = com.valtavan.baselibrary.utils.CacheManager.readObject(getClass().getSimpleName() + "_tags" + com.valtavan.baselibrary.utils.CacheManager.getKeySuffix());
        tagSet.clear();
        if (cached instanceof Set) {
            for (Object o : (Set<?>) cached) {
                tagSet.add(String.valueOf(o));
            }
        }
    }

    // ------------------------------------------------------------ title

    /** A plain title instead of the search box. */
    protected void showSimpleTitle(String title) {
        loupanSearch.setVisibility(View.GONE);
        mSimpleTitle.setVisibility(View.VISIBLE);
        mSimpleTitle.setText(title);
    }

    /** The list takes the whole screen (no filter bar). */
    protected void adjustListLayout() {
        mDropDownMenu.close();
        // Treats the first child of the DropDownMenu as the tab bar and hides it only if it
        // exists.
        View bar = mDropDownMenu.getChildAt(0);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    protected void showHouseCountTip(String count) {
        // A null, empty or "0" count shows no toast.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            NToast.shortToast(this, "共找到" + count + "套房源");
        }
    }

    protected void showHouseCountTip(int count) {
        showHouseCountTip(String.valueOf(count));
    }

    /** Asks for the location permission to show nearby what. */
    protected void showPermissionDialog(String what) {
        // The positive button calls onOpenLocationSettings and the negative button calls
        // onLocationDenied, so a subclass can change either by overriding it.
        new AlertDialog.Builder(this)
                .setMessage("开启定位权限后才能查看附近的" + what)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOpenLocationSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onLocationDenied();
                    }
                })
                .show();
    }

    // ------------------------------------------------------------ results

    @SuppressWarnings("unchecked")
    protected <T> void updateData(List<T> list) {
        // On page 1 setListData replaces the rows and handles an empty result. On later pages the
        // rows are appended, and a null or empty page adds nothing but still shows the content
        // view.
        if (page <= 1) {
            setListData(list);
        } else {
            finishLoading();
            if (adapter != null && list != null) {
                adapter.addAll(list);
            }
            onPageReady();
        }
    }

    @SuppressWarnings("unchecked")
    protected void setListData(List list) {
        // Called first so the loading flag and spinner are cleared even when adapter is null.
        finishLoading();
        if (adapter != null) {
            adapter.replaceAll(list);
        }
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            onPageReady();
        }
        // Runs only on this replace path and never for appended pages.
        onDataLoaded();
    }

    protected void finishLoading() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        hideSkeleton();
    }

    protected void stopLoading() {
        finishLoading();
    }

    protected void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            // Set to null so the skeleton is hidden only once; later calls do nothing.
            skeletonScreen = null;
        }
    }

    protected void hideSkeletonScreen() {
        hideSkeleton();
    }

    /** The list is shown. */
    protected void onPageReady() {
        valtavanFrameLayout.showContentView();
    }

    protected void showEmptyView() {
        finishLoading();
        valtavanFrameLayout.showEmptyView();
    }

    /** Nothing found for keyWord (or for the filters). */
    protected void updateEmptyView(String keyWord) {
        finishLoading();
        // A non-empty keyWord is quoted in the message; otherwise a generic message is shown.
        valtavanFrameLayout.showEmptyView(TextUtils.isEmpty(keyWord) ? "没有找到符合条件的结果"
                : "没有找到与“" + keyWord + "”相关的结果");
    }

    protected void updateEmptyState(String keyWord, String fullPinyin) {
        // Falls back to fullPinyin when keyWord is empty.
        updateEmptyView(!TextUtils.isEmpty(keyWord) ? keyWord : fullPinyin);
    }

    /** A failed load: the error view on page 1, else a toast (the page goes back). */
    protected void showNetworkError() {
        finishLoading();
        // On a later page the list stays as it is. For example, if page 3 fails, page becomes 2,
        // so the next scroll to the end asks for page 3 again.
        if (page > 1) {
            page--;
            currentPage = page;
            NToast.shortToast(this, "网络开了小差，请稍后重试");
        } else {
            valtavanFrameLayout.showErrorView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu and only leaves the screen when no menu is open.
        if (mDropDownMenu != null && mDropDownMenu.isShowing()) {
            mDropDownMenu.close();
            return;
        }
        super.onBackPressed();
    }
}
