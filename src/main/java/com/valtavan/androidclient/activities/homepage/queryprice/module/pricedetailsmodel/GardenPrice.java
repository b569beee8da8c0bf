/*
 * Holds one garden's monthly price as five plain properties: city, month number, month price,
 * garden name and ratio. The price and the ratio stay as text, and nothing here validates or
 * converts them.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel;

import java.io.Serializable;

public class GardenPrice implements Serializable {
    private String city;
    /**
     * Defaults to 0 when never set, and nothing here checks that it lies in 1 to 12.
     */
    private int currentMonth;
    private String currentMonthPrice;
    private String gardenName;
    private String ratio;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order. String concatenation prints a null field as
        // null rather than throwing.
        return "GardenPrice{" +
                "city='" + city + '\'' +
                ", currentMonth=" + currentMonth +
                ", currentMonthPrice='" + currentMonthPrice + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", ratio='" + ratio + '\'' +
                '}';
    }
}
