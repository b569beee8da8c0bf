/*
 * Base fragment for a paged ListView with pull-to-refresh, automatic load-more, and a frame layout
 * that switches between loading, content, empty and error views. createView inflates the shared
 * layout and binds its views with ButterKnife, then initView wires refresh and then load-more.
 * Subclasses implement loadData for the first page and loadNextPage for later ones, assign adapter
 * and pageCount, and pass each page to updateList. currentPage and isFirstLoad are the shared
 * paging state, and onRefresh and reload reset them together.
 */
package com.valtavan.androidclient.activities.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.widget.ListViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.map.R;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

/**
 * listView Fragment基类
 */

public abstract class BaseRecyclerViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Starts at 1. The load-more handler increments it before calling loadNextPage, so
     * loadNextPage sees the number of the page it should fetch.
     */
    protected int currentPage = 1;

    protected String pageSize = String.valueOf(20);

    @BindView(R.id.listview)
    protected ListView listview;

    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshView swipeRefreshLayout;

    @BindView(R.id.load_more_list_view_container)
    protected LoadMoreListViewContainer loadMoreListViewContainer;

    @BindView(R.id.qfangframelayout)
    protected ValtavanFrameLayout valtavanFrameLayout;

    /**
     * A subclass must assign this before updateList runs, because updateList uses it without a
     * null check.
     */
    protected QuickAdapter adapter;

    /**
     * Total number of pages, which the subclass must set from its response. While it is still 0,
     * the first load-more moves currentPage to 2, which exceeds 0, so paging ends at once.
     */
    protected int pageCount;
    protected Activity activity;

    Unbinder unbinder;

    @Override
    public void initView(Activity activity) {
        this.activity = getActivity();

        // Refresh is wired before initViews shows the loading view and sets up load-more.
        initSwipeRefresh();

        initViews();
    }
    /**
     * While true, the next updateList replaces the list contents instead of appending to them.
     */
    protected boolean isFirstLoad =true;

    /**
     * Example: after onRefresh the first call replaces all rows, clears the flag and sets
     * currentPage to 1. Later calls from loadNextPage append their rows.
     */
    protected synchronized  <T> void updateList(List<T> datas){
        if(isFirstLoad){
            isFirstLoad=false;
            currentPage=1;
            adapter.replaceAll(datas);
        }
        else{
            adapter.addAll(datas);
        }
    }




    private void initSwipeRefresh() {
        if (swipeRefreshLayout == null) {
            return;
        }

        swipeRefreshLayout.configureRefresh();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture starts only when the list cannot scroll further up (direction -1),
        // that is, when it is already at its top.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                return ListViewCompat.canScrollList(listview,-1);
            }
        });
        swipeRefreshLayout.setEnabled(true);
    }

    protected void initViews() {
        setupLoadMore(loadMoreListViewContainer);
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showLoadingView();
            valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
                @Override
                public void onEmptyViewClick() {
                    super.onEmptyViewClick();
                    Logger.d("valtavanFrameLayout   onEmpty.....................");
                }

                @Override
                public void onErrorViewClick() {
                    super.onErrorViewClick();
                    Logger.d("valtavanFrameLayout   onNetError.......");
                    // Tapping the network-error view clears the list and loads again from the
                    // first page.
                    reload();
                }
            });
        }
    }

    /**
     * Needs valtavanFrameLayout to be bound; unlike the other helpers, it does not check it for null.
     */
    protected void reload(){
        if (adapter != null) {
            adapter.clear();
        }
        // Resetting isFirstLoad makes the next updateList replace the list rather than append to
        // it.
        currentPage = 1;
        isFirstLoad = true;
        valtavanFrameLayout.showLoadingView();
        loadData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_ptrclassicframelayout_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 加载下一页
     */
    protected abstract void loadNextPage();

    /**
     * 生成需要填充显示的视图
     *
     * @return
     */
    protected abstract View createContentView();

    @Override
    public void onRefresh() {
        // Unlike reload, this does not clear the adapter, so old rows stay visible until
        // updateList replaces them.
        currentPage = 1;
        isFirstLoad=true;
        loadData();
    }

    /**
     * Requires valtavanFrameLayout to be bound, since it is used here without a null check;
     * showErrorState has the same requirement.
     */
    protected void showEmptyState() {
        stopLoading();
        valtavanFrameLayout.showEmptyView();
    }

    protected void showDefaultError(){
        showFailure("网络开了小差");
    }


    protected void showErrorState(String str) {
        stopLoading();
        valtavanFrameLayout.showErrorView(str);
    }

    /**
     * Shows the network-error view through the frame layout. Unlike stopLoading, it does not
     * finish the load-more footer.
     */
    protected void showFailure(String tips) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContentView();
            valtavanFrameLayout.showNetErrorView(tips);
        }
    }

    protected void finishLoadMore() {
        Logger.d("onLoadMoreListView:   currentPage = " + currentPage);
        if (loadMoreListViewContainer != null) {
            // Ends the current load-more round while leaving more pages available.
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    }

    private void setupLoadMore(LoadMoreListViewContainer loadMoreContainer) {
        if (loadMoreContainer != null) {
            loadMoreContainer.useDefaultFooter();

            // 自动加载更多
            loadMoreContainer.setAutoLoadMore(true);

            // 如果第一个 还没超出屏幕，那么加载loading ...
            loadMoreContainer.setShowLoadingForFirstPage(true);

            // 监听加载更多
            loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer container) {
                    Logger.d("LoadMoreHandler  加载更多.............."+"currentPage "+currentPage+" pageCount "+pageCount );
                    // Example: with currentPage 3 and pageCount 3, currentPage becomes 4, which
                    // exceeds 3, so the container is told that no more data remains and
                    // currentPage stays at 4.
                    ++currentPage;
                    if(currentPage<=pageCount)
                        loadNextPage();
                    else
                        loadMoreContainer.loadMoreFinish(true,false);

                }
            });

        }
    }

    /**
     * Subclasses call this once a load is done. It stops the refresh spinner, switches to the
     * content view and ends any load-more round.
     */
    protected void stopLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContentView();
        }

        finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields, but only if createView has bound them.
        if (null != unbinder)
            unbinder.unbind();
    }
}
