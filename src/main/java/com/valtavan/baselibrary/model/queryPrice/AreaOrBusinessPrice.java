/*
 * Holds one price record for an area or a business district as a mutable bean. Every field is a
 * String with a plain getter and setter, including the prices and rates, so any arithmetic means
 * parsing the text first. The class is Serializable, so instances can go through Java
 * serialization. QueryPriceResponse keeps one as its current entry and a list of them as child
 * entries.
 */
package com.valtavan.baselibrary.model.queryPrice;

import java.io.Serializable;

/**
 * 区域或者商圈单条数据
 */

public class AreaOrBusinessPrice implements Serializable {
    private String areaName;
    /**
     * Kept as free text; nothing here limits it to a fixed set of values.
     */
    private String areaType;
    private String currentMonth;//当月
    /**
     * Stored as text; nothing here checks that it is numeric, so an empty or non-numeric value is
     * kept as given.
     */
    private String currentMonthPrice;
    private String housePrice;
    private String fullPinyin;
    private String id;
    /**
     * Both rates are kept exactly as passed to their setters, with whatever sign and format they
     * arrived in.
     */
    private String monthRate;
    private String yearRate;

    public String getAreaName() {
        return areaName;
    }

    public String getAreaType() {
        return areaType;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public String getId() {
        return id;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    @Override
    public String toString() {
        // Every value is wrapped in quotes, so a null name prints as areaName='null' and reads the
        // same as the literal text null.
        return "AreaOrBusinessPrice{" +
                "areaName='" + areaName + '\'' +
                ", areaType='" + areaType + '\'' +
                ", currentMonth='" + currentMonth + '\'' +
                ", currentMonthPrice='" + currentMonthPrice + '\'' +
                ", housePrice='" + housePrice + '\'' +
                ", fullPinyin='" + fullPinyin + '\'' +
                ", id='" + id + '\'' +
                ", monthRate='" + monthRate + '\'' +
                ", yearRate='" + yearRate + '\'' +
                '}';
    }
}
