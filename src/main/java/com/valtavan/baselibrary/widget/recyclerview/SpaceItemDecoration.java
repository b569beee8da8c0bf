/*
 * Adds space only between items, never after the last one, by comparing each view's adapter
 * position with the item count at layout time.
 */
package com.valtavan.baselibrary.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space (px) between the items of a linear list: to the right of each item but the last
 * for a horizontal list (orientation 0), below each item but the last for a vertical one (1).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    public SpaceItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    /**
     * The one-argument form spaces a vertical list.
     */
    public SpaceItemDecoration(int space) {
        this(space, LinearLayoutManager.VERTICAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With count 5, positions 0 to 3 get space and 4 does not. With count 0 the limit is -1,
        // so every view is skipped.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return;
        }
        // Only HORIZONTAL, which is 0, selects right spacing; every other value, not just 1, gets
        // bottom spacing.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
