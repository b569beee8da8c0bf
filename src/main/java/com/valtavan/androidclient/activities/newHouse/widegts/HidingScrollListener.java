/*
 * Turns RecyclerView scroll events into hide, show and top callbacks for a view that should leave
 * when the list moves forward and come back when it moves backward. onScrolled estimates the
 * scroll offset from cached item sizes, then compares a running scroll delta against a 20 pixel
 * threshold to pick a callback, which a subclass implements. The delta, the visibility flag and
 * the size cache persist between scroll events.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    private static final int VERTICAL = 0x00000004;
    private static final int HORIZONTAL = 0x00000005;
    private int scrolledOffset;
    private int scrollDelta = 0;
    private boolean visible = true;
    private int orientation = VERTICAL;
    private int viewWidth, viewHeight;

    // item sizes cached by adapter position
    private Map<Integer, Integer> itemSizes = new HashMap<>();
    /**
     * Estimates the distance scrolled along the orientation by adding the cached sizes of items 0
     * up to the first visible position, then subtracting the first visible view's top. For
     * example, items 0 and 1 cached at 100 px each, with item 2 first and its top at -30, gives
     * 200 - (-30) = 230. Positions never seen as first visible add nothing, and the method returns
     * 0 when no view is found.
     */
    private int getScrollOffset(LinearLayoutManager layoutManager) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View currentView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (currentView == null) return  0;
        int firstVisibleItemSize = orientation == VERTICAL
                ? currentView.getHeight() : orientation == HORIZONTAL
                ? currentView.getWidth() : 0;
        // Only the first size seen for a position is stored, so later size changes of that item
        // are ignored.
        if (itemSizes.size() == 0) {
            itemSizes.put(firstVisibleItemPosition, firstVisibleItemSize);
        } else {
            if (!itemSizes.containsKey(firstVisibleItemPosition)) {
                itemSizes.put(firstVisibleItemPosition, firstVisibleItemSize);
            }
        }

        int firstVisibleItemOffset = orientation == VERTICAL
               ? currentView.getTop() : orientation == HORIZONTAL
                ? currentView.getRight() : 0;
        // sum the cached sizes of all items before the first visible one
        for (int i=0; i<firstVisibleItemPosition; i++) {
            Integer itemSize = itemSizes.get(i);
            if (itemSize != null)
                scrolledOffset += itemSize;
        }
        int result = 0;
        if (orientation == VERTICAL) {
            result = scrolledOffset - firstVisibleItemOffset;
        } else if (orientation == HORIZONTAL) {
            // In horizontal mode the right edge is subtracted and the item's own size is added
            // back.
            result = scrolledOffset - firstVisibleItemOffset + firstVisibleItemSize;
        }
        viewWidth = currentView.getWidth();
        viewHeight = currentView.getHeight();
        // Reset so the next call sums from zero; without it, totals would pile up across scroll
        // events.
        scrolledOffset = 0;
        return result;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int distance = getScrollOffset(layoutManager);
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // While item 0 is first visible, the view is forced back into view, and onTop fires on
        // every scroll event.
        if (firstVisibleItem == 0) {
            if (!visible) {
                show(dy);
                visible = true;
            }
            onTop(firstVisibleItem);
        } else if (scrollDelta > HIDE_THRESHOLD && visible) {
            hide();
            visible = false;
            scrollDelta = 0;
        } else if (scrollDelta < -HIDE_THRESHOLD && !visible) {
            show(distance);
            visible = true;
            scrollDelta = 0;
        }
        // Because && binds tighter than ||, only forward movement while visible, or backward
        // movement while hidden, is counted toward the next state change.
        if(visible && dy > 0 || (!visible && dy < 0)) {
            scrollDelta += dy;
        }
    }

    public abstract void show(int dy);
    public abstract void hide();
    public abstract void onTop(int firstVisibleItem);
}
