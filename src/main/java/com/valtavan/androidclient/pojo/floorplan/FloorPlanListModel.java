/*
 * Adds a typed item list to the paging data inherited from PageModel; getList and setList read and
 * write the gardenLayoutList field.
 */
package com.valtavan.androidclient.pojo.floorplan;

import com.valtavan.androidclient.pojo.base.PageModel;

import java.util.ArrayList;

public class FloorPlanListModel<T> extends PageModel {
    private ArrayList<T> gardenLayoutList;

    public ArrayList<T> getList() {
        return gardenLayoutList;
    }

    public void setList(ArrayList<T> gardenLayoutList) {
        this.gardenLayoutList = gardenLayoutList;
    }
}
