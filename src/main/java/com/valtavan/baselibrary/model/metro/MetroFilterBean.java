/*
 * Groups the option lists for metro filtering: transfer, order and line options as FilterBean
 * lists, and regions as AreaFilterBean lists. It has only getters and setters.
 */
package com.valtavan.baselibrary.model.metro;

import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class MetroFilterBean implements Serializable {

    /**
     * These fields have no access modifier, so other classes in this package can read and replace
     * them directly without going through the accessors.
     */
    List<FilterBean> transfer;
    List<FilterBean> order;
    List<FilterBean> line;
    /**
     * Regions use AreaFilterBean, unlike the other three lists.
     */
    List<AreaFilterBean> regions;


    public List<FilterBean> getLine() {
        return line;
    }

    public List<FilterBean> getOrder() {
        return order;
    }

    public List<AreaFilterBean> getRegions() {
        return regions;
    }

    public List<FilterBean> getTransfer() {
        return transfer;
    }

    public void setLine(List<FilterBean> line) {
        this.line = line;
    }

    public void setOrder(List<FilterBean> order) {
        this.order = order;
    }

    public void setRegions(List<AreaFilterBean> regions) {
        this.regions = regions;
    }

    public void setTransfer(List<FilterBean> transfer) {
        this.transfer = transfer;
    }
}
