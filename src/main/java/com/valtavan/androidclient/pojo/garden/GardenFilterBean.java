/*
 * Groups the option lists for four garden filters: age, sort order, price and property type. Each
 * list holds FilterBean entries and is stored and returned as the same reference, so changes a
 * caller makes to a returned list show up in the bean.
 */
package com.valtavan.androidclient.pojo.garden;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class GardenFilterBean implements Serializable {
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
