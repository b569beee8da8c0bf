/*
 * Adds multiple checked rows to a BaseQuickAdapter. Checked positions are kept in one
 * SparseBooleanArray. Checking, unchecking and clearing redraw the whole list. The HashMap form
 * and the protected copy method replace the whole selection, for example when restoring it.
 */
package com.valtavan.androidclient.widgets.recyclerview;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * A RecyclerView adapter whose items can be checked (several at a time): it keeps the checked
 * positions and redraws an item when its state changes; convert() reads the state
 * (checkedStates / selectedPositions, the same array).
 */
public abstract class MutipleChoiceBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected final SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Alias of checkedStates, not a copy. Subclasses that use either name change the same state.
     */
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

    /**
     * Unchecking deletes the entry rather than storing false. The array therefore normally holds
     * only checked positions.
     */
    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            checkedStates.put(position, true);
        } else {
            checkedStates.delete(position);
        }
        // A full redraw: one change rebinds every visible row so convert() can read the new state.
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

    /** Number of checked positions. */
    public int getCheckedItemCount() {
        // Counts only true values, because setCheckedPositions can store false entries. Size alone
        // would then be too high.
        int count = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    /** The checked state by position, as a map (position -> checked). */
    public HashMap<Integer, Boolean> getSelectPosHashMap() {
        HashMap<Integer, Boolean> map = new HashMap<>();
        for (int i = 0; i < checkedStates.size(); i++) {
            // Copies each stored entry; positions that were never checked are absent, not false.
            map.put(checkedStates.keyAt(i), checkedStates.valueAt(i));
        }
        return map;
    }

    /** Replaces the checked state with the given map (position -> checked); null clears it. */
    public void setSelectPosHashMap(HashMap<Integer, Boolean> map) {
        // Unlike setItemChecked, no redraw happens here. Visible rows keep their old look until
        // the adapter next rebinds them.
        checkedStates.clear();
        if (map != null) {
            for (Integer position : map.keySet()) {
                // Null or false values are skipped, so only checked positions are stored.
                if (Boolean.TRUE.equals(map.get(position))) {
                    checkedStates.put(position, true);
                }
            }
        }
    }

    /** Replaces the checked state with a copy of the given positions (a saved selection). */
    protected void setCheckedPositions(SparseBooleanArray positions) {
        checkedStates.clear();
        for (int i = 0; i < positions.size(); i++) {
            // Copies entries one by one, false values included. Later changes to the given array
            // do not affect this adapter.
            checkedStates.put(positions.keyAt(i), positions.valueAt(i));
        }
    }
}
