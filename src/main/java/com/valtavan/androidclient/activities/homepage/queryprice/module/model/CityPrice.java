/*
 * Holds one city's price snapshot as four plain properties with no logic: a city name, a month
 * number, that month's price and a ratio. The price and the ratio are kept as text, so no number
 * parsing or formatting happens here.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.model;

import java.io.Serializable;

public class CityPrice implements Serializable{
    private String city;
    /**
     * Defaults to 0 when never set, and nothing here checks its range.
     */
    private int currentMonth;
    private String currentMonthPrice;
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

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
