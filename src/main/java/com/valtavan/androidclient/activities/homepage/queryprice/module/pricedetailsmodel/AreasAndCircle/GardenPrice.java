/*
 * Read-only bean with no setters, so an unset price or rate reads 0.0 and unset names read null.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle;

import java.io.Serializable;

/**
 * 商圈下一个小区的成交均价（元/㎡）和环比涨跌（%）。
 */
public class GardenPrice implements Serializable {
    private String gardenId;
    private String gardenName;
    private double price;
    private double rate;

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public double getPrice() {
        return price;
    }

    public double getRate() {
        return rate;
    }
}
