/*
 * Describes one country offered in the overseas section: display names, a pinyin spelling, an
 * ordering value, an exchange rate and a pair of amounts. It is a plain Serializable bean with
 * accessors only. The sample in the comment below shows the JSON shape it is filled from, and
 * RoomBean nests one instance as its country.
 */
package com.valtavan.androidclient.activities.abroad.bean;

import java.io.Serializable;

public class CountryInfo implements Serializable {
    /**
     * abbreviation : 雷亚尔
     * displayShortName : 巴西
     * exchangeRate : 1.96
     * fullPinYin : BaXi
     * id : COUNTRY_BRAZIL
     * name : 巴西
     * order : 2
     * renMinBi : 1213.0
     * shortName : 巴西
     * waiBi : 6186.0
     * waiBiName : 雷亚尔
     */

    private String abbreviation;
    private String displayShortName;
    private double exchangeRate;
    private String fullPinYin;
    /**
     * A String code such as COUNTRY_BRAZIL in the sample; it has a setter but no getter, so other
     * classes cannot read it through this class.
     */
    private String id;
    private String name;
    /**
     * An integer ordering value, 2 in the sample; nothing in this class sorts by it.
     */
    private int order;
    /**
     * Stored as a double (1213.0 in the sample), as is waiBi (6186.0). No code here derives either
     * amount from exchangeRate, so the three values are kept exactly as received.
     */
    private double renMinBi;
    private String shortName;
    private double waiBi;
    private String waiBiName;

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayShortName() {
        return displayShortName;
    }

    public void setDisplayShortName(String displayShortName) {
        this.displayShortName = displayShortName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getFullPinYin() {
        return fullPinYin;
    }

    public void setFullPinYin(String fullPinYin) {
        this.fullPinYin = fullPinYin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public double getRenMinBi() {
        return renMinBi;
    }

    public void setRenMinBi(double renMinBi) {
        this.renMinBi = renMinBi;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public double getWaiBi() {
        return waiBi;
    }

    public void setWaiBi(double waiBi) {
        this.waiBi = waiBi;
    }

    public String getWaiBiName() {
        return waiBiName;
    }

    public void setWaiBiName(String waiBiName) {
        this.waiBiName = waiBiName;
    }
}
