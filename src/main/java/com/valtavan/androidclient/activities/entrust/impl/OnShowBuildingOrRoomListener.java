/*
 * Callbacks a view receives from the building-list and room-check requests, including the empty
 * and error outcomes.
 */
package com.valtavan.androidclient.activities.entrust.impl;

import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;

import java.util.List;

public interface OnShowBuildingOrRoomListener {
    void onGetBuildings(List<EntrustBuilding> list);

    void onCheckRoomResult(boolean hasRecord);

    void onNoData();

    void onLoadError();
}
