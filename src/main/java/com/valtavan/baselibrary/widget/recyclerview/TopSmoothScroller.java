/*
 * Returning SNAP_TO_START for both axes stops the scroll with the target's start edge on the
 * list's start edge. Use it with setTargetPosition and LayoutManager.startSmoothScroll.
 */
package com.valtavan.baselibrary.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth-scrolls a RecyclerView so that the target item ends at the top (start) of the list
 * instead of just coming into view.
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
