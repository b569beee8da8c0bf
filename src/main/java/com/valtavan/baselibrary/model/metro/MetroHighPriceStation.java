/*
 * Describes one high-priced station entry: name, area and geography names, ids, a month label,
 * that month's price, a garden count and a monthly rate. It is a plain bean with a getter and
 * setter per field. The fields mix types: price and month are strings, the garden count is an int
 * and the rate is a double, so unset numbers read as 0 and unset strings as null.
 */
package com.valtavan.baselibrary.model.metro;

import java.io.Serializable;

public class MetroHighPriceStation implements Serializable {

    private String areaName;
    /**
     * The price is text, not a number, so a caller must parse it before comparing or sorting.
     */
    private String currentMonthPrice;
    private int gardenCount;
    private String geographyName;
    private String id;
    private String internalId;
    private String month;
    /**
     * A double that defaults to 0.0, so a missing rate looks the same as a flat month.
     */
    private double monthRate;
    private String name;

    public String getAreaName() {
        return areaName;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public int getGardenCount() {
        return gardenCount;
    }

    public String getGeographyName() {
        return geographyName;
    }

    public String getId() {
        return id;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getMonth() {
        return month;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public String getName() {
        return name;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setGardenCount(int gardenCount) {
        this.gardenCount = gardenCount;
    }

    public void setGeographyName(String geographyName) {
        this.geographyName = geographyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public void setName(String name) {
        this.name = name;
    }
}
