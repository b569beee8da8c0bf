/*
 * Serializable holder for a list of floors, each typed as EntrustGarden. The getter returns the
 * stored list itself, and the list is null until set.
 */
package com.valtavan.androidclient.activities.entrust.module.model.response;

import com.valtavan.androidclient.activities.entrust.module.model.EntrustGarden;

import java.io.Serializable;
import java.util.ArrayList;

public class FloorResponse implements Serializable {

    private ArrayList<EntrustGarden> floorList;

    public ArrayList<EntrustGarden> getFloorList() {
        return floorList;
    }

    public void setFloorList(ArrayList<EntrustGarden> floorList) {
        this.floorList = floorList;
    }
}
