/*
 * Binds filter grid items to FilterCheckedTextView cells whose selected state follows the base
 * class's selectedPositions, with text from provideText. saveCache takes a snapshot of that
 * selection, and useCache restores it through setCheckedPositions. Until saveCache has run,
 * useCache does nothing.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.util.SparseBooleanArray;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;

public abstract class MultipleTextRecycleviewAdapter<T> extends MutipleChoiceBaseQuickAdapter {

    /**
     * Snapshot from saveCache; null before the first save and after clearSelectCache.
     */
    private SparseBooleanArray mSelectedPositionsCache;

    public MultipleTextRecycleviewAdapter() {
        super(R.layout.item_list_filter_multiple_recycleview);
    }

    public abstract String provideText(T tInfoObj);

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final int adapterPosition = helper.getAdapterPosition();
        FilterCheckedTextView tvFilterText = helper.getView(R.id.tv_text);
        tvFilterText.setBackgroundResource(R.drawable.selector_filter_grid_new);
        // Unchecked cast: items must be of type T, or provideText fails at run time.
        tvFilterText.setText(provideText((T) item));
        if (selectedPositions.get(adapterPosition)) {
            tvFilterText.setSelected(true);
        } else {
            tvFilterText.setSelected(false);
        }
    }

    public void saveCache() {
        if(mSelectedPositionsCache!=null){
            mSelectedPositionsCache.clear();
        }
        // The clone is a separate copy, so later changes to selectedPositions do not alter the
        // snapshot.
        mSelectedPositionsCache = selectedPositions.clone();
        Logger.d("mSelectedPositionsCache :   "+mSelectedPositionsCache.toString());
    }

    public void useCache() {
        if (mSelectedPositionsCache != null){
            setCheckedPositions(mSelectedPositionsCache);
            Logger.d("mSelectedPositionsCache:   "+mSelectedPositionsCache.toString());
        }
    }

    /**
     * Drops the saved selection, so a later useCache keeps the current one.
     */
    public void clearSelectCache() {
        mSelectedPositionsCache = null;
    }
}
