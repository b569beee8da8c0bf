/*
 * Carries the detail data of one school on top of BaseHouseInfoBean: area names, aliases, scale,
 * features, entry points text, a deal count, an admissions guide address and a list of target
 * schools. Every field has a plain getter and a setter, and no method derives or formats a value.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;

import java.util.List;

public class SchoolDetailBean extends BaseHouseInfoBean {


    private String areaName;
    /**
     * Primitive int, so it reads 0 both when no deals are recorded and when the value is missing
     * from the data.
     */
    private int bargainCount;// 学校成交量
    private String feature;
    private String scale;
    private String allAlias;
    private String parentAreaName;
    /**
     * Kept as a String, so it is passed on as given, with no numeric check in this class.
     */
    private String lowestPrice;
    /**
     * This field and introduceWithTitle share the EntranceWayModel type, so both text blocks are
     * held in the same structure.
     */
    private EntranceWayModel entranceWayDesc;
    private EntranceWayModel introduceWithTitle;
    private String entryPoints;

    private String admissionsGuideUrl;
    private String gradeEnumDesc;
    private String internalID;
    /**
     * A double, unlike the text fields around it, so it reads 0.0 when absent, and any unit or
     * formatting is left to the caller.
     */
    private double insideArea;
    /**
     * Each entry is a SchoolListItem rather than another SchoolDetailBean, so target schools do
     * not nest full school details.
     */
    private List<SchoolListItem> targetSchool;

    public String getAreaName() {
        return areaName;
    }

    public String getFeature() {
        return feature;
    }

    public String getScale() {
        return scale;
    }

    public EntranceWayModel getEntranceWayDesc() {
        return entranceWayDesc;
    }

    public String getAdmissionsGuideUrl() {
        return admissionsGuideUrl;
    }

    public String getAllAlias() {
        return allAlias;
    }

    public String getEntryPoints() {
        return entryPoints;
    }

    public String getGradeEnumDesc() {
        return gradeEnumDesc;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public double getInsideArea() {
        return insideArea;
    }

    public String getInternalID() {
        return internalID;
    }

    public int getBargainCount() {
        return bargainCount;
    }

    public EntranceWayModel getIntroduceWithTitle() {
        return introduceWithTitle;
    }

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
