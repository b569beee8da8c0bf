/*
 * Describes one discounted group-buy garden listing as parsed from the server. Every value,
 * including prices, counts and dates, is held as the raw string sent; only the enrollment flag and
 * the validity period are interpreted. isEnrollStatus reads the enrollStatus text,
 * setEnrollStatusTrue writes the one value it accepts, and getFmtTime joins the start and end
 * dates into a single label. No method here parses or checks date or number formats.
 */
package com.valtavan.androidclient.pojo.newhouse;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 团购楼盘的	bean
 */
public class PreferentialGardenBean implements Serializable {

    /**
     * Fixes the version of the serialized form. Changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 4858137274946130436L;
    /**
     * avgPrice : 0
     * coverPic :
     * customerCount : 3514
     * endTimeStr : 2017-10-02
     * favorablePrice : 35-45万
     * favorableTitle : 最高优惠3万
     * gardenId : 52884a92c9a7c2aa0132b990c9fb0917
     * gardenName : 南康中铁滨江城
     * realCustomerCount :
     * regionStr : 上饶-南康
     * startTimeStr : 2017-09-25
     * groupBuyId : ff808081637dec4d01637e1e80d20161
     * enrollStatus : YES -- YES：已报名，NO：未报名
     * groupBuyDesc :
     * groupBuyId :
     * roomCity :
     * createTime :
     * roomCity :
     * vrPictureUrl :
     */

    private String avgPrice;
    private String coverPic;
    /**
     * The counts are text, "3514" in the sample, and realCustomerCount may arrive empty, so
     * callers must parse and guard before doing arithmetic.
     */
    private String customerCount;
    private String endTimeStr;
    /**
     * This is display text such as "35-45万", a range rather than a number.
     */
    private String favorablePrice;
    private String favorableTitle;
    private String gardenId;
    private String gardenName;
    private String realCustomerCount;
    private String regionStr;
    private String startTimeStr;
    private String enrollStatus;
    private String groupBuyId;
    private String groupBuyDesc;
    private String createTime;
    private String roomCity;
    private String vrPictureUrl;//vr图片链接

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public String getFavorablePrice() {
        return favorablePrice;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    /**
     * Returns null when both dates are empty. Otherwise it appends the start date and then " - "
     * with the end date when present. Both give "有效期：2017-09-25 - 2017-10-02", only the start
     * gives "有效期：2017-09-25", and only the end gives "有效期： - 2017-10-02".
     */
    public String getFmtTime() {
        StringBuffer sbuf = new StringBuffer("有效期：");
        if (TextUtils.isEmpty(startTimeStr) && TextUtils.isEmpty(endTimeStr)) {
            return null;
        } else if (!TextUtils.isEmpty(startTimeStr)) {
            sbuf.append(startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            sbuf.append(" - ");
            sbuf.append(endTimeStr);
        }
        return sbuf.toString();

    }

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getGroupBuyDesc() {
        return groupBuyDesc;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public String getRealCustomerCount() {
        return realCustomerCount;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    /**
     * True only for "YES" in any letter case. Null, empty and "NO" give false.
     */
    public boolean isEnrollStatus() {
        return !TextUtils.isEmpty(enrollStatus) && "YES".equalsIgnoreCase(enrollStatus);
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    /**
     * Writes exactly the value isEnrollStatus accepts, so that check returns true afterwards.
     */
    public void setEnrollStatusTrue(){
        this.enrollStatus = "YES";
    }

    public void setFavorablePrice(String favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setGroupBuyDesc(String groupBuyDesc) {
        this.groupBuyDesc = groupBuyDesc;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setRealCustomerCount(String realCustomerCount) {
        this.realCustomerCount = realCustomerCount;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }

    /**
     * Prints all seventeen fields in declaration order. Extend it when a field is added.
     */
    @Override
    public String toString() {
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
}
