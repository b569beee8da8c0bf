/*
 * Scroll listener that calls onHide after more than SCROLL_THRESHOLD pixels of downward scrolling
 * and onShow after as much upward scrolling. It calls onTopReached on every scroll event while
 * position 0 is the first visible item. State lives in visible and scrollDistance, so one instance
 * should serve one list. The layout manager must be a LinearLayoutManager.
 */
package com.valtavan.baselibrary.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int SCROLL_THRESHOLD = 20;
    private static final int VERTICAL_MODE = 4;
    private static final int HORIZONTAL_MODE = 5;
    private int scrolledOffset;
    private int scrollDistance = 0;
    private boolean visible = true;
    private int itemWidth;
    private int itemHeight;
    private int orientation = VERTICAL_MODE;
    private Map<Integer, Integer> itemSizes = new HashMap<>();

    public HidingScrollListener() {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast throws ClassCastException for any other layout manager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int offset = computeScrollOffset(linearLayoutManager);
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

        // At the top a hidden bar is shown again straight away. onShow gets dy here, but the
        // computed offset in the branch below.
        if (firstVisibleItemPosition == 0) {
            if (!visible) {
                onShow(dy);
                visible = true;
            }
            onTopReached(firstVisibleItemPosition);
        } else {
            // The check reads the distance gathered by earlier events. For example, with dy of 8
            // per event while visible, the distance goes 8, 16, 24, and onHide fires on the fourth
            // event, which then resets the distance to 0.
            if (scrollDistance > SCROLL_THRESHOLD && visible) {
                onHide();
                visible = false;
                scrollDistance = 0;
            } else if (scrollDistance < -SCROLL_THRESHOLD && !visible) {
                onShow(offset);
                visible = true;
                scrollDistance = 0;
            }
        }

        // Only movement that could flip the state is added; scrolling the other way is ignored
        // rather than subtracted.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrollDistance += dy;
        }
    }

    /**
     * Estimates the pixel offset from cached sizes of items that were once first visible. For
     * example, if items 0 and 1 are cached at 100 each and item 2 is first visible with top -30,
     * the result is 200 - (-30) = 230. Positions never seen first add nothing.
     */
    private int computeScrollOffset(LinearLayoutManager linearLayoutManager) {
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
        if (firstVisibleItemView == null) return 0;
        int currentItemHeight = 0;
        if (orientation == VERTICAL_MODE) {
            currentItemHeight = firstVisibleItemView.getHeight();
        } else if (orientation == HORIZONTAL_MODE) {
            currentItemHeight = firstVisibleItemView.getWidth();
        }
        // Both branches keep only the first size recorded for a position; a later change in size
        // is not picked up.
        if (itemSizes.size() == 0) {
            itemSizes.put(firstVisibleItemPosition, currentItemHeight);
        } else if (!itemSizes.containsKey(firstVisibleItemPosition)) {
            itemSizes.put(firstVisibleItemPosition, currentItemHeight);
        }
        int firstVisibleItemOffset = 0;
        if (orientation == VERTICAL_MODE) {
            firstVisibleItemOffset = firstVisibleItemView.getTop();
        } else if (orientation == HORIZONTAL_MODE) {
            firstVisibleItemOffset = firstVisibleItemView.getRight();
        }
        for (int position = 0; position < firstVisibleItemPosition; position++) {
            Integer size = itemSizes.get(position);
            if (size != null) {
                scrolledOffset += size;
            }
        }

        int resultOffset = 0;
        if (orientation == VERTICAL_MODE) {
            resultOffset = scrolledOffset - firstVisibleItemOffset;
        } else if (orientation == HORIZONTAL_MODE) {
            resultOffset = scrolledOffset + currentItemHeight - firstVisibleItemOffset;
        }

        itemHeight = firstVisibleItemView.getHeight();
        itemWidth = firstVisibleItemView.getWidth();
        // Reset so that the next call sums from zero instead of adding to this total.
        scrolledOffset = 0;

        return resultOffset;
    }

    public abstract void onHide();

    public abstract void onShow(int dy);

    public abstract void onTopReached(int position);
}
