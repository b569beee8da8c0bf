/*
 * Callback pair for loading a house's extra properties: one method receives the response, the
 * other signals failure.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter.impl;

import com.valtavan.androidclient.pojo.secondHandHouse.HouseDetailPropertyResponse;

public interface OnShowHouseMorePropertyListener {

    void onPropertyLoaded(HouseDetailPropertyResponse data);

    void onError();
}
