/*
 * Turns a ListView into a pull-to-refresh, load-more list. Touch handling watches for a downward
 * drag that starts with the list at its top. The scroll callback watches for the last row coming
 * into view. Each path sets its own busy flag, shows its status text in the header or footer, and
 * calls the listener. The listener then calls stopRefresh or stopLoadMore to reset the flag. While
 * a refresh is running, load-more is held back. Outside scroll listeners are kept in a list, and
 * the list's own scroll callback forwards every event to them.
 */
package com.valtavan.androidclient.widgets.listview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that refreshes when pulled down at its top and loads the next page when scrolled to its
 * end (or when its footer is tapped); the listener does the loading and then calls stopRefresh /
 * stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * May stay null: the busy flags and status texts still change, but no load starts until
     * something calls the matching stop method.
     */
    private IXListViewListener listener;
    /**
     * The only listeners that see scroll events, because the ListView's own scroll-listener slot
     * is always this view.
     */
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final TextView headerView;
    private final TextView footerView;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    /**
     * Busy flag: true from startRefresh until stopRefresh. It blocks a second refresh and any
     * load-more.
     */
    private boolean mPullRefreshing;
    /**
     * Busy flag: true from startLoadMore until stopLoadMore, or until load-more is disabled.
     */
    private boolean mPullLoading;
    private String refreshTime;
    /**
     * Raw screen Y where a pull began while the list was at its top; -1 means no pull is being
     * tracked.
     */
    private float downY = -1;
    private final float pullDistance;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Minimum downward drag that starts a refresh: 60dp, so 180px at density 3.
        pullDistance = 60 * density;
        int pad = (int) (12 * density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(Color.GRAY);
        headerView.setPadding(0, pad, 0, pad);
        headerView.setVisibility(GONE);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(Color.GRAY);
        footerView.setPadding(0, pad, 0, pad);
        // Idle footer text. stopLoadMore and setPullLoadEnable(true) put it back after a load.
        footerView.setText("查看更多");
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The false flag makes the header and footer rows unselectable. Adding them in the
        // constructor places them before any adapter the caller sets.
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        // Uses super because the override below only fills scrollListeners. Without this line,
        // neither load-more nor forwarding would ever run.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Disabling hides the footer and clears a load in progress, so stopLoadMore afterwards
        // does nothing.
        footerView.setVisibility(enable ? VISIBLE : GONE);
        if (!enable) {
            mPullLoading = false;
        } else {
            footerView.setText("查看更多");
        }
    }

    public boolean ismPullRefreshing() {
        return mPullRefreshing;
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            headerView.setVisibility(GONE);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            footerView.setText("查看更多");
        }
    }

    /**
     * A scroll listener besides the list's own.
     */
    public void addScrollListener(OnScrollListener l) {
        scrollListeners.add(l);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListeners.clear();
        if (l != null) {
            scrollListeners.add(l);
        }
    }

    private void startRefresh() {
        // Repeat pulls during a refresh, or pulls while refresh is disabled, are ignored without
        // calling the listener.
        if (mPullRefreshing || !pullRefreshEnable) {
            return;
        }
        mPullRefreshing = true;
        // Adds the last update time only when setRefreshTime has been given one.
        headerView.setText(refreshTime == null ? "正在刷新..." : "正在刷新...  上次更新:" + refreshTime);
        headerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // One load at a time. No load starts while a refresh is running, so a refresh never races
        // with the page after it.
        if (mPullLoading || mPullRefreshing || !pullLoadEnable) {
            return;
        }
        mPullLoading = true;
        footerView.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * True when the first adapter position (the header) is shown and its top has not scrolled
     * above the top padding. An empty child list counts as being at the top.
     */
    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        return first == null || first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pull is tracked only when the touch starts at the top; otherwise -1 leaves it
                // untracked.
                downY = atTop() ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that scrolls the list back to its top starts tracking from that point.
                // Only the distance after reaching the top counts.
                if (downY < 0 && atTop()) {
                    downY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example at density 3: down at 300 and up at 500 gives 200 > 180, so it
                // refreshes; up at 450 gives 150, which is too short.
                if (downY >= 0 && atTop() && ev.getRawY() - downY > pullDistance) {
                    startRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        // The list still scrolls normally, because every event also reaches the ListView.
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
        // The total counts the header and footer, so more than 2 means at least one data row.
        // Example: first 5 + visible 7 reaches a total of 12 and triggers a load. Repeated
        // callbacks are stopped by the mPullLoading guard.
        if (totalItemCount > 2 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
        for (OnScrollListener l : scrollListeners) {
            l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
