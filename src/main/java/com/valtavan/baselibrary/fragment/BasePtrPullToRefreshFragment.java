/*
 * Drives a paged list screen with a swipe refresh view for pull-down reloads, a load-more
 * container for paging and a ValtavanFrameLayout for loading, empty, error and content states.
 * createView inflates the shared layout and binds the views, then initView wires refresh and
 * load-more and shows the loading state. A refresh resets currentPage and isFirstPage before
 * requestData, and each load-more step raises currentPage and calls onLoadMore until pageCount is
 * passed. Subclasses feed results back through setData and finish with stopRefreshing, showEmpty
 * or an error method.
 */
package com.valtavan.baselibrary.fragment;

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
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

/**
 * 封装的一个带刷新和加载更多的Fragment
 */
public abstract class BasePtrPullToRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.listview)
    protected ListView listview;
    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.load_more_list_view_container)
    protected LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.qfangframelayout)
    protected ValtavanFrameLayout valtavanFrameLayout;

    /**
     * Left null here; a subclass assigns it, and setData expects it to be set.
     */
    protected QuickAdapter adapter;
    Unbinder unbinder;
    /**
     * 当前页码
     */
    protected int currentPage = 1;
    protected String pageSize = String.valueOf(20);
    /**
     * Total page count, 0 until a subclass sets it; at 0, the first load-more moves currentPage
     * from 1 to 2, which is past 0, so paging ends at once.
     */
    protected int pageCount;
    /**
     * True from onRefresh until the next setData; it decides whether results replace or extend the
     * adapter.
     */
    protected boolean isFirstPage = true;
    protected Activity activity;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_ptrclassicframelayout_list, container, false);
        // Fills the four @BindView fields from the inflated view; onDestroyView sets them back to
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化SwipeRefresh
     */
    private void initSwipeRefresh() {
        if (swipeRefreshLayout == null) return;
        //初始化
        swipeRefreshLayout.configureRefresh();
        //只是设置刷新监听，和刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        // 列表能向上滚动时不触发下拉刷新
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // Direction -1 asks whether the list can still scroll toward its top, so the
                // refresh gesture only starts once the first row is fully in view.
                return ListViewCompat.canScrollList(listview, -1);
            }
        });
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * The list's header view; none unless a subclass gives one.
     */
    protected View getHeaderView() {
        return null;
    }
    @Override
    public void initView(Activity activity) {
        // The activity argument is ignored, and the field is filled from getActivity instead.
        this.activity = getActivity();
        initSwipeRefresh();
        initProgressLayout();
    }


    @Override
    public void onRefresh() {
        // Resetting both makes the next setData replace the adapter contents instead of appending.
        currentPage = 1;
        isFirstPage = true;
        requestData();
    }

    protected abstract void requestData();

    /**
     * 加载更多监听
     */
    protected void loadMore() {
        Logger.d("onLoadMoreListView:   currentPage = " + currentPage);
        if(null != loadMoreListViewContainer) {
            // In loadMoreFinish(emptyResult, hasMore), false and true report a non-empty result
            // with more to come, so the footer can fire again; no request is made here.
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    }
    protected abstract void onLoadMore();

    protected void initProgressLayout() {
        setupLoadMore(loadMoreListViewContainer);
        if (valtavanFrameLayout != null) {
            //显示加载控件
            valtavanFrameLayout.showLoading();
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
                    // Tapping the error view reloads through retry, while the empty view only
                    // logs.
                    retry();
                }
            });
        }
    }

    /**
     * 加载内容显示失败时
     */
    protected void showError(String errorInfo) {
        //停止显示刷新
        stopRefreshing();
        //加载布局显示错误
        if (null != valtavanFrameLayout) {
            // stopRefreshing has already switched the frame to content and reset the load-more
            // footer, so the error view replaces the content state.
            valtavanFrameLayout.showError(errorInfo);
        }
    }
    protected void showErrorMessage(String msg) {
        if(swipeRefreshLayout!=null) { swipeRefreshLayout.setRefreshing(false);   }
        //加载布局显示错误
        if(valtavanFrameLayout!=null) {
            // showContent runs first, then showNetError; unlike showError, this leaves the
            // load-more footer untouched.
            valtavanFrameLayout.showContent();
            valtavanFrameLayout.showNetError(msg);
        }
    }
      protected void showNetworkError() {
         showErrorMessage("网络开了小差");
    }

    protected void showEmpty() {
        stopRefreshing();
        // The views are null after onDestroyView, so nothing is shown then.
        if (null != valtavanFrameLayout) {
            valtavanFrameLayout.showEmpty();
        }
    }

    protected void retry() {
        if (null != adapter) {
            // Clears old rows so the reload starts from an empty list; unlike onRefresh,
            // currentPage and isFirstPage keep their values.
            adapter.clear();
        }
        valtavanFrameLayout.showLoading();
        requestData();
    }

    protected void stopRefreshing() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (null != valtavanFrameLayout) {
            valtavanFrameLayout.showContent();
        }
        // Here loadMore only resets the footer to accept another page and starts no request.
        loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the four bound view fields, which is why the other methods check them for
        // null.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置加载数据控件，（比如listview等，必须是继承于AdapterView）
     */
    private void setupLoadMore(LoadMoreListViewContainer listViewContainer) {
        if(null != listViewContainer) {
            listViewContainer.b();
            listViewContainer.setAutoLoadMore(true);
            listViewContainer.setShowLoadingForFirstPage(true);//显示“加载更多”
            listViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

                /**
                 * 加载更多
                 * @param frame
                 */
                @Override
                public void onLoadMore(LoadMoreContainer frame) {
                    Logger.d("LoadMoreHandler" + "  加载更多.............." + "currentPage " + currentPage + " pageCount " + pageCount);
                    // Example: with pageCount 3 and currentPage 3, the increment gives 4, past 3,
                    // so loadMoreFinish(true, false) ends paging; from currentPage 2 it would give
                    // 3 and call onLoadMore. currentPage is raised even when paging ends.
                    currentPage++;
                    if (currentPage > pageCount) {
                        listViewContainer.loadMoreFinish(true, false);
                    } else {
                        BasePtrPullToRefreshFragment.this.onLoadMore();
                    }
                }

            });
        }

    }

    /**
     * 服务器返回数据丰富 批量添加到adapter中，或者创建主要用于批量添加数据的adapter
     *
     * @param list 服务器返回数据丰富的list
     */
    protected synchronized <T> void setData(List<T> list) {
        //利用QuickAdapter进行数据添加, 如果是首页首次加载
        if (isFirstPage) {
            // The method is synchronized on the fragment, so calls apply one at a time. After
            // onRefresh the first call replaces all rows and clears the flag, and every later call
            // until the next refresh appends.
            isFirstPage = false; //设置首页标识为false
            currentPage = 1; //重新获得第一页数据
            adapter.replaceAll(list);//把数据填入adpter
        } else {
            adapter.addAll(list);//把数据填入adpter
        }

    }
}
