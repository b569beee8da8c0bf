/*
 * Single-method callback that signals new-house content has been shown.
 */
package com.valtavan.androidclient.activities.map.presenter.impl;

public interface OnShowMapNewhouseListener {
    void onNewhouseShown();
}
