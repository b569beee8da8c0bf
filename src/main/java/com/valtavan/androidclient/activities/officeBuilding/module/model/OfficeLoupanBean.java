/*
 * Carries one office building entry with its price summary, cover picture, region, metro label and
 * counts of office units for rent and sale. Each field has a plain getter and setter with no
 * checks, and toString prints every field for logging.
 */
package com.valtavan.androidclient.activities.officeBuilding.module.model;

import java.io.Serializable;

public class OfficeLoupanBean implements Serializable{

    /**
     * currentPrice and officeSaleMinPrice are doubles, while the two rent prices are ints, so rent
     * values carry no fractional part. Any number left unset stays 0.
     */
    private double currentPrice;
    private String id;
    private String indexPictureUrl;
    private String metroLabel;
    private String name;
    private int officeRentMinUnitPrice;
    private int officeRentMinPrice;
    private double officeSaleMinPrice;
    private String regionStr;
    /**
     * These are counts of office units on offer. A value of 0 appears both when there are none and
     * when the count was never set.
     */
    private int rentOfficeCount;
    private int saleOfficeCount;

    public double getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Setters store the value as given, with no range check, so a negative or zero price is kept
     * as it is.
     */
    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public void setMetroLabel(String metroLabel) {
        this.metroLabel = metroLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOfficeRentMinUnitPrice() {
        return officeRentMinUnitPrice;
    }

    public void setOfficeRentMinUnitPrice(int officeRentMinUnitPrice) {
        this.officeRentMinUnitPrice = officeRentMinUnitPrice;
    }

    public int getOfficeRentMinPrice() {
        return officeRentMinPrice;
    }

    public void setOfficeRentMinPrice(int officeRentMinPrice) {
        this.officeRentMinPrice = officeRentMinPrice;
    }

    public double getOfficeSaleMinPrice() {
        return officeSaleMinPrice;
    }

    public void setOfficeSaleMinPrice(double officeSaleMinPrice) {
        this.officeSaleMinPrice = officeSaleMinPrice;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public int getRentOfficeCount() {
        return rentOfficeCount;
    }

    public void setRentOfficeCount(int rentOfficeCount) {
        this.rentOfficeCount = rentOfficeCount;
    }

    public int getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public void setSaleOfficeCount(int saleOfficeCount) {
        this.saleOfficeCount = saleOfficeCount;
    }

    @Override
    public String toString() {
        // Builds one line with all eleven fields. String fields sit in single quotes and a null
        // prints as 'null', and the two counts are quoted as well. For example, name null and
        // rentOfficeCount 3 show as name='null' and rentOfficeCount='3'.
        return "OfficeLoupanBean{" +
                "currentPrice=" + currentPrice +
                ", id='" + id + '\'' +
                ", indexPictureUrl='" + indexPictureUrl + '\'' +
                ", metroLabel='" + metroLabel + '\'' +
                ", name='" + name + '\'' +
                ", officeRentMinUnitPrice=" + officeRentMinUnitPrice +
                ", officeRentMinPrice=" + officeRentMinPrice +
                ", officeSaleMinPrice=" + officeSaleMinPrice +
                ", regionStr='" + regionStr + '\'' +
                ", rentOfficeCount='" + rentOfficeCount + '\'' +
                ", saleOfficeCount='" + saleOfficeCount + '\'' +
                '}';
    }
}
