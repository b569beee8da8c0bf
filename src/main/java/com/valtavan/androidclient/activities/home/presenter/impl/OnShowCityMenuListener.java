package com.valtavan.androidclient.activities.home.presenter.impl;

/**
 * Callbacks of the home city presenter: loading, the city list with its menus, and a failed
 * request.
 */
public interface OnShowCityMenuListener {
    void showProgress();
    <T> void onShowCityMenuData(T response);
    void onDataError();
}
