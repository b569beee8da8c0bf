/*
 * Read-only result of a price evaluation, layered on BaseHouseInfoBean. Average, maximum and
 * minimum prices and the last-month rate are doubles, while total prices, share data and the pass
 * rate are kept as strings. No setters exist here, so every field is filled from outside this
 * class. Each getter returns the stored value unchanged, which is null or zero when the field was
 * never filled.
 */
package com.valtavan.androidclient.pojo.house;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import java.io.Serializable;
import java.util.List;

public class EvaluateResultBean extends BaseHouseInfoBean implements Serializable {


    private double averagePrice;
    private String cityName;
    private boolean hideEntrustBut;

    private String shareTitle;
    private String houseInfo;
    private String equalPrirce;
    /**
     * Two doubles declared together; both default to 0.0 when absent, so a real zero cannot be
     * told apart from a missing value.
     */
    private double maxPrirce,minPrirce;
    private double lastMonthRate;
    private String lastMonthTotalPrice;
    private String totalPrice;
    private String shareUrl;
    private String passRate;//通过率
    private int rentTransactionCount;
    private List<PriceTrends> gardenPriceTrend;//价格封装


    public double getAveragePrice() {
        return averagePrice;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEqualPrirce() {
        return equalPrirce;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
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
