/*
 * Holds the option lists for the estate filter, with one List of FilterBean for each group: age,
 * order type, price and property type.
 */
package com.valtavan.baselibrary.model.garden;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘筛选总类
 */
public class GardenFilterBean implements Serializable{
    /**
     * Each list is stored and returned by reference, with no copy or null check, so a caller that
     * edits a returned list changes the list held here.
     */
    private List<FilterBean> age;
    private List<FilterBean> orderType;
    private List<FilterBean> price;
    private List<FilterBean> propertyType;

    public List<FilterBean> getAge() {
        return age;
    }

    public List<FilterBean> getOrderType() {
        return orderType;
    }

    public List<FilterBean> getPrice() {
        return price;
    }

    public List<FilterBean> getPropertyType() {
        return propertyType;
    }

    public void setAge(List<FilterBean> age) {
        this.age = age;
    }

    public void setOrderType(List<FilterBean> orderType) {
        this.orderType = orderType;
    }

    public void setPrice(List<FilterBean> price) {
        this.price = price;
    }

    public void setPropertyType(List<FilterBean> propertyType) {
        this.propertyType = propertyType;
    }
}
