/*
 * A RecyclerView adapter for multi-choice filter chips that draws each chip's selection from the
 * base class's selectedPositions. saveSelection snapshots that selection, restoreSelection
 * reapplies the snapshot, and clearSavedSelection discards it. Subclasses supply only getText.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;

public abstract class MultipleTextRecycleviewAdapter<T> extends MutipleChoiceBaseQuickAdapter {

    private SparseBooleanArray selectedPositionsCache;

    public MultipleTextRecycleviewAdapter() {
        super(R.layout.item_list_filter_multiple_recycleview);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Selection is keyed by adapter position, not by item, so if the data changes order the
        // selection stays with the position.
        int position = helper.getAdapterPosition();

        TextView tv = (FilterCheckedTextView) helper.getView(R.id.tv_text);

        tv.setBackgroundResource(R.drawable.selector_filter_grid_new);
        tv.setText(getText((T)item));

        // An absent key reads as false, and the else branch resets views that are being recycled
        // from selected rows.
        if (selectedPositions.get(position)) {
            tv.setSelected(true);
        }else {
            tv.setSelected(false);
        }


    }

    public void saveSelection() {
        if (this.selectedPositionsCache != null) {
            this.selectedPositionsCache.clear();
        }

        // The copy from clone is independent, so later toggles do not change the snapshot.
        this.selectedPositionsCache = selectedPositions.clone();
        Logger.d("mSelectedPositionsCache :   " + this.selectedPositionsCache.toString());

    }

    public void restoreSelection() {
        if (this.selectedPositionsCache != null) {
            // The cache is kept after restoring, so the same snapshot can be reapplied again
            // later.
            setCheckedPositions(selectedPositionsCache);
            Logger.d("mSelectedPositionsCache:   " + this.selectedPositionsCache.toString());
        }

    }


    /**
     * Drops the saved selection, so a later restoreSelection keeps the current one.
     */
    public void clearSavedSelection() {
        this.selectedPositionsCache = null;
    }

    public abstract String getText(T t);
}
