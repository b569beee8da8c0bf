/*
 * Holds one discounted housing-estate listing as plain text fields and can be serialized whole.
 * Every value is kept as a String with no parsing, prices and counts included. Two methods derive
 * values from the stored fields. getFmtTime joins the start and end texts into one validity label.
 * isEnrollStatus turns the enrollStatus text into a boolean, and setEnrollStatusTrue can switch it
 * on. The other accessors read and write the fields directly.
 */
package com.valtavan.baselibrary.model.newhouse;

import android.text.TextUtils;

import java.io.Serializable;

public class PreferentialGardenBean implements Serializable {

    /**
     * A fixed serial version lets instances serialized earlier still deserialize after compatible
     * changes to the class; changing the number makes old serialized data fail to load.
     */
    private static final long serialVersionUID = 4858137274946130436L;

    /**
     * Every field starts as null, and no setter checks or trims its input, so callers must handle
     * null for any field the source did not supply.
     */
    private String createTime;
    private String avgPrice;
    private String coverPic;
    private String customerCount;
    private String endTimeStr;
    private String enrollStatus;
    private String favorablePrice;
    private String favorableTitle;
    private String gardenId;
    private String gardenName;
    private String groupBuyDesc;
    private String groupBuyId;
    private String realCustomerCount;
    private String regionStr;
    private String startTimeStr;
    private String roomCity;
    private String vrPictureUrl;

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getFavorablePrice() {
        return favorablePrice;
    }

    public void setFavorablePrice(String favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    /**
     * Builds the label from the start and end texts; TextUtils.isEmpty treats null and "" alike.
     * With start S and end E the result is "有效期：S - E". With only S it is "有效期：S". With only E it
     * is "有效期： - E", because the separator is appended together with the end text, not between two
     * present parts.
     */
    public String getFmtTime() {
        StringBuffer fmtTime = new StringBuffer("有效期：");
        // Returns null rather than the bare prefix when both ends are missing, so callers must
        // null-check the result before showing it.
        if (TextUtils.isEmpty(startTimeStr) && TextUtils.isEmpty(endTimeStr)) {
            return null;
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            fmtTime.append(startTimeStr);

        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            fmtTime.append(" - ");
            fmtTime.append(endTimeStr);
        }
        return fmtTime.toString();
    }

    public String getGardenId() {
        return gardenId;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getGroupBuyDesc() {
        return groupBuyDesc;
    }

    public void setGroupBuyDesc(String groupBuyDesc) {
        this.groupBuyDesc = groupBuyDesc;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public String getRealCustomerCount() {
        return realCustomerCount;
    }

    public void setRealCustomerCount(String realCustomerCount) {
        this.realCustomerCount = realCustomerCount;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    /**
     * True only when enrollStatus equals "YES" ignoring case, so "yes" or "Yes" also count; null,
     * empty or any other text gives false.
     */
    public boolean isEnrollStatus() {
        if (!TextUtils.isEmpty(enrollStatus) && "YES".equalsIgnoreCase(enrollStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the exact text that isEnrollStatus accepts, so isEnrollStatus returns true from then
     * on until setEnrollStatus overwrites the field.
     */
    public void setEnrollStatusTrue(){
        this.enrollStatus = "YES";
    }

    public String getRoomCity() {
        return roomCity;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields by name; a null field prints as the text null.
        return "PreferentialGardenBean{" +
                "avgPrice='" + avgPrice + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", customerCount='" + customerCount + '\'' +
                ", endTimeStr='" + endTimeStr + '\'' +
                ", favorablePrice='" + favorablePrice + '\'' +
                ", favorableTitle='" + favorableTitle + '\'' +
                ", gardenId='" + gardenId + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", realCustomerCount='" + realCustomerCount + '\'' +
                ", regionStr='" + regionStr + '\'' +
                ", startTimeStr='" + startTimeStr + '\'' +
                ", enrollStatus='" + enrollStatus + '\'' +
                ", groupBuyId='" + groupBuyId + '\'' +
                ", groupBuyDesc='" + groupBuyDesc + '\'' +
                ", createTime='" + createTime + '\'' +
                ", roomCity='" + roomCity + '\'' +
                ", vrPictureUrl='" + vrPictureUrl + '\'' +
                '}';
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
