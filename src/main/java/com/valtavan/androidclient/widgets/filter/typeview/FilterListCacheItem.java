/*
 * Holds the selection of a three-column multi-select list, where -1 in either position means
 * nothing is chosen. Each middle position keeps its own right-column checked state in
 * cacheHashMap, so the checks survive moving between middle items.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.util.SparseBooleanArray;

import java.util.HashMap;

/**
 * 三级多选列表的选择缓存：左边、中间选中的位置，以及每个中间位置对应的右边选中状态
 */
public class FilterListCacheItem {

    private int selectFirstPos = -1;
    private int selectMidPos = -1;
    /**
     * key 为中间列表的位置，value 为该位置下右边列表的选中状态
     */
    private HashMap<Integer, SparseBooleanArray> cacheHashMap = new HashMap<>();

    public int getSelectFirstPos() {
        return selectFirstPos;
    }

    public void setSelectFirstPos(int selectFirstPos) {
        this.selectFirstPos = selectFirstPos;
    }

    public int getSelectMidPos() {
        return selectMidPos;
    }

    public void setSelectMidPos(int selectMidPos) {
        this.selectMidPos = selectMidPos;
    }

    public HashMap<Integer, SparseBooleanArray> getCacheHashMap() {
        return cacheHashMap;
    }

    public void setCacheHashMap(HashMap<Integer, SparseBooleanArray> cacheHashMap) {
        // A null map is accepted and clear tolerates it, but getCacheHashMap then returns null to
        // its callers.
        this.cacheHashMap = cacheHashMap;
    }

    /**
     * 清空选择
     */
    public void clear() {
        selectFirstPos = -1;
        selectMidPos = -1;
        if (cacheHashMap != null) {
            cacheHashMap.clear();
        }
    }
}
