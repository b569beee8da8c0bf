/*
 * Serializable bean for one city's average-price trend: the city name, a month number, that
 * month's price and a ratio, with a plain getter and setter per field and no validation.
 */
package com.valtavan.androidclient.activities.queryprice.module.model;

import java.io.Serializable;

/**
 * 城市的均价趋势
 */
public class CityPrice implements Serializable {
    private String city;
    private int currentMonth;
    /**
     * Price and ratio are strings, so any number formatting is kept as supplied and any parsing is
     * left to callers.
     */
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
