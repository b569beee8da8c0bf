package com.valtavan.androidclient.activities.entrust.impl;

/**
 * The dialog side of the entrust operations (restore, cancel, ask for a price change): the
 * presenter reports each outcome with its message.
 */
public interface EntrustOperateDialogImpl {
    void onRecoverSuccess(String msg);

    void onRecoverFailed(String msg);

    void onCancelSuccess(String msg);

    void onCancelFailed(String msg);

    void onPriceChangeSuccess(String msg);

    void onPriceChangeFailed(String msg);
}
