/*
 * Carries the price data of one metro station on top of BaseHouseInfoBean: the current month's
 * price, the month it belongs to, a monthly rate of change and the price trend series in
 * stationPriceDatas. Every field has a plain getter and setter.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import com.valtavan.baselibrary.model.PriceTrends;

import java.util.List;

public class MetroDetailBean extends BaseHouseInfoBean {

    private String cityName;
    private String currentMonthPrice;
    /**
     * Held as a String here, while GardenDetailBean keeps housePrice as a double, so no numeric
     * formatting happens in this class.
     */
    private String housePrice;
    private String month;
    private double monthRate;
    private List<PriceTrends> stationPriceDatas;

    public String getCityName() {
        return cityName;
    }


    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public String getMonth() {
        return month;
    }


    public double getMonthRate() {
        return monthRate;
    }


    public List<PriceTrends> getStationPriceDatas() {
        return stationPriceDatas;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public void setStationPriceDatas(List<PriceTrends> stationPriceDatas) {
        this.stationPriceDatas = stationPriceDatas;
    }
}
