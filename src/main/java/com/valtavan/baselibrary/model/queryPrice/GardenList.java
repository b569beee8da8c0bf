/*
 * Holds one page of garden detail items plus the page count; there are no setters, so unfilled
 * fields read as null and 0.
 */
package com.valtavan.baselibrary.model.queryPrice;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * 查价格，小区列表数据
 */

public class GardenList implements Serializable {
    /**
     * May be null; getItems returns this list itself.
     */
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
