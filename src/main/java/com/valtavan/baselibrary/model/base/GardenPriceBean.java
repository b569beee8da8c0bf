/*
 * Holds a garden's current month price as a number and its ratio as text; neither field has a
 * setter.
 */
package com.valtavan.baselibrary.model.base;

import java.io.Serializable;

/**
 * 内容描述：小区价格信息
 */
public class GardenPriceBean implements Serializable {

    private double currentMonthPrice;
    private String ratio;

    public double getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public String getRatio() {
        return ratio;
    }
}
