/*
 * Holds a garden's current-month price as a double and its ratio as a string, exposed through
 * getters only.
 */
package com.valtavan.androidclient.pojo.base;

import java.io.Serializable;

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
