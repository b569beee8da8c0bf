/*
 * A SwipeRefreshLayout that finds the first ListView inside it and sets that list's scroll
 * listener to call onLoad when the last row comes into view. The loading flag keeps onLoad to one
 * call per page: it is set on the call and cleared when the item count changes or when
 * setRefreshing(false) is called. showHeader adds or removes one TextView header on the same list.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a list that also asks for the next page (OnLoadListener) when the list
 * is scrolled to its end; showHeader puts a message (nothing found, an error) above the list.
 */
public class SwipeRefreshLayoutLoad extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener onLoadListener;
    private ListView listView;
    private TextView headerView;
    private boolean headerAdded;
    private boolean loading;
    /**
     * Starts at -1 so the first onScroll always counts as a change and clears loading.
     */
    private int lastTotal = -1;

    public SwipeRefreshLayoutLoad(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
        // If the list is not yet a child when this runs, no scroll listener is set until a later
        // showHeader call finds it.
        findListView();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            // Ending a refresh also ends a page load, so the next time the end is reached, a new
            // page is asked for.
            loading = false;
        }
    }

    public void showHeader(boolean show, int resId) {
        showHeader(show, getContext().getString(resId));
    }

    /**
     * Shows (or takes away) the message above the list.
     */
    public void showHeader(boolean show, String message) {
        findListView();
        if (listView == null) {
            return;
        }
        // Made once and reused; its text is updated even when the header is being hidden.
        if (headerView == null) {
            headerView = new TextView(getContext());
            headerView.setGravity(Gravity.CENTER);
            headerView.setTextColor(Color.GRAY);
            int pad = (int) (24 * getResources().getDisplayMetrics().density);
            headerView.setPadding(pad, pad, pad, pad);
        }
        headerView.setText(message);
        if (show && !headerAdded) {
            // Added as not selectable, and headerAdded stops the same view being added twice.
            listView.addHeaderView(headerView, null, false);
            headerAdded = true;
        } else if (!show && headerAdded) {
            listView.removeHeaderView(headerView);
            headerAdded = false;
        }
    }

    private void findListView() {
        if (listView != null) {
            return;
        }
        listView = findList(this);
        if (listView != null) {
            // This replaces any scroll listener the list had before.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (totalItemCount != lastTotal) {
                        // The list changed: the page asked for has come in.
                        lastTotal = totalItemCount;
                        loading = false;
                    }
                    // The message header is not a row, so a list holding only the header asks for
                    // no page.
                    int rows = totalItemCount - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
                    // Example: with 20 items, first visible 15 and 5 visible, 15 + 5 >= 20, so
                    // onLoad runs once.
                    if (!loading && !isRefreshing() && rows > 0 && onLoadListener != null
                            && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        loading = true;
                        onLoadListener.onLoad();
                    }
                }
            });
        }
    }

    /**
     * Searches depth-first in child order and returns the first ListView met, or null.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
