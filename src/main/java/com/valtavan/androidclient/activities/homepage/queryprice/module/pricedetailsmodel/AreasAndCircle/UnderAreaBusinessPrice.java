/*
 * Read-only bean for one business area's price under a district. Price and rate are floats, unlike
 * the doubles in GardenPrice, and read 0.0 when unset.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle;

import java.io.Serializable;

/**
 * 区域下一个商圈的成交均价（元/㎡）和环比涨跌（%）。
 */
public class UnderAreaBusinessPrice implements Serializable {
    private String businessId;
    private String businessName;
    private float price;
    private float rate;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public float getPrice() {
        return price;
    }

    public float getRate() {
        return rate;
    }
}
