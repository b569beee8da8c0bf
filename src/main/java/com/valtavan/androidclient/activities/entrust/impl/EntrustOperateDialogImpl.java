/*
 * Callbacks a presenter uses to report restore, cancel and price-change outcomes, each as a
 * success or a failure with a message. The two public-price callbacks have empty defaults, so only
 * implementers that need them override them.
 */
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

    /**
     * 对外展示改价记录的开关已切换; id is the change-price record the server returns. Only a
     * screen that offers the switch (EntrustBottomDialog) asks for it, so the others ignore it.
     */
    default void showPublicPrice(String msg, String id) {
    }

    /** 切换对外展示改价记录失败 */
    default void showPublicPriceError(String msg) {
    }
}
