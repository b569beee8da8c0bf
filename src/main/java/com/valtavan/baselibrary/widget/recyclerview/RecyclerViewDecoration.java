/*
 * Passes context and orientation straight to androidx DividerItemDecoration without changing its
 * drawing or offsets.
 */
package com.valtavan.baselibrary.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The theme's list divider drawn between the rows of a RecyclerView laid out in the given
 * orientation.
 */
public class RecyclerViewDecoration extends DividerItemDecoration {

    public RecyclerViewDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
