/*
 * Serializable page of garden results: the GardenDetailBean items and a page count. With no
 * setters or constructor, the private fields can be filled only by reflection or deserialization.
 */
package com.valtavan.androidclient.activities.queryprice.module.model;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import java.io.Serializable;
import java.util.List;

public class GardenList implements Serializable{

    private List<GardenDetailBean> items;
    private int pageCount;

    public List<GardenDetailBean> getItems() {
        return items;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public String toString() {
        return "GardenList{" +
                ", items=" + items +
                ", pageCount=" + pageCount +
                '}';
    }
}
