/*
 * Carries one city's price snapshot for the price query: the city name, the current month, that
 * month's price and a ratio, each with a getter and setter. Unlike AreaOrBusinessPrice, the month
 * is an int, so an unset month reads as 0 rather than null.
 */
package com.valtavan.baselibrary.model.queryPrice;

import java.io.Serializable;

/**
 * 查价格中，城市数据
 */

public class CityPrice implements Serializable{
    private String city;
    private int currentMonth;
    private String currentMonthPrice;
    private String ratio;

    public String getCity() {
        return city;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public String getRatio() {
        return ratio;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
