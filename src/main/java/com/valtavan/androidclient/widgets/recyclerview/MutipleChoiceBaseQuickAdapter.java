package com.valtavan.androidclient.widgets.recyclerview;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter whose items can be checked (several at a time): it keeps the checked
 * positions and redraws an item when its state changes; convert() reads the state
 * (checkedStates / selectedPositions, the same array).
 */
public abstract class MutipleChoiceBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected final SparseBooleanArray checkedStates = new SparseBooleanArray();
    protected final SparseBooleanArray selectedPositions = checkedStates;

    public MutipleChoiceBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MutipleChoiceBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MutipleChoiceBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public boolean isItemChecked(int position) {
        return checkedStates.get(position);
    }

    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            checkedStates.put(position, true);
        } else {
            checkedStates.delete(position);
        }
        notifyDataSetChanged();
    }

    /** The checked positions (never null). */
    public SparseBooleanArray getCheckedPositions() {
        return checkedStates;
    }

    public void clearChecked() {
        checkedStates.clear();
        notifyDataSetChanged();
    }

    public void clearSelected() {
        clearChecked();
    }
}
