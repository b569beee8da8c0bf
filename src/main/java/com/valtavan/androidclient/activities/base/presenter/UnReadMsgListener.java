package com.valtavan.androidclient.activities.base.presenter;

import com.valtavan.baselibrary.model.base.UnReadPush.UnReadMsgResponse;

/**
 * Receives the user's unread system-message count from UnReadMsgPresenter.
 */
public interface UnReadMsgListener {
    void onSuccess(UnReadMsgResponse response);

    /** The request failed. */
    void onError();
}
