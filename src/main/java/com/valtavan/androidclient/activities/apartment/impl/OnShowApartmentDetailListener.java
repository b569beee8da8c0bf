/*
 * Callbacks through which the detail presenter reports a loaded apartment, a missing one, or a
 * failure.
 */
package com.valtavan.androidclient.activities.apartment.impl;

import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;

public interface OnShowApartmentDetailListener {

    void onDetailLoaded(ApartmentDetailBean detailBean);

    void onDetailNotFound();

    void onDetailError();
}
