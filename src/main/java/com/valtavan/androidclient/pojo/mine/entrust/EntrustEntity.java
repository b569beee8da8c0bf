/*
 * Holds one entrust record entirely as strings, pairing display-ready text fields such as
 * bizTypeStr, priceStr and statusStr with raw values such as price and bizType. Each field is read
 * through its getter, and all but three are also written through a setter. Being Serializable, an
 * instance can be passed whole wherever Java serialization is used, and toString gives a one-line
 * dump of most fields.
 */
package com.valtavan.androidclient.pojo.mine.entrust;

import java.io.Serializable;

/**
 * 我的委托实体bean
 */
public class EntrustEntity implements Serializable{

    /**
     * Every field is a String, including price, area and date values, so no parsing, number checks
     * or unit conversion happen in this class; any field never set stays null.
     */
    private String bizTypeStr;
    private String buildArea;
    private String businessArea;
    private String cityName;
    private String createDate;
    private String indexPicture;
    private String gardenName;
    private String houseTypeStr;
    private String parentArea;
    private String pkEntrustId;
    private String priceStr;
    private String propertyTypeStr;
    private String statusStr;
    /**
     * Held beside priceStr as a separate string; nothing here derives one from the other, so
     * setting one leaves the other unchanged.
     */
    private String price;
    private String timeDesc;
    private String timeTitle;

    /**
     * pkHouseId, entrustCity and bizType have getters but no setters in this class, so they stay
     * null unless written by code that sets fields directly; toString also leaves these three out.
     */
    private String pkHouseId;
    private String entrustCity;
    private String bizType;

    /**
     * Returns the raw bizType field, which is separate from bizTypeStr; no code here keeps the two
     * in step.
     */
    public String getBizType() {
        return bizType;
    }

    public String getBizTypeStr() {
        return bizTypeStr;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEntrustCity() {
        return entrustCity;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    public String getParentArea() {
        return parentArea;
    }

    public String getPkEntrustId() {
        return pkEntrustId;
    }

    public String getPkHouseId() {
        return pkHouseId;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getPropertyTypeStr() {
        return propertyTypeStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setBizTypeStr(String bizTypeStr) {
        this.bizTypeStr = bizTypeStr;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public void setIndexPicture(String indexPicture) {
        this.indexPicture = indexPicture;
    }

    public void setParentArea(String parentArea) {
        this.parentArea = parentArea;
    }

    public void setPkEntrustId(String pkEntrustId) {
        this.pkEntrustId = pkEntrustId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setPropertyTypeStr(String propertyTypeStr) {
        this.propertyTypeStr = propertyTypeStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    @Override
    public String toString() {
        // Builds one line from the sixteen fields declared first, in declaration order, each value
        // wrapped in single quotes; a null field prints as the text null inside the quotes, e.g.
        // cityName='null'.
        return "EntrustEntity{" +
                "bizTypeStr='" + bizTypeStr + '\'' +
                ", buildArea='" + buildArea + '\'' +
                ", businessArea='" + businessArea + '\'' +
                ", cityName='" + cityName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", indexPicture='" + indexPicture + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", houseTypeStr='" + houseTypeStr + '\'' +
                ", parentArea='" + parentArea + '\'' +
                ", pkEntrustId='" + pkEntrustId + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", propertyTypeStr='" + propertyTypeStr + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", price='" + price + '\'' +
                ", timeDesc='" + timeDesc + '\'' +
                ", timeTitle='" + timeTitle + '\'' +
                '}';
    }
}
