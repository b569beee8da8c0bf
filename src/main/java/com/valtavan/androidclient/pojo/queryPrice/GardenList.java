/*
 * Serializable page of GardenDetailBean items plus a page count; with getters only, the fields can
 * be filled only from inside the class or by reflection.
 */
package com.valtavan.androidclient.pojo.queryPrice;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import java.io.Serializable;
import java.util.List;

public class GardenList implements Serializable {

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
