package com.valtavan.androidclient.widgets.filter.interfaces;

import android.util.SparseBooleanArray;

/**
 * <pre>
 *     desc   : 区域 交通等多选列表监听回调
 * </pre>
 */
public interface MultipItemClickListener {
    /**
     * The array holds the positions the user has picked in a multi-select list such as region or
     * transport.
     */
    void onMultipleClick(SparseBooleanArray sparseArray);
}
