/*
 * Mutable Serializable holder of one area's or business district's price figures, as used for
 * QueryPriceResponse's areaPrice and childPriceList. Every field is a String with no parsing or
 * checks, so callers must convert prices and rates themselves, and any field may be null when it
 * was never set. There is no logic beyond plain getters, setters and a toString that prints each
 * field.
 */
package com.valtavan.androidclient.pojo.queryPrice;

import java.io.Serializable;

public class AreaOrBusinessPrice implements Serializable {

    private String areaName;
    private String areaType;
    private String currentMonth;
    private String currentMonthPrice;
    private String fullPinyin;
    private String housePrice;
    private String id;
    /**
     * Both rates are raw Strings; this class enforces no sign, percent format or numeric range on
     * them.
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

    /**
     * Prints every field, but housePrice comes before fullPinyin, unlike the declaration order; a
     * null field shows as the text null inside its quotes.
     */
    @Override
    public String toString() {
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
