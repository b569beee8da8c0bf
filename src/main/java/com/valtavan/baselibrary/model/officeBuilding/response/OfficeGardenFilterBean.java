/*
 * Holds seven lists of FilterBean options, covering area, label, sort order, and rent and sale
 * price and order. The class has getters but no setters, so its own code never assigns these
 * lists, and each reads as null until something outside the class fills it.
 */
package com.valtavan.baselibrary.model.officeBuilding.response;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class OfficeGardenFilterBean implements Serializable {

    private List<FilterBean> area;
    private List<FilterBean> label;
    private List<FilterBean> orderBy;
    private List<FilterBean> rentOrder;
    private List<FilterBean> rentPrice;
    private List<FilterBean> saleOrder;
    private List<FilterBean> salePrice;

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes the list changes
     * this bean's contents as well.
     */
    public List<FilterBean> getArea() {
        return area;
    }

    public List<FilterBean> getLabel() {
        return label;
    }

    public List<FilterBean> getOrderBy() {
        return orderBy;
    }

    public List<FilterBean> getRentOrder() {
        return rentOrder;
    }

    public List<FilterBean> getRentPrice() {
        return rentPrice;
    }

    public List<FilterBean> getSaleOrder() {
        return saleOrder;
    }

    public List<FilterBean> getSalePrice() {
        return salePrice;
    }
}
