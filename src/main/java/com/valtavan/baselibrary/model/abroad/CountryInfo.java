/*
 * Country record for overseas listings: names in several forms, a display order, a picture and
 * currency figures relating the foreign currency to renminbi. It is a plain mutable bean with a
 * getter and setter for every field, Serializable with a fixed version id.
 */
package com.valtavan.baselibrary.model.abroad;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible changes to this class; changing
     * it makes previously serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7088207137922749369L;

    private String abbreviation;
    private String displayShortName;
    /**
     * The currency fields are stored independently; nothing here derives exchangeRate from
     * renMinBi and waiBi or keeps them consistent, so setting one leaves the others unchanged.
     */
    private double exchangeRate;
    private String fullPinYin;
    private String name;
    /**
     * Plain int with no range check; a new instance has order 0 until set.
     */
    private int order;
    private double renMinBi;
    private String shortName;
    private double waiBi;
    private String waiBiName;
    private String indexPicture;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getDisplayShortName() {
        return displayShortName;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public String getFullPinYin() {
        return fullPinYin;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public double getRenMinBi() {
        return renMinBi;
    }

    public String getShortName() {
        return shortName;
    }

    public double getWaiBi() {
        return waiBi;
    }

    public String getWaiBiName() {
        return waiBiName;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setDisplayShortName(String displayShortName) {
        this.displayShortName = displayShortName;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFullPinYin(String fullPinYin) {
        this.fullPinYin = fullPinYin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRenMinBi(double renMinBi) {
        this.renMinBi = renMinBi;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setWaiBi(double waiBi) {
        this.waiBi = waiBi;
    }

    public void setWaiBiName(String waiBiName) {
        this.waiBiName = waiBiName;
    }
}
