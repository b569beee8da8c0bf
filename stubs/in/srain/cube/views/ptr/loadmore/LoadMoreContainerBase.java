// Stands in for the load-more part of the Cube SDK (in.srain.cube ... loadmore), of which the tree keeps only some
// files: the container base. It watches the list's scrolling; when the last row shows (and auto load is on,
// or the footer is tapped) it asks the handler for more, once at a time, while more are said to exist, and
// keeps a footer (LoadMoreUIHandler) told of loading, error and finished states. Short names the tree's
// subclasses and callers use: a() = the wrapped list, a(View)/b(View) = add/remove the footer view,
// a(empty, hasMore, smoothScroll) = loadMoreFinish, b() = useDefaultFooter, c() = showNoMoreData.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {
    private AbsListView.OnScrollListener mOnScrollListener;
    private OnPriceListViewScrollListener mPriceListViewScrollListener;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private boolean mIsLoading;
    private boolean mHasMore = false;
    private boolean mAutoLoadMore = true;
    private boolean mLoadError = false;
    private boolean mListEmpty = true;
    private boolean mShowLoadingForFirstPage = false;
    private View mFooterView;
    private AbsListView mAbsListView;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list this container wraps (its first child). */
    protected abstract AbsListView a();

    /** Adds the footer view to the list. */
    protected abstract void a(View view);

    /** Removes the footer view from the list. */
    protected abstract void b(View view);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAbsListView = a();
        init();
    }

    private void init() {
        if (mFooterView != null) a(mFooterView);
        mAbsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean mIsEnd = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) mOnScrollListener.onScrollStateChanged(view, scrollState);
                if (mPriceListViewScrollListener != null) mPriceListViewScrollListener.onScrollStateChanged(view, scrollState);
                if (scrollState == SCROLL_STATE_IDLE && mIsEnd) onReachBottom();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                if (mPriceListViewScrollListener != null) mPriceListViewScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                mIsEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    private void tryToPerformLoadMore() {
        if (mIsLoading) return;
        if (!mHasMore && !(mListEmpty && mShowLoadingForFirstPage)) return;
        mIsLoading = true;
        if (mLoadMoreUIHandler != null) mLoadMoreUIHandler.a(this);
        if (mLoadMoreHandler != null) mLoadMoreHandler.onLoadMore(this);
    }

    private void onReachBottom() {
        if (mLoadError) return;
        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        } else if (mHasMore && mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.b(this);
        }
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        mShowLoadingForFirstPage = showLoading;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }

    public void setPriceListViewScrollListener(OnPriceListViewScrollListener l) {
        mPriceListViewScrollListener = l;
    }

    @Override
    public void setLoadMoreView(View view) {
        if (mAbsListView == null) {
            mFooterView = view;
            return;
        }
        if (mFooterView != null && mFooterView != view) b(mFooterView);
        mFooterView = view;
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPerformLoadMore();
            }
        });
        a(view);
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoadError = false;
        mListEmpty = emptyResult;
        mIsLoading = false;
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) mLoadMoreUIHandler.a(this, false, hasMore, emptyResult);
    }

    public void a(boolean emptyResult, boolean hasMore, boolean smoothScroll) {
        loadMoreFinish(emptyResult, hasMore);
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mIsLoading = false;
        mLoadError = true;
        if (mLoadMoreUIHandler != null) mLoadMoreUIHandler.a(this, errorCode, errorMessage);
    }

    @Override
    public void useDefaultFooter() {
        LoadMoreDefaultFooterView footerView = new LoadMoreDefaultFooterView(getContext());
        footerView.setVisibility(GONE);
        setLoadMoreView(footerView);
        setLoadMoreUIHandler(footerView);
    }

    public void b() {
        useDefaultFooter();
    }

    /** Takes the footer off the list. */
    public void removeDefaultFootView() {
        if (mFooterView != null && mAbsListView != null) b(mFooterView);
        mFooterView = null;
        mLoadMoreUIHandler = null;
    }

    /** Closes load-more: no further pages, and the footer says so. */
    public void showNoMoreData() {
        loadMoreFinish(false, false);
    }

    public void c() {
        showNoMoreData();
    }
}
