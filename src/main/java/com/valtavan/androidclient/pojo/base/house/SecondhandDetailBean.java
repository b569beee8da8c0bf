/*
 * Holds the detail data of one second-hand listing on top of the fields inherited from
 * BaseHouseInfoBean, as private fields with one getter and one setter each and no other logic.
 * Values go in through the setters and come back out unchanged through the getters; nothing is
 * validated, derived or defaulted beyond Java's own defaults. Two fields, recommendHouseList and
 * nearSecondHandList, hold further SecondhandDetailBean objects, so one detail bean can carry a
 * tree of related listings.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.baselibrary.model.base.house.RentFacilityBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * at its Java default: null for references, false for the booleans and 0.0 for insideArea.
 */
public class SecondhandDetailBean extends BaseHouseInfoBean {
    private String heating; // 供暖方式
    private String roomType; // 户型
    /**
     * Stored as a primitive double, so a listing whose inside area was never set reads 0.0 and
     * cannot be told apart from an explicit zero.
     */
    private double insideArea; // 套内面积
    private String recommend; // 推荐语
    private String internalID;
    private String duration;
    private List<RentFacilityBean> facilityDesc;
    private String payAndPawn;
    private boolean newListing;
    /**
     * Nested listings of the same type; each element may itself hold recommendHouseList and
     * nearSecondHandList, and no check here limits how deep that nesting goes.
     */
    private List<SecondhandDetailBean> recommendHouseList;
    private NearByHouse nearbyHouses; // 附近楼盘
    private CalcParentResultBean.CalcResultBean apiLoan; // 月供计算
    private List<SecondhandDetailBean> nearSecondHandList; // 附近二手房列表

    /**
     * A single String kept apart from the facilityDesc list above; the setter for one never
     * touches the other, so the two can hold different contents.
     */
    private String facilites; // 配套信息
    private boolean reportStatus; // 举报状态
    private List<HouseDetailProperty> moreDetails; // 房源更多详情
    private List<PriceChangeBean> roomChange; // 价格变动
    private String numberQRCode;

    private boolean onlyAd;
    private String vrCoverUrl;

    private String vrModelId;

    private String vrModelUrl;
    private String calculateUrl;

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

    /**
     * Getters hand back the stored reference itself, so a caller that modifies a returned list
     * changes the list held by this bean.
     */
    public List<RentFacilityBean> getFacilityDesc() {
        return facilityDesc;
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

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    public List<SecondhandDetailBean> getNearSecondHandList() {
        return nearSecondHandList;
    }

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

    public List<PriceChangeBean> getRoomChange() {
        return roomChange;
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

    /**
     * Boolean getters use the is prefix, so bean-style tools see these properties as newListing,
     * onlyAd and reportStatus.
     */
    public boolean isNewListing() {
        return newListing;
    }

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public boolean isReportStatus() {
        return reportStatus;
    }

    /**
     * Setters store the argument as given, including null, with no checks; passing null clears the
     * field, and the matching getter then returns null.
     */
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

    public void setFacilityDesc(List<RentFacilityBean> facilityDesc) {
        this.facilityDesc = facilityDesc;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    /**
     * Accepts any double, including negative values or NaN, since nothing here checks the range.
     */
    public void setInsideArea(double insideArea) {
        this.insideArea = insideArea;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setNearSecondHandList(List<SecondhandDetailBean> nearSecondHandList) {
        this.nearSecondHandList = nearSecondHandList;
    }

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

    public void setRecommendHouseList(List<SecondhandDetailBean> recommendHouseList) {
        this.recommendHouseList = recommendHouseList;
    }

    public void setReportStatus(boolean reportStatus) {
        this.reportStatus = reportStatus;
    }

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
