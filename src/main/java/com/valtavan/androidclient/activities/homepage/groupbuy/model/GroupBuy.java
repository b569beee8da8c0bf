/*
 * Models one entry of a group-buy list: a plain data holder that extends ImageEx and answers that
 * base class's getIndexPic with the cover picture. Three pairs of public title/desc fields are
 * written and read directly, while the other fields sit behind getters and setters. Four fields
 * (lat, lng, gardenId, currentTime) have only getters, so nothing in this class assigns them.
 * toString prints every field for logging.
 */
package com.valtavan.androidclient.activities.homepage.groupbuy.model;

import com.valtavan.androidclient.widgets.imageview.ImageEx;

/**
 * 这个类是来自groupbuylist的列表对象
 *
 */

public class GroupBuy extends ImageEx {
//    成为经纪人
    public String title1;
    /**
     * Public fields with no accessors, read and written directly by callers; like the other String
     * fields they stay null until something assigns them.
     */
    public String desc1;
//    查看合作楼盘
    public String title2;
    public String desc2;
//    确认成交
    public String title3;
    public String desc3;

    /**
     * Implements the ImageEx hook by returning coverPic, so code that asks the base type for its
     * index picture gets the same value as getCoverPic, never detailPic.
     */
    @Override
    public String getIndexPic() {
        return coverPic;
    }

    /**
     * Read-only here: no setter exists and no code in this class assigns currentTime, so it stays
     * at the long default 0 unless filled from outside the class.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * gardenId, lat and lng share this read-only pattern and stay null until set from outside the
     * class.
     */
    public String getGardenId() {
        return gardenId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Shared by getIndexPic and getCoverPic; setCoverPic therefore changes what both return.
     */
    private String coverPic;

    private String detailPic;

    // id
    private String id;
    // 团购标题
    private String title;
    // 区域名称
    private String areaName;
    // 小区
    private String gardenName;
    // 小区地址
    private String gardenAddress;
    // 优惠文案
    private String favorableTitle;
    // 购买人数
    private String customerCount;
    // 原价
    private String originalPrice;
    // 团购价
    private String favorablePrice;

    /**
     * The end time is kept as a raw String; no parsing or comparison against currentTime happens
     * in this class.
     */
    private String endTime;
    private String lat;
    private String lng;
    private String gardenId;
    /**
     * A primitive long rather than a String like its neighbours, so "unset" reads as 0, not null.
     */
    private long currentTime;
    private String gardenAlias;
    /**
     * Spelled groupbByTel as the field stands; its getter and setter carry the same spelling.
     */
    private String groupbByTel;
    private String groupbByTelTurnTo;

    public String getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(String detailPic) {
        this.detailPic = detailPic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }


    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getGardenAddress() {
        return gardenAddress;
    }

    public void setGardenAddress(String gardenAddress) {
        this.gardenAddress = gardenAddress;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    /**
     * The count is a String, so a caller doing arithmetic must parse it and handle null or
     * non-numeric text.
     */
    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returned unformatted; the price and originalPrice are both Strings, so any comparison or
     * discount calculation is up to the caller.
     */
    public String getFavorablePrice() {
        return favorablePrice;
    }

    public void setFavorablePrice(String favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGardenAlias() {
        return gardenAlias;
    }

    public void setGardenAlias(String gardenAlias) {
        this.gardenAlias = gardenAlias;
    }

    public String getGroupbByTel() {
        return groupbByTel;
    }

    public void setGroupbByTel(String groupbByTel) {
        this.groupbByTel = groupbByTel;
    }

    public String getGroupbByTelTurnTo() {
        return groupbByTelTurnTo;
    }

    public void setGroupbByTelTurnTo(String groupbByTelTurnTo) {
        this.groupbByTelTurnTo = groupbByTelTurnTo;
    }


    /**
     * Lists all fields, including title1 to desc3 and the read-only ones; null Strings print as
     * 'null' inside quotes, and currentTime prints unquoted as a number.
     */
    @Override
    public String toString() {
        return "GroupBuy{" +
                "title1='" + title1 + '\'' +
                ", desc1='" + desc1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", desc2='" + desc2 + '\'' +
                ", title3='" + title3 + '\'' +
                ", desc3='" + desc3 + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", areaName='" + areaName + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", gardenAddress='" + gardenAddress + '\'' +
                ", favorableTitle='" + favorableTitle + '\'' +
                ", customerCount='" + customerCount + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", favorablePrice='" + favorablePrice + '\'' +
                ", endTime='" + endTime + '\'' +
                ", detailPic='" + detailPic + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", gardenId='" + gardenId + '\'' +
                ", currentTime=" + currentTime +
                ", gardenAlias='" + gardenAlias + '\'' +
                ", groupbByTel='" + groupbByTel + '\'' +
                ", groupbByTelTurnTo='" + groupbByTelTurnTo + '\'' +
                '}';
    }
}
