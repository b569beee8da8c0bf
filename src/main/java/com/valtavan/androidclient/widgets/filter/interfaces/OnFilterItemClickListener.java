package com.valtavan.androidclient.widgets.filter.interfaces;

import android.util.SparseBooleanArray;

/**
 * <pre>
 *     desc   : item 点击的 回调
 * </pre>
 */
public interface OnFilterItemClickListener<DATA> {
    /**
     * clickPositions holds the selected positions; currentGroupType tells which filter group the
     * click came from.
     */
    void onItemClick( SparseBooleanArray clickPositions, DATA mData, int currentGroupType);


}
