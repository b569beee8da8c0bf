/*
 * Callbacks the home presenter uses to deliver parsed home data, report failures and hide the
 * progress bar.
 */
package com.valtavan.androidclient.activities.home.presenter.impl;

import com.valtavan.androidclient.activities.home.module.response.OldQFHomeResponse;

/**
 * 首页的ui接口回调
 */
public interface OldOnShowHomePageListener {
    void onShowQFHomeDetail(OldQFHomeResponse qfHomeResponse);

    void onDataError();

    void onDismissProgressBar();
}
