/*
 * Serializable holder for one entrust entry, with every field a String that has a plain getter and
 * setter. The list adapter reads its picture, status, garden name, price text, business type,
 * city, property type and date to build a row.
 */
package com.valtavan.androidclient.activities.mine.entrust.entity;

import java.io.Serializable;

/**
 * 我的委托列表--具体委托实体
 */

public class EntrustEntity implements Serializable {

    /**
     * Business type text. The adapter picks the price unit by whether this contains 售, and also
     * shows it in the house info line.
     */
    private String bizTypeStr;
    private String cityName;
    private String createDate;
    private String indexPicture;
    private String gardenName;
    // 委托ID
    private String pkEntrustId;
    /**
     * Display price text shown by the adapter. The separate price field is not read by the
     * adapter.
     */
    private String priceStr;
    private String propertyTypeStr;
    /**
     * Status text shown on the badge and matched exactly against fixed strings to choose its
     * colour. It must not be null when the adapter renders the entry.
     */
    private String statusStr;
    private String price;

    public String getBizTypeStr() {
        return bizTypeStr;
    }

    public void setBizTypeStr(String bizTypeStr) {
        this.bizTypeStr = bizTypeStr;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    /**
     * The argument is stored as indexPicture, whatever its parameter name, and the adapter passes
     * that value to the image loader.
     */
    public void setIndexPicture(String gardenIndexPicture) {
        this.indexPicture = gardenIndexPicture;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getPkEntrustId() {
        return pkEntrustId;
    }

    public void setPkEntrustId(String pkEntrustId) {
        this.pkEntrustId = pkEntrustId;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getPropertyTypeStr() {
        return propertyTypeStr;
    }

    public void setPropertyTypeStr(String propertyTypeStr) {
        this.propertyTypeStr = propertyTypeStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Covers every field except price, with each value in single quotes. Null fields print as
        // null.
        return "EntrustEntity{" +
                "bizTypeStr='" + bizTypeStr + '\'' +
                ", cityName='" + cityName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", indexPicture='" + indexPicture + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", pkEntrustId='" + pkEntrustId + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", propertyTypeStr='" + propertyTypeStr + '\'' +
                ", statusStr='" + statusStr + '\'' +
                '}';
    }
}
