package com.valtavan.androidclient.activities.home.presenter.impl;

import com.valtavan.baselibrary.model.home.QFHomeResponse;

/**
 * Home page result callbacks: data, empty result, or error.
 */
public interface OnShowHomePageListener {

    void showHomePage(QFHomeResponse qfHomeResponse);

    void onHomePageEmpty();

    void onHomePageError();
}
