/*
 * Describes one metro list entry: name, area and geography names, internal id, this month's price,
 * garden and sale counts, a monthly rate, and the lines it belongs to as MetroLineLeableBean
 * items. It is a plain bean with a getter and setter for each field and no logic. Only monthRate
 * is numeric. It defaults to 0.0 when unset, while the strings and the list default to null.
 */
package com.valtavan.baselibrary.model.metro;

import java.io.Serializable;
import java.util.List;

public class MetroListBean implements Serializable {

    private String areaName;
    private String currentMonthPrice;
    /**
     * Text here, unlike the int garden count in MetroHighPriceStation, so counts from the two
     * classes need conversion before they can be compared.
     */
    private String gardenCount;
    private String geographyName;
    private String internalId;
    /**
     * May be null or empty; callers that draw line labels must handle both.
     */
    private List<MetroLineLeableBean> metroLineList;
    /**
     * A double that defaults to 0.0 if absent, so it cannot signal a missing value.
     */
    private double monthRate;
    private String name;
    private String saleCount;

    public String getAreaName() {
        return areaName;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public String getGardenCount() {
        return gardenCount;
    }

    public String getGeographyName() {
        return geographyName;
    }

    public String getInternalId() {
        return internalId;
    }

    public List<MetroLineLeableBean> getMetroLineList() {
        return metroLineList;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public String getName() {
        return name;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setGardenCount(String gardenCount) {
        this.gardenCount = gardenCount;
    }

    public void setGeographyName(String geographyName) {
        this.geographyName = geographyName;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setMetroLineList(List<MetroLineLeableBean> metroLineList) {
        this.metroLineList = metroLineList;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }
}
