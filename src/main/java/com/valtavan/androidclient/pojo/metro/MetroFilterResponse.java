/*
 * Carries the filter choices of a metro search reply: line, order and transfer options as
 * FilterBean lists and regions as MetroSubregions, each with a plain getter and setter.
 */
package com.valtavan.androidclient.pojo.metro;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.util.List;

/**
 * The class passes its own type to QFJSONResult as the type argument.
 */
public class MetroFilterResponse extends QFJSONResult<MetroFilterResponse> {
    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * directly, bypassing the setters.
     */
    List<FilterBean> line;
    List<FilterBean> order;
    List<MetroSubregions> regions;
    List<FilterBean> transfer;

    public List<FilterBean> getTransfer() {
        return transfer;
    }

    public void setTransfer(List<FilterBean> transfer) {
        this.transfer = transfer;
    }

    public List<FilterBean> getOrder() {
        return order;
    }

    public void setOrder(List<FilterBean> order) {
        this.order = order;
    }

    public List<FilterBean> getLine() {
        return line;
    }

    public void setLine(List<FilterBean> line) {
        this.line = line;
    }

    public List<MetroSubregions> getRegions() {
        return regions;
    }

    public void setRegions(List<MetroSubregions> regions) {
        this.regions = regions;
    }
}
