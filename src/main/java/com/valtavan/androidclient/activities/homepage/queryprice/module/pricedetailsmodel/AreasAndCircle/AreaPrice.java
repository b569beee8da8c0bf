/*
 * Holds price data for one region in two sets of fields. The first set (city, month number, month
 * price as text, ratio and region name) has getters and setters. The second set (region id,
 * region, float price and rate) has getters only. toString prints only the first set.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle;

import java.io.Serializable;

public class AreaPrice implements Serializable {
    private String city;
    private int currentMonth;
    private String currentMonthPrice;
    private String ratio;
    private String regionName;
    /**
     * One area of the city's list (QueryCityPriceResponse.areaPrice): its id, name, average price
     * (元/㎡) and change (%).
     */
    private String regionId;
    /**
     * Like regionId above, this field and the next two have only getters, and nothing shown
     * assigns them, so unless they are written straight into the fields they keep null and 0.0f.
     */
    private String region;
    private float price;
    private String rate;

    public String getRegionId() {
        return regionId;
    }

    public String getRegion() {
        return region;
    }

    public float getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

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
        // Leaves out regionId, region, price and rate, so a log line built from it will not show
        // those values.
        return "AreaPrice{" +
                "city='" + city + '\'' +
                ", currentMonth=" + currentMonth +
                ", currentMonthPrice='" + currentMonthPrice + '\'' +
                ", ratio='" + ratio + '\'' +
                ", regionName='" + regionName + '\'' +
                '}';
    }
}
