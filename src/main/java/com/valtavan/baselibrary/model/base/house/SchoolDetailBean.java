/*
 * Extends the inherited house info with school detail data: admissions guide link, aliases, area
 * and city names, entrance routes, teaching features, grade level, scale, same-community listing
 * count and lowest price, and a list of target schools. Every member is a plain field accessor;
 * nothing is parsed, validated or copied, so unset fields read as null, 0 or 0.0.
 */
package com.valtavan.baselibrary.model.base.house;

import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;

import java.util.List;

public class SchoolDetailBean extends BaseHouseInfoBean
{
    private String admissionsGuideUrl;//入学指南链接
    /**
     * All aliases live in one String, so any splitting into separate names is left to the caller.
     */
    private String allAlias;//所有别称集合
    private String areaName;//区县名称
    /**
     * An int that defaults to 0, so an unset count cannot be told apart from a real count of zero.
     */
    private int bargainCount;//同小区在售房源数量
    private EntranceWayModel entranceWayDesc;//入学途径描述
    private String entryPoints;//入学要点
    private String feature;//教学特色
    private String gradeEnumDesc;//学校层级描述
    /**
     * Defaults to 0.0 when never set.
     */
    private double insideArea;// 使用面积
    private String internalID;//楼盘id
    /**
     * Uses the same EntranceWayModel type as entranceWayDesc, so the introduction and the entrance
     * routes share one shape.
     */
    private EntranceWayModel introduceWithTitle;//学校简介
    /**
     * Held as text rather than a number, so sorting or comparing prices needs parsing first.
     */
    private String lowestPrice;//同小区在售最低价格
    private String parentAreaName;//城市名称
    private String scale;//学校规模描述
    /**
     * May be null until setTargetSchool is called; callers should check before iterating.
     */
    private List<SchoolListItem> targetSchool;

    public String getAdmissionsGuideUrl() {
        return admissionsGuideUrl;
    }

    public String getAllAlias() {
        return allAlias;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getBargainCount() {
        return bargainCount;
    }

    public EntranceWayModel getEntranceWayDesc() {
        return entranceWayDesc;
    }

    public String getEntryPoints() {
        return entryPoints;
    }

    public String getFeature() {
        return feature;
    }

    public String getGradeEnumDesc() {
        return gradeEnumDesc;
    }

    public double getInsideArea() {
        return insideArea;
    }

    public String getInternalID() {
        return internalID;
    }

    public EntranceWayModel getIntroduceWithTitle() {
        return introduceWithTitle;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public String getScale() {
        return scale;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<SchoolListItem> getTargetSchool() {
        return targetSchool;
    }

    public void setAdmissionsGuideUrl(String admissionsGuideUrl) {
        this.admissionsGuideUrl = admissionsGuideUrl;
    }

    public void setAllAlias(String allAlias) {
        this.allAlias = allAlias;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBargainCount(int bargainCount) {
        this.bargainCount = bargainCount;
    }

    public void setEntranceWayDesc(EntranceWayModel entranceWayDesc) {
        this.entranceWayDesc = entranceWayDesc;
    }

    public void setEntryPoints(String entryPoints) {
        this.entryPoints = entryPoints;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setGradeEnumDesc(String gradeEnumDesc) {
        this.gradeEnumDesc = gradeEnumDesc;
    }

    public void setInsideArea(double insideArea) {
        this.insideArea = insideArea;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setIntroduceWithTitle(EntranceWayModel introduceWithTitle) {
        this.introduceWithTitle = introduceWithTitle;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setTargetSchool(List<SchoolListItem> targetSchool) {
        this.targetSchool = targetSchool;
    }
}
