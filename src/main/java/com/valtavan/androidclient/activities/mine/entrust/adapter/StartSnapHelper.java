/*
 * Snaps RecyclerView items so that the chosen item's leading edge lines up with the start padding,
 * instead of centring it as PagerSnapHelper does. For a LinearLayoutManager, findSnapView picks
 * the first visible item when at least half of it still shows and the next item otherwise. It
 * returns null once the last item is fully visible, so the list can rest at its end.
 * calculateDistanceToFinalSnap then gives the scroll needed to move that item's start to the
 * padding edge. Other layout managers fall back to PagerSnapHelper, and the OrientationHelpers are
 * created lazily and cached per axis.
 */
package com.valtavan.androidclient.activities.mine.entrust.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 让条目对齐到起始位置的 SnapHelper
 */
public class StartSnapHelper extends PagerSnapHelper {

    /**
     * Each helper is built from the first layout manager passed in and then reused on later calls,
     * even if a different manager is passed.
     */
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {

        // An axis gets a distance only when the manager can scroll that way; the other entry stays
        // 0, so no scroll happens along it.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    private int distanceToStart (View targetView, OrientationHelper helper) {
        // Example: an item whose decorated start is at 120 px, with a start padding of 16, gives
        // 104, a forward scroll that brings it to the padding edge; an item already at 16 gives 0.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewByHelper(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewByHelper(layoutManager, getVerticalHelper(layoutManager));
            }

        } else {
            return super.findSnapView(layoutManager);
        }
    }

    private View findSnapViewByHelper (RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // When the last item is fully visible no snap view is returned, so the list stays
            // scrolled to its end instead of being pulled back.
            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                    layoutManager.getItemCount() - 1;
            if (firstItemPosition == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }
            View firstVisibleItemView = layoutManager.findViewByPosition(firstItemPosition);
            // Example: an item 400 px long whose end is at 250 still shows more than half (250 >=
            // 200), so it becomes the target; with its end at 150 the next item is chosen. The end
            // > 0 test rejects an item whose end sits at or before the start edge.
            if (helper.getDecoratedEnd(firstVisibleItemView) >= helper.getDecoratedMeasurement(firstVisibleItemView) / 2
                    && helper.getDecoratedEnd(firstVisibleItemView) > 0) {
                return firstVisibleItemView;
            } else {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstItemPosition + 1);
                }
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    //  以下两个方法懒加载并缓存 OrientationHelper
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

}
