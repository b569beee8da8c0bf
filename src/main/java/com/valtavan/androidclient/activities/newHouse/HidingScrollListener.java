/*
 * Tells a subclass when to hide or show controls while a RecyclerView scrolls. Each onScrolled
 * call first computes the offset of the first visible item. It then shows the controls at the top
 * of the list, or hides or shows them once more than 20 px have been scrolled against the current
 * state. Visibility, the running distance and cached item sizes are kept in fields, so one
 * instance serves one list.
 */
package com.valtavan.androidclient.activities.newHouse;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 包括水平和垂直方向同时支持
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 第一个可见项的宽度
     */
    private int itemWidth;
    /**
     * 第一个可见项的高度
     */
    private int itemHeight;
    /**
     * 滚动的距离
     */
    private int scrollDistance = 0;
    /**
     * 控件当前是否显示
     */
    private boolean controlsVisible = true;
    // 滚动方向 0x00000004表示垂直方向，0x00000005表水平方向
    private int orientation = 4;

    // 保存每一项的宽度或高度
    private Map<Integer, Integer> itemSizes = new HashMap<>();
    /**
     * Per-call accumulator for the sizes of the items before the first visible one; it is reset to
     * 0 at the end of every computeScrollOffset call.
     */
    private int offsetSum;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The list must use a LinearLayoutManager or a subclass of it, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 获取第一个可见view的偏移量
        int scrollOffset = computeScrollOffset(layoutManager);
        // 第一项可见的时候显示
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            if (!controlsVisible) {
                onShow(dy);
                controlsVisible = true;
            }
        } else {
            // Example while visible, with events of dy=8: the distance grows to 8, 16 and 24. The
            // fourth event finds 24 > 20, calls onHide and resets the distance, and its own dy is
            // not added because the controls are now hidden.
            if (scrollDistance > 20 && controlsVisible) {
                onHide();
                controlsVisible = false;
                scrollDistance = 0;
            } else if (scrollDistance < -20 && !controlsVisible) {
                onShow(scrollOffset);
                controlsVisible = true;
                scrollDistance = 0;
            }
        }

        // 累加y值
        if (controlsVisible && dy > 0 || (!controlsVisible && dy < 0)) {
            // Only movement against the current state is summed: downward movement while visible,
            // upward movement while hidden.
            scrollDistance += dy;
        }
    }

    /**
     * 计算可见view的偏移量
     */
    private int computeScrollOffset(LinearLayoutManager layoutManager) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        // No view is laid out for that position yet, so the offset is reported as 0.
        if (firstVisibleChildView == null) {
            return 0;
        }

        int itemHeight = 0;
        // 计算水平方向的偏移量
        int itemWidth = 0;
        if (orientation == 4) {
            itemHeight = firstVisibleChildView.getHeight();
        } else if (orientation == 5) {
            itemWidth = firstVisibleChildView.getWidth();
        }

        // A position's size is recorded only the first time it becomes the first visible item;
        // later calls reuse the cached value.
        if (itemSizes.size() == 0) {
            itemSizes.put(firstVisibleItemPosition, orientation == 4 ? itemHeight :
                    itemWidth);
        } else if (!itemSizes.containsKey(firstVisibleItemPosition)) {
            itemSizes.put(firstVisibleItemPosition, orientation == 4 ? itemHeight :
                    itemWidth);
        }

        int firstVisibleItemPositionTop = 0;
        int firstVisibleItemPositionRight = 0;
        if (orientation == 4) {
            firstVisibleItemPositionTop = firstVisibleChildView.getTop();
        } else if (orientation == 5) {
            firstVisibleItemPositionRight = firstVisibleChildView.getRight();
        }

        // Positions that were never first visible have no cached size and add nothing, so the
        // offset can undercount after a jump.
        for (int i = 0; i < firstVisibleItemPosition; i++) {
            Integer size = itemSizes.get(i);
            if (size != null) {
                offsetSum += size;
            }
        }
        int result = 0;
        if (orientation == 4) {
            // Example: items 0 and 1 are cached at 200 px and item 2 is first visible with top
            // -50, so the result is 400 - (-50) = 450.
            result = (offsetSum - firstVisibleItemPositionTop);
        } else if (orientation == 5) {
            result = (offsetSum - firstVisibleItemPositionRight + itemWidth);
        }
        this.itemWidth = firstVisibleChildView.getWidth();
        this.itemHeight = firstVisibleChildView.getHeight();
        offsetSum = 0;

        return result;

    }

    public abstract void onHide();

    public abstract void onShow(int distance);

}
