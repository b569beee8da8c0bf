/*
 * Runs a paged list screen on top of the shared base activity. onCreate finds the optional frame,
 * refresh and load-more views by id, wires pull-down to onRefresh and scrolling to the end to
 * onLoadMoreListView, and shows the loading state. Paging state lives in currentPage, pageCount
 * and isRefresh: onRefresh and the load-more handler set it before a request, and adapterAddList
 * advances it when a page arrives. requestComplete and showErrorView stop the refresh animation
 * and switch the frame to content or error.
 */
package com.valtavan.androidclient.activities.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * 下拉刷新、上拉加载更多的列表页。
 * The subclass gives the layout (getlayoutId), sets ptrListView and listAdapter, and requests a
 * page in refreshListview / onLoadMoreListView using currentPage and pageSize. When a page
 * arrives it calls requestComplete() and adapterAddList(list) after setting pageCount; on failure
 * showErrorView(). The layout may hold qfangframelayout, swiperefreshlayout and
 * load_more_list_view_container around the list; each is used when present.
 */
public abstract class BasePtrPullToResfrshActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected ListView ptrListView;
    protected QuickAdapter listAdapter;
    protected ValtavanFrameLayout valtavanFrameLayout;
    protected SwipeRefreshView swipeRefreshLayout;
    protected LoadMoreListViewContainer loadMoreListViewContainer;

    /** 下一次请求的页码, 从 1 开始; 每收到一页加 1 */
    protected int currentPage = 1;
    /**
     * Items per page; the subclass passes it with currentPage in its request.
     */
    protected int pageSize = 20;
    /** 服务器返回的总页数 */
    protected int pageCount;
    /** true: 下一页数据替换列表, 而不是追加 */
    protected boolean isRefresh = true;

    protected abstract int getlayoutId();

    protected abstract View getListView();

    /** 请求第一页 */
    protected abstract void refreshListview();

    /** 请求下一页 */
    protected abstract void onLoadMoreListView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getlayoutId());
        // findViewById returns null for an id the layout lacks, and every later use of these three
        // views checks for null.
        valtavanFrameLayout = (ValtavanFrameLayout) findViewById(R.id.qfangframelayout);
        swipeRefreshLayout = (SwipeRefreshView) findViewById(R.id.swiperefreshlayout);
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.configureRefresh();
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.useDefaultFooter();
            loadMoreListViewContainer.setAutoLoadMore(true);
            // Clearing isRefresh here makes the next adapterAddList append rather than replace.
            loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                    isRefresh = false;
                    onLoadMoreListView();
                }
            });
        }
        if (valtavanFrameLayout != null) {
            // The loading state stays until requestComplete or showErrorView switches the frame.
            valtavanFrameLayout.showLoading();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down always restarts at page 1 and marks the next page as a replacement of the
        // rows.
        currentPage = 1;
        isRefresh = true;
        refreshListview();
    }

    /** 一次请求结束(成功): 停止刷新动画, 显示内容 */
    protected void requestComplete() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContent();
        }
    }

    /** 请求失败 */
    protected void showErrorView() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showErrorView();
        }
        if (loadMoreListViewContainer != null) {
            // The footer is also told of the failure, so a failed load-more can show its error
            // text.
            loadMoreListViewContainer.loadMoreError(0, "加载失败");
        }
    }

    /**
     * Adds a received page: a refresh replaces the rows, a later page appends them. Then moves
     * currentPage on and tells the footer whether pageCount leaves more pages.
     */
    @SuppressWarnings("unchecked")
    protected void adapterAddList(List list) {
        if (listAdapter != null) {
            if (isRefresh) {
                listAdapter.replaceAll(list);
            } else {
                listAdapter.addAll(list);
            }
        }
        // Cleared after every page, so only the first page after a refresh replaces rows.
        isRefresh = false;
        currentPage++;
        if (loadMoreListViewContainer != null) {
            // The first argument says whether this page was empty, the second whether more remain.
            // With pageCount 3: after page 1 arrives currentPage is 2 and 2 <= 3 keeps loading on;
            // after page 3 it is 4 and 4 <= 3 stops it. pageCount must be set before this call,
            // since its default of 0 reports no more pages.
            loadMoreListViewContainer.loadMoreFinish(list == null || list.isEmpty(), currentPage <= pageCount);
        }
    }
}
