/*
 * Detects a pull-down at the top from raw touch moves, and a scroll to the last row from scroll
 * callbacks. onScroll caches the visible range, which onTouchEvent and onScrollStateChanged both
 * read. One refreshing flag blocks repeated refreshes and also blocks load-more until
 * onRefreshComplete clears it. Each constructor registers the view as its own scroll listener, so
 * a listener set from outside would replace it.
 */
package com.valtavan.androidclient.qchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 聊天消息列表：在顶部继续下拉时加载更早的消息（onRefresh），滑到底部时通知 onLoadMore。
 * 加载完成后由调用方调用 onRefreshComplete()。
 */
public class IMDragListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * onRefresh fires once per pull until onRefreshComplete is called, while onLoadMore can fire
     * on every idle stop at the bottom.
     */
    public interface OnRefreshLoadingMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 顶部下拉超过该距离（dp）开始刷新 */
    private static final int REFRESH_DISTANCE_DP = 50;

    /**
     * When null, no callbacks fire, but gestures still scroll normally.
     */
    private OnRefreshLoadingMoreListener listener;
    /**
     * Set on a pull and cleared only by onRefreshComplete, and while it is true neither callback
     * fires.
     */
    private boolean refreshing;
    /**
     * -1 marks that no gesture is in progress.
     */
    private float downY = -1;
    /**
     * Cached from onScroll, and all three stay 0 until the first scroll callback.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;

    public IMDragListView(Context context) {
        super(context);
        // Without this, the cached range stays 0 and onLoadMore never fires.
        super.setOnScrollListener(this);
    }

    public IMDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public IMDragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Must be called after each refresh finishes, or no further refresh or load-more will fire.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no down seen here starts measuring from this point.
                if (downY < 0) {
                    downY = ev.getY();
                }
                // Positive when the finger has moved down from its start.
                float distance = ev.getY() - downY;
                // At the top means either the list is empty, or the first visible row is item 0
                // and its top is not above the padding.
                boolean atTop = firstVisibleItem == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                if (atTop && !refreshing && listener != null
                        && distance > REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    // Reached when the pull goes past 50 dp in pixels, for example more than 100
                    // px at density 2.0. The flag is set before the callback, so further moves
                    // cannot trigger it again.
                    refreshing = true;
                    listener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next gesture measures from its own down point.
                downY = -1;
                break;
        }
        // The event always goes on to ListView, so normal scrolling still happens, and ListView's
        // result is returned.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops with the last item visible, for example 20 items with
        // lastVisibleItem at 19. An empty list never triggers it.
        if (scrollState == SCROLL_STATE_IDLE && listener != null && !refreshing
                && totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // For example, a first visible row of 10 with 8 rows visible gives 17.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        this.totalItemCount = totalItemCount;
    }
}
