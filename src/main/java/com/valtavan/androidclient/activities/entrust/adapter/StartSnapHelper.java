/*
 * Extends PagerSnapHelper so that, for a LinearLayoutManager, the snap target is chosen from the
 * first visible child rather than the centered one. findSnapView picks the verticalHelper or
 * horizontalHelper by a check on the layout manager and hands it to findCenterView.
 * calculateDistanceToFinalSnap turns the chosen view into a two-entry offset through
 * distanceToCenter. Other layout managers fall back to PagerSnapHelper's own choice.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the first visible item to the start of the list once at least half of it is shown,
 * otherwise snaps to the next item.
 */
public class StartSnapHelper extends PagerSnapHelper {

    // Orientation helpers are created lazily on first use.
    private OrientationHelper verticalHelper;
    /**
     * Each helper is created from the first layout manager passed in and then cached, so this
     * instance assumes it stays with that manager.
     */
    private OrientationHelper horizontalHelper;

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.a(layoutManager);
        }
        return verticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.b(layoutManager);
        }
        return horizontalHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        // A new two-entry array is returned on every call. An axis whose check is false
        // contributes 0, so the snap moves only along the axis the manager reports.
        int[] out = new int[2];

        if (layoutManager.b()) {
            out[0] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.c()) {
            out[1] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.b()) {
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            } else {
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }

        return super.findSnapView(layoutManager);
    }

    private int distanceToCenter(@NonNull View targetView, OrientationHelper helper) {
        // The result is a signed difference of two helper values, so the snap can scroll in either
        // direction or not at all when they match.
        return helper.d(targetView) - helper.g();
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager manager, OrientationHelper helper) {
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int firstVisibleChildPosition = layoutManager.H();
            // When isLast holds, no child is chosen and null is returned, so the list rests where
            // the fling left it.
            boolean isLast = layoutManager.I() == manager.k() - 1;
            if (firstVisibleChildPosition != RecyclerView.NO_POSITION && !isLast) {
                final View firstChildView = manager.e(firstVisibleChildPosition);
                int start = helper.a(firstChildView);
                // The first child is kept only when start is positive and at least half of
                // helper.b for it. For example, with b giving 200, a start of 120 keeps the first
                // child, while 40 or 0 moves on to the next child.
                if (start >= helper.b(firstChildView) / 2 && start > 0) {
                    //返回当前view，无需滚动，简单来说，当前第一个item已经出现一半，则无需滚动
                    return firstChildView;
                } else {
                    if (layoutManager.I() == manager.k() - 1) {
                        return null;
                    }
                    //返回第二个itemview，需要滚动
                    return manager.e(firstVisibleChildPosition + 1);
                }

            }
            // Null means no snap target, which happens when no first visible position exists or
            // isLast holds.
            return null;
        }
        return super.findSnapView(manager);
    }
}
