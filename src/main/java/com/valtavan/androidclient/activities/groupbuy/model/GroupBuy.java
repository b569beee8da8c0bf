/*
 * Holds one group-buy listing as a mutable bean that also serves as an image item through its
 * ImageEx parent. Most values, including prices, customer count and end time, are kept as raw
 * strings with no parsing or validation, so callers must convert them themselves. When the parent
 * type asks for getIndexPic it gets the cover picture, so setCoverPic also changes that result,
 * while the detail picture stays separate. toString dumps every field for logging.
 */
package com.valtavan.androidclient.activities.groupbuy.model;

import com.valtavan.androidclient.widgets.imageview.ImageEx;

public class GroupBuy extends ImageEx{
    /**
     * The three title/description pairs are public with no accessors, so code reads and writes
     * them directly; toString prints them first.
     */
    public String   title1;//标题1
    public String   desc1;//描述1
    public String   title2;//标题2
    public String   desc2;//描述2
    public String   title3;//标题3
    public String   desc3;//描述3
    private String id;
    private String title;
    private String areaName;//行政区
    private String gardenName;//楼盘名称
    private String gardenAddress;

    /**
     * currentTime, gardenId, lat and lng have getters but no setters in this class, so they keep
     * their defaults (0 and null) unless something other than these accessors fills them.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public String getGardenId() {
        return gardenId;
    }

    /**
     * Coordinates are returned as strings exactly as stored; no numeric conversion or range check
     * happens here.
     */
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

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

    /**
     * Overrides the parent's index picture with coverPic, so an item that has a detail picture but
     * no cover yields null here; detailPic never reaches this path.
     */
    @Override
    public String getIndexPic() {
        return coverPic;
    }

    private String favorableTitle;//团购标题
    private String customerCount;//团购客户数

    /**
     * Both prices are plain strings, so comparing them or computing a discount needs parsing by
     * the caller; an empty or non-numeric value passes through unchanged.
     */
    private String originalPrice;//楼盘原价
    private String favorablePrice;//楼盘团购价
    private String endTime;//团购截止时间
    private String detailPic;//详情图
    private String coverPic;//封面图
    private String lat;
    private String lng;
    private String gardenId;
    /**
     * Kept as a long, unlike the other values, so it defaults to 0 rather than null.
     */
    private long currentTime;
    private String gardenAlias;
    private String  groupbByTel;
    private String  groupbByTelTurnTo;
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
     * Concatenates every field: null strings print as 'null' inside quotes, and currentTime prints
     * without quotes because it is a long. A new field must be added here by hand to appear in the
     * output.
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
