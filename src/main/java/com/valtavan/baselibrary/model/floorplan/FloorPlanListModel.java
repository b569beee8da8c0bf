/*
 * Adds a generically typed page of floor-plan entries to PageModel.
 */
package com.valtavan.baselibrary.model.floorplan;

import com.valtavan.androidclient.pojo.base.PageModel;

import java.util.ArrayList;

/**
 * 户型列表model
 */
public class FloorPlanListModel<T>  extends PageModel {

    /**
     * Exposed through getList and setList, which read and write this field directly.
     */
    private ArrayList<T> gardenLayoutList;

    public ArrayList<T> getList() {
        return gardenLayoutList;
    }

    public void setList(ArrayList<T> gardenLayoutList) {
        this.gardenLayoutList = gardenLayoutList;
    }
}
