/*
 * Mutable bean with a setter for each field; an unset month is null and an unset price is 0.0.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel;

import java.io.Serializable;

/**
 * 小区（或区域、商圈）某个月的均价：asOfDate 为月份，price 为均价；折线图按这两个字段取值
 */
public class PriceData implements Serializable {
    private String asOfDate;
    private double price;

    public String getAsOfDate() {
        return asOfDate;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
