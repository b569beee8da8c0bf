/*
 * Adds pull-to-refresh and scroll-to-end paging to a ListView, both reported through
 * ISmoothListViewListener. Touch handling measures a downward pull that starts at the top.
 * onScroll, which the list sends to this view itself, fires onLoadMore when the last item shows.
 * The loading and refreshing flags stop each callback from firing again until an adapter data
 * change or one of the reset methods clears them.
 */
package com.valtavan.androidclient.widgets.listview.SmoothListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that refreshes when pulled down at its top and, once load-more is enabled, asks for the
 * next page when scrolled to its end. Its footer tells "nothing found" (type 0) or "all loaded"
 * (type 4).
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private ISmoothListViewListener listener;
    /**
     * Holds at most one entry, because setOnScrollListener replaces it; the list's own scroll
     * listener is always this view.
     */
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final TextView footerView;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean refreshing;
    private int titleViewHeightPx;
    /**
     * The raw Y where a pull from the top began, or -1 while no pull is being tracked.
     */
    private float downY = -1;
    /**
     * 60 dp in pixels; at density 3 a pull must go past 180 px.
     */
    private final float pullDistance;
    private ListAdapter adapter;
    /**
     * Any data change ends both in-flight states, so a new page or refresh result re-arms paging
     * and pulling.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            loading = false;
            refreshing = false;
        }
    };

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        pullDistance = 60 * density;
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(Color.GRAY);
        int pad = (int) (16 * density);
        footerView.setPadding(0, pad, 0, pad);
        footerView.setVisibility(GONE);
        // Added once, before any adapter, and never removed; only its visibility changes, so the
        // footer count used in onScroll stays 1.
        addFooterView(footerView, null, false);
        // Goes to super because this class's setOnScrollListener only stores outside listeners.
        super.setOnScrollListener(this);
    }

    public void setSmoothListViewListener(ISmoothListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreTagEnable(boolean enable) {
        loadMoreEnable = enable;
        loading = false;
    }

    public boolean isEnableLoad() {
        return loadMoreEnable;
    }

    public void setTitleViewHeightPx(int px) {
        titleViewHeightPx = px;
    }

    public int getTitleViewHeightPx() {
        return titleViewHeightPx;
    }

    /**
     * Type 0 shows "nothing found"; type 4 shows "all loaded" when show is true (and stops asking
     * for pages), else hides the footer.
     */
    public void showFooterView(int type, boolean show) {
        // Any type other than 0 follows show; a shown "all loaded" footer also turns paging off
        // until setLoadMoreTagEnable(true) is called.
        loading = false;
        if (type == 0) {
            footerView.setText("暂无相关数据");
            footerView.setVisibility(VISIBLE);
        } else if (show) {
            footerView.setText("已经全部加载完毕");
            footerView.setVisibility(VISIBLE);
            loadMoreEnable = false;
        } else {
            footerView.setVisibility(GONE);
        }
    }

    public void setFooterState(int type, boolean show) {
        showFooterView(type, show);
    }

    public void removeAllFootViews() {
        footerView.setVisibility(GONE);
        loading = false;
    }

    /**
     * Records headers added through addHeaderView so that removeAllHeadView can take them all off.
     */
    private final List<View> headerViews = new ArrayList<>();

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        headerViews.add(v);
    }

    /** Removes every header view added to the list. */
    public void removeAllHeadView() {
        for (View v : headerViews) {
            removeHeaderView(v);
        }
        headerViews.clear();
    }

    public void stopLoading() {
        loading = false;
        refreshing = false;
    }

    /** A next page was asked for (the list reached its end) and hasn't been stopped yet. */
    public boolean isLoadingMore() {
        return loading;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter stops its later changes from resetting the flags.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListeners.clear();
        if (l != null) {
            scrollListeners.add(l);
        }
    }

    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        // No child yet counts as the top; otherwise the first row must not have moved above the
        // top padding.
        return first == null || first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that lands while the list is at its top starts a pull.
                downY = atTop() ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // If the list reaches the top during the drag, the pull is measured from that
                // point.
                if (downY < 0 && atTop()) {
                    downY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Needs a tracked start, the top still showing and downward travel beyond
                // pullDistance; refreshing blocks a second refresh until it is reset.
                if (refreshEnable && !refreshing && downY >= 0 && atTop()
                        && ev.getRawY() - downY > pullDistance && listener != null) {
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (OnScrollListener l : scrollListeners) {
            l.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, 2 headers, the footer and 20 rows give 23 items and 20 rows; an empty list
        // (0 rows) never asks for a page.
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // Fires when the last item, the footer, comes into view; loading then stays true, so
        // scrolling further does not ask again.
        if (loadMoreEnable && !loading && rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
        for (OnScrollListener l : scrollListeners) {
            l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
