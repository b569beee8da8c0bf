/*
 * Holds one list entry: many string fields for layout, price, descriptions and pictures, two
 * boolean flags, an int changePrice, a features list, a garden object and two fields typed only as
 * Object. Besides plain accessors, it builds two display strings from bedRoom, livingRoom and area
 * that differ only in the separator before the area. Both methods write the formatted area back
 * into the area field, so the order of calls decides what getArea returns.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.utils.FormatUtil;

import java.io.Serializable;
import java.util.List;

public class ThematicDetailListBean implements Serializable {

    /**
     * Typed as Object, so whatever value is set here is kept unchanged, and callers must check its
     * runtime type before casting. Java serialization of this bean also writes this value,
     * moreDetails and garden, so each must be serializable or writing throws
     * NotSerializableException.
     */
    private Object adFlow;
    private String area;
    private String avgPrice;
    private String bedRoom;
    private String decoration;
    private String direction;
    private String floorStr;
    /**
     * Returned by reference from getGarden, so changes made through it affect this entry.
     */
    private GardenOfListItemBean garden;
    private String id;
    private String indexPictureUrl;
    private String labelDesc;
    private String lightDesc;
    private String livingRoom;
    private Object moreDetails;
    /**
     * Both flags default to false when never set.
     */
    private boolean newListing;
    private boolean onlyAd;
    private String parkDesc;
    private String price;
    private String propertyType;
    private String recommend;
    private String schoolDesc;
    private String taxDesc;
    private String title;
    private String trafficDesc;
    private String unitPrice;
    private String vrCoverUrl;
    private String openDateStr;
    /**
     * getFeatures returns this list itself, not a copy, and it is null until set.
     */
    private List<String> features;
    /**
     * A primitive int, so an unset value reads as 0 rather than null and cannot be told apart from
     * a real 0.
     */
    private int changePrice;
    private String favorableTitle;
    private String homePictureUrl;

    /**
     * Prints 26 of the fields in its own order, quoting strings so an unset one appears as
     * area='null'; garden, adFlow and moreDetails print through their own toString. avgPrice,
     * features, changePrice, favorableTitle and homePictureUrl are not printed, so read their
     * getters directly when debugging.
     */
    @Override
    public String toString() {
        return "ThematicDetailListBean{" +
                "adFlow=" + adFlow +
                ", area='" + area + '\'' +
                ", bedRoom='" + bedRoom + '\'' +
                ", propertyType='" + propertyType + '\'' +
                ", decoration='" + decoration + '\'' +
                ", direction='" + direction + '\'' +
                ", openDateStr='" + openDateStr + '\'' +
                ", floorStr='" + floorStr + '\'' +
                ", garden=" + garden +
                ", id='" + id + '\'' +
                ", indexPictureUrl='" + indexPictureUrl + '\'' +
                ", labelDesc='" + labelDesc + '\'' +
                ", lightDesc='" + lightDesc + '\'' +
                ", livingRoom='" + livingRoom + '\'' +
                ", moreDetails=" + moreDetails +
                ", newListing=" + newListing +
                ", onlyAd=" + onlyAd +
                ", parkDesc='" + parkDesc + '\'' +
                ", price='" + price + '\'' +
                ", recommend='" + recommend + '\'' +
                ", schoolDesc='" + schoolDesc + '\'' +
                ", taxDesc='" + taxDesc + '\'' +
                ", title='" + title + '\'' +
                ", trafficDesc='" + trafficDesc + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", vrCoverUrl='" + vrCoverUrl + '\'' +
                '}';
    }

    public Object getAdFlow() {
        return adFlow;
    }

    public String getArea() {
        return area;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public int getChangePrice() {
        return changePrice;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDirection() {
        return direction;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getFloorStr() {
        return floorStr;
    }

    public GardenOfListItemBean getGarden() {
        return garden;
    }

    public String getHomePictureUrl() {
        return homePictureUrl;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    /**
     * Builds a layout-and-area label from the bedroom count plus 房, the living room count plus 厅,
     * then a slash and the formatted area plus ㎡, skipping each empty part. For example, bedRoom
     * "3", livingRoom "2" and an area the formatter returns as "89" give "3房2厅/89㎡". With only the
     * area set, the result is "/89㎡".
     */
    public String getLayoutAndArea(){
        // Checks the raw values first: when all three are null or empty, it returns 待定 (to be
        // determined) at once, before area is formatted or changed.
        if (TextUtils.isEmpty(bedRoom) && TextUtils.isEmpty(livingRoom)
                && TextUtils.isEmpty(area))
            return "待定";
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bedRoom)){
            sb.append(bedRoom).append("房");
        }
        if (!TextUtils.isEmpty(livingRoom)){
            sb.append(livingRoom).append("厅");
        }
        // Replaces the area field with the formatter's result, so getArea and toString afterwards
        // show the formatted text, and the next call formats that text again.
        area = FormatUtil.formatStringWithAffixes(area,null,null,null,null,null);
        // Tests the formatted value, not the raw one. If the formatter returns an empty value for
        // a non-empty raw area while both room counts are empty, the result is an empty string
        // rather than 待定.
        if (!TextUtils.isEmpty(area)){
            sb.append("/").append(area).append("㎡");
        }
        return sb.toString();
    }

    /**
     * Follows the same steps as getLayoutAndArea except that a space, not a slash, separates the
     * rooms from the area, e.g. "3房2厅 89㎡". When both room counts are empty, the result starts
     * with the space, as in " 89㎡".
     */
    public String getLayoutAndAreaInHaozhai(){
        if (TextUtils.isEmpty(bedRoom) && TextUtils.isEmpty(livingRoom)
                && TextUtils.isEmpty(area))
            return "待定";
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bedRoom)){
            sb.append(bedRoom).append("房");
        }
        if (!TextUtils.isEmpty(livingRoom)){
            sb.append(livingRoom).append("厅");
        }
        // Also overwrites area, so calling both layout methods formats the same field more than
        // once.
        area = FormatUtil.formatStringWithAffixes(area,null,null,null,null,null);
        if (!TextUtils.isEmpty(area)){
            sb.append(" ").append(area).append("㎡");
        }
        return sb.toString();
    }

    public String getLightDesc() {
        return lightDesc;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public Object getMoreDetails() {
        return moreDetails;
    }

    public String getOpenDateStr() {
        return openDateStr;
    }

    public String getParkDesc() {
        return parkDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getSchoolDesc() {
        return schoolDesc;
    }

    public String getTaxDesc() {
        return taxDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getTrafficDesc() {
        return trafficDesc;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVrCoverUrl() {
        return vrCoverUrl;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public void setAdFlow(Object adFlow) {
        this.adFlow = adFlow;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setChangePrice(int changePrice) {
        this.changePrice = changePrice;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setFloorStr(String floorStr) {
        this.floorStr = floorStr;
    }

    public void setGarden(GardenOfListItemBean garden) {
        this.garden = garden;
    }

    public void setHomePictureUrl(String homePictureUrl) {
        this.homePictureUrl = homePictureUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLightDesc(String lightDesc) {
        this.lightDesc = lightDesc;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setMoreDetails(Object moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setNewListing(boolean newListing) {
        this.newListing = newListing;
    }

    public void setOnlyAd(boolean onlyAd) {
        this.onlyAd = onlyAd;
    }

    public void setOpenDateStr(String openDateStr) {
        this.openDateStr = openDateStr;
    }

    public void setParkDesc(String parkDesc) {
        this.parkDesc = parkDesc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSchoolDesc(String schoolDesc) {
        this.schoolDesc = schoolDesc;
    }

    public void setTaxDesc(String taxDesc) {
        this.taxDesc = taxDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrafficDesc(String trafficDesc) {
        this.trafficDesc = trafficDesc;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVrCoverUrl(String vrCoverUrl) {
        this.vrCoverUrl = vrCoverUrl;
    }

}
