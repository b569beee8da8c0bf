package com.valtavan.androidclient.activities.home.presenter.impl;

import com.valtavan.androidclient.pojo.home.QFHomeResponse;

/**
 * Home page result callbacks: data or error.
 */
public interface OnShowHomePageListener {

    void onHomePageLoaded(QFHomeResponse qfHomeResponse);

    void onHomePageError();
}
