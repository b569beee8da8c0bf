/*
 * Holds price data for one metro station on top of BaseHouseInfoBean: city name, house price and
 * current-month price as Strings, a month label, a numeric monthly rate and a PriceTrends series.
 * Every member is a plain getter or setter, with no derived values.
 */
package com.valtavan.baselibrary.model.base.house;

import com.valtavan.baselibrary.model.PriceTrends;

import java.util.List;

public class MetroDetailBean  extends BaseHouseInfoBean {
    private String cityName;
    /**
     * Kept as a String, unlike the double housePrice in GardenDetailBean, so the value is shown as
     * delivered.
     */
    private String housePrice;
    private String currentMonthPrice;
    private String month;
    private double monthRate;
    /**
     * Uses the same PriceTrends element type as priceTrends in GardenDetailBean.
     */
    private List<PriceTrends> stationPriceDatas;

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public List<PriceTrends> getStationPriceDatas() {
        return stationPriceDatas;
    }

    public void setStationPriceDatas(List<PriceTrends> stationPriceDatas) {
        this.stationPriceDatas = stationPriceDatas;
    }
}
