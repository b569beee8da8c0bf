/*
 * Serializable holder for one city's price, where the month is an int but the price and ratio stay
 * Strings, so an unset month reads 0 while the others read null.
 */
package com.valtavan.androidclient.pojo.queryPrice;

import java.io.Serializable;

public class CityPrice implements Serializable {

    private String city;
    /**
     * Numeric here, whereas AreaOrBusinessPrice keeps currentMonth as a String.
     */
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
