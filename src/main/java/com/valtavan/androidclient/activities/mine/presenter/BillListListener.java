/*
 * BillListPresenter hands onSuccess a List of BillListItemBean, possibly null.
 */
package com.valtavan.androidclient.activities.mine.presenter;

/**
 * Callbacks of BillListPresenter: the loaded invoice list, or an error text.
 */
public interface BillListListener {
    <T> void onSuccess(T response);

    void onError(String msg);
}
