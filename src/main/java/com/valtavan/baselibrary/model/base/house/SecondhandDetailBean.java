/*
 * Carries the detail data of one second-hand house listing on top of the inherited house info:
 * configuration, heating, loan term and a loan result, VR cover and model references, room
 * activity stats, price changes, a QR code field, status flags and related listings. Related and
 * recommended listings are lists of this same class, so one bean can hold further full detail
 * beans, each with its own lists. Every member is a plain accessor; nothing is computed, checked
 * or copied, so unset fields read as null, false or 0.0.
 */
package com.valtavan.baselibrary.model.base.house;

import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;

import java.util.List;

public class SecondhandDetailBean extends BaseHouseInfoBean{

    /**
     * Kept as a String id, like the internalID field in SchoolDetailBean.
     */
    private String internalID;//楼盘id
    private List<HouseDetailProperty> moreDetails;
    private String facilites;//房源配置
    private String heating;//供热方式
    private String lastLeadDate;
    /**
     * The loan term is a String, so any arithmetic on it needs parsing first.
     */
    private String duration;//贷款年限
    /**
     * A single NearByHouse object, held apart from nearSecondHandList, which lists nearby listings
     * as full detail beans.
     */
    private NearByHouse nearbyHouses;//附近房源
    /**
     * Elements are SecondhandDetailBean too; this field and recommendHouseList make the class
     * recursive, so code walking them must not assume a fixed depth.
     */
    private List<SecondhandDetailBean> nearSecondHandList;//附近房源列表
    private List<SecondhandDetailBean> recommendHouseList;
    private String payAndPawn;
    private RoomDynamicBean roomDynamic;//房间动态信息
    private String recommend;//置业顾问推荐
    private String vrCoverUrl;//VR封面url
    private String vrModelUrl;//VR模型url
    /**
     * A loan result object nested in CalcParentResultBean; it is null until setApiLoan is called.
     */
    private CalcParentResultBean.CalcResultBean apiLoan;//接口方式计算的贷款结果信息
    private String calculateUrl;//计算器url
    /**
     * These three flags default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean reportStatus;
    private boolean newListing;
    private boolean onlyAd;
    private String numberQRCode;
    /**
     * History of price changes for the listing; the getter returns this list itself, not a copy.
     */
    private List<PriceChangeBean> roomChange;
    /**
     * Defaults to 0.0 when never set.
     */
    private double insideArea;// 使用面积
    private String vrModelId;//VR模型编号
    private String roomType;//房源的户型

    public List<PriceChangeBean> getRoomChange() {
        return roomChange;
    }

    public CalcParentResultBean.CalcResultBean getApiLoan() {
        return apiLoan;
    }

    public String getCalculateUrl() {
        return calculateUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getFacilites() {
        return facilites;
    }

    public String getHeating() {
        return heating;
    }

    public double getInsideArea() {
        return insideArea;
    }

    public String getInternalID() {
        return internalID;
    }

    public String getLastLeadDate() {
        return lastLeadDate;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    /**
     * Returns the stored list reference, which is null until setNearSecondHandList runs.
     */
    public List<SecondhandDetailBean> getNearSecondHandList(){return nearSecondHandList;}

    public NearByHouse getNearbyHouses() {
        return nearbyHouses;
    }

    public String getNumberQRCode() {
        return numberQRCode;
    }

    public String getPayAndPawn() {
        return payAndPawn;
    }

    public String getRecommend() {
        return recommend;
    }

    public List<SecondhandDetailBean> getRecommendHouseList() {
        return recommendHouseList;
    }

    public RoomDynamicBean getRoomDynamic() {
        return roomDynamic;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getVrCoverUrl() {
        return vrCoverUrl;
    }

    public String getVrModelId() {
        return vrModelId;
    }

    public String getVrModelUrl() {
        return vrModelUrl;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public boolean isReportStatus() {
        return reportStatus;
    }

    public void setApiLoan(CalcParentResultBean.CalcResultBean apiLoan) {
        this.apiLoan = apiLoan;
    }

    public void setCalculateUrl(String calculateUrl) {
        this.calculateUrl = calculateUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFacilites(String facilites) {
        this.facilites = facilites;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    public void setInsideArea(double insideArea) {
        this.insideArea = insideArea;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

    /**
     * Stores the given list reference as is; later edits to that list show through
     * getNearSecondHandList.
     */
    public void setNearSecondHandList(List<SecondhandDetailBean> nearSecondHandList){this.nearSecondHandList = nearSecondHandList;}

    public void setNearbyHouses(NearByHouse nearbyHouses) {
        this.nearbyHouses = nearbyHouses;
    }

    public void setNewListing(boolean newListing) {
        this.newListing = newListing;
    }

    public void setNumberQRCode(String numberQRCode) {
        this.numberQRCode = numberQRCode;
    }

    public void setOnlyAd(boolean onlyAd) {
        this.onlyAd = onlyAd;
    }

    public void setPayAndPawn(String payAndPawn) {
        this.payAndPawn = payAndPawn;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    /**
     * Stores the reference without copying, so the same list may be shared with other beans.
     */
    public void setRecommendHouseList(List<SecondhandDetailBean> recommendHouseList) {
        this.recommendHouseList = recommendHouseList;
    }

    public void setReportStatus(boolean reportStatus) {
        this.reportStatus = reportStatus;
    }

    /**
     * Stores the list reference directly, so getRoomChange returns the caller's own list.
     */
    public void setRoomChange(List<PriceChangeBean> roomChange) {
        this.roomChange = roomChange;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setVrCoverUrl(String vrCoverUrl) {
        this.vrCoverUrl = vrCoverUrl;
    }

    public void setVrModelId(String vrModelId) {
        this.vrModelId = vrModelId;
    }

    public void setVrModelUrl(String vrModelUrl) {
        this.vrModelUrl = vrModelUrl;
    }
}
