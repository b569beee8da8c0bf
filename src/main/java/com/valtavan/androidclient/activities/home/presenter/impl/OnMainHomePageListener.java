/*
 * Callback contract through which NewMainHomePresenter delivers the parsed main home data or a
 * failure message.
 */
package com.valtavan.androidclient.activities.home.presenter.impl;

import com.valtavan.androidclient.pojo.home.MainHomeFragmentBean;

public interface OnMainHomePageListener {
    void onMainHomeLoaded(MainHomeFragmentBean bean);

    void onMainHomeFailed(String msg);
}
