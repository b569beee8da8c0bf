/*
 * Holds a house price and a rate as plain doubles that callers set and read back without any
 * checks; both are 0.0 until a setter runs.
 */
package com.valtavan.baselibrary.model.property;

import java.io.Serializable;

public class HousePriceEvaluateBean implements Serializable {

    private double housePrice;
    private double rate;

    public double getHousePrice() {
        return housePrice;
    }

    public double getRate() {
        return rate;
    }

    public void setHousePrice(double housePrice) {
        this.housePrice = housePrice;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
