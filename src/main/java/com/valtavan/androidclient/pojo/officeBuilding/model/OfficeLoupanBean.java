/*
 * Holds the summary of one office building project for a list: id, name, picture, region and metro
 * labels, current price, the lowest rent and sale prices, and how many offices are for rent and
 * for sale. Values pass through plain getters and setters with no checks, and toString prints
 * every field.
 */
package com.valtavan.androidclient.pojo.officeBuilding.model;

import java.io.Serializable;

public class OfficeLoupanBean implements Serializable{

    private double currentPrice;
    private String id;
    private String indexPictureUrl;
    private String metroLabel;
    private String name;
    /**
     * The two rent minimums are ints while currentPrice and officeSaleMinPrice are doubles, so any
     * fractional rent value has to be dropped or rounded before it can be set here.
     */
    private int officeRentMinUnitPrice;
    private int officeRentMinPrice;
    private double officeSaleMinPrice;
    private String regionStr;
    private int rentOfficeCount;
    private int saleOfficeCount;

	public double getCurrentPrice() {
        return currentPrice;
    }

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

	/**
	 * Builds the text by concatenation in field order. String fields are wrapped in single quotes
	 * and a null one prints as 'null'. The two counts are quoted too, so id "a1" and
	 * rentOfficeCount 3 give "..., id='a1', ... rentOfficeCount='3', ...", while unset doubles
	 * print as 0.0.
	 */
	@Override
	public String toString() {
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
