/*
 * Read-only valuation result that adds price, trend, rate and sharing fields to BaseHouseInfoBean.
 * The class has only getters, and nothing in it assigns a field. An unset field therefore reads as
 * 0 for a number, false for a boolean and null for an object. Prices come in mixed types:
 * averagePrice, maxPrirce and minPrirce are doubles, while totalPrice, lastMonthTotalPrice and
 * equalPrirce are strings.
 */
package com.valtavan.baselibrary.model.house;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 估价结果的bean类
 */
public class EvaluateResultBean extends BaseHouseInfoBean implements Serializable {

    private double averagePrice;
    private String cityName;
    private String equalPrirce;
    /**
     * Trend points for the garden's price; reads as null when not filled, so callers must check it
     * before iterating.
     */
    private List<PriceTrends> gardenPriceTrend;

    private String houseInfo;
    /**
     * Kept as a double, unlike the string passRate, so it can take part in arithmetic or sign
     * checks directly.
     */
    private double lastMonthRate;
    private String lastMonthTotalPrice;
    private String totalPrice;
    private double maxPrirce;
    private double minPrirce;
    private String passRate;
    private int rentTransactionCount;
    private String shareTitle;
    private String shareUrl;
    /**
     * Exposed through isHideEntrustBut and false by default, so the entrust button counts as shown
     * unless this is set.
     */
    private boolean hideEntrustBut;

    public double getAveragePrice() {
        return averagePrice;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEqualPrirce() {
        return equalPrirce;
    }

    public List<PriceTrends> getGardenPriceTrend() {
        return gardenPriceTrend;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public double getLastMonthRate() {
        return lastMonthRate;
    }

    public String getLastMonthTotalPrice() {
        return lastMonthTotalPrice;
    }

    public double getMaxPrirce() {
        return maxPrirce;
    }

    public double getMinPrirce() {
        return minPrirce;
    }

    public String getPassRate() {
        return passRate;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isHideEntrustBut() {
        return hideEntrustBut;
    }
}
