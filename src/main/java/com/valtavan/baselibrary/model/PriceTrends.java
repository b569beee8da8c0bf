/*
 * Holds one point of a price trend (area price, deal count, two price values, a month and a
 * timestamp) and orders points newest first by that timestamp. Because it is Comparable,
 * Collections.sort or a sorted collection can arrange a list of points without a separate
 * comparator.
 */
package com.valtavan.baselibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceTrends implements Serializable, Comparable {

    private static final long serialVersionUID = -518042764496452885L;


    private String areaPrice;

    /**
     * Gson fills this from the JSON key "date", or from "asOfDate" when that key is used instead.
     */
    @SerializedName(value = "date", alternate = "asOfDate")
    private long date;


    private String dealCount;

    private double housePrice;

    private int month;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    private double price;

    public String getAreaPrice() {
        return areaPrice;
    }

    public long getDate() {
        return date;
    }

    public String getDealCount() {
        return dealCount;
    }

    public double getHousePrice() {
        return housePrice;
    }

    public void setAreaPrice(String areaPrice) {
        this.areaPrice = areaPrice;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDealCount(String dealCount) {
        this.dealCount = dealCount;
    }

    public void setHousePrice(double housePrice) {
        this.housePrice = housePrice;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }



    /**
     * Compares only date: a later date returns -1, so it sorts first; for example dates 200 and
     * 100 give -1 and put 200 before 100. Equal dates return 0. A null or non-PriceTrends argument
     * throws RuntimeException.
     */
    @Override
    public int compareTo(Object another) {
        //按日期倒序排列，日期较新者排在前面
        if(!(another instanceof PriceTrends)){
            throw new RuntimeException("not the same object");
        }
        PriceTrends priceTrends = (PriceTrends) another;
        if (this.date > priceTrends.date) {
            return -1;
        } else if (this.date == priceTrends.date) {
            return 0;
        } else {
            return 1;
        }
    }

}
