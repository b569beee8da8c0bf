/*
 * Reserves dividerHeight pixels after every item and, when a drawable is set, paints it into that
 * gap for each child currently on screen. Orientation is compared only with
 * LinearLayoutManager.VERTICAL, so any other value is drawn as a horizontal list.
 */
package com.valtavan.baselibrary.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of a chosen drawable and thickness drawn after every row (vertical lists) or column
 * (horizontal lists) of a RecyclerView.
 */
public class CusDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable drawable;
    /**
     * Thickness in px of both the reserved gap and the painted strip, 1 by default; offsets are
     * asked for during layout, so a change shows at the next layout.
     */
    private int dividerHeight = 1;

    public CusDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last included: below it in a vertical list and to its right
        // otherwise. For example, dividerHeight 2 leaves a 2px strip under each row.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable the gaps are still reserved but left unpainted.
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts at the child's bottom edge, which is where its reserved offset
                // begins, and spans the list width inside the list's padding.
                int top = child.getBottom();
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight);
            } else {
                int left = child.getRight();
                drawable.setBounds(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }
}
