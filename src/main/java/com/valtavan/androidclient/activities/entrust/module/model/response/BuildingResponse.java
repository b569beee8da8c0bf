/*
 * Serializable holder for a list of EntrustBuilding entries. The getter returns the stored list
 * itself, not a copy.
 */
package com.valtavan.androidclient.activities.entrust.module.model.response;

import com.valtavan.androidclient.activities.entrust.module.model.EntrustBuilding;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingResponse implements Serializable {

    /**
     * Null until setBuildingList is called, so callers must handle a missing list.
     */
    private ArrayList<EntrustBuilding> buildingList;

    public ArrayList<EntrustBuilding> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(ArrayList<EntrustBuilding> buildingList) {
        this.buildingList = buildingList;
    }
}
