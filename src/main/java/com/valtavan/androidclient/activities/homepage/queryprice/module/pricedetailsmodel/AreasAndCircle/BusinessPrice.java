/*
 * Holds one business area's monthly price as five plain properties: city, month number, month
 * price and ratio as text, and region name. It has no logic beyond getters, setters and a toString
 * that lists all five fields.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle;

import java.io.Serializable;

public class BusinessPrice implements Serializable {
    private String city;
    private int currentMonth;
    /**
     * Price and ratio are kept as strings, so any arithmetic on them, or sorting by value, needs
     * the caller to parse them first.
     */
    private String currentMonthPrice;
    private String ratio;
    private String regionName;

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

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public String toString() {
        // String fields print in single quotes and the month prints bare, so a null price shows as
        // currentMonthPrice='null'.
        return "BusinessPrice{" +
                "city='" + city + '\'' +
                ", currentMonth=" + currentMonth +
                ", currentMonthPrice='" + currentMonthPrice + '\'' +
                ", ratio='" + ratio + '\'' +
                ", regionName='" + regionName + '\'' +
                '}';
    }
}
