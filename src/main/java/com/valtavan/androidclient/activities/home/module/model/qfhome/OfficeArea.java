/*
 * Describes one office business area and its parent area, as carried in the officeAreaList of the
 * home-page response. Every field is a String, read and written through plain getters and setters.
 * toString lists all seven fields and prints any unset one as null.
 */
package com.valtavan.androidclient.activities.home.module.model.qfhome;

import java.io.Serializable;

public class OfficeArea implements Serializable {
    private String fullPinyin;
    /**
     * The home presenter parses the response with a default Gson, which binds by field name. So
     * field names must match the JSON keys, and this spelling cannot be changed on its own.
     */
    private String bussinessName;
    /**
     * Kept as a String, so any count arithmetic must parse it first and handle a null or
     * non-numeric value.
     */
    private String roomCount;
    private String bussinessId;
    private String parentAreaId;
    private String parentAreaFullPinyin;
    private String parentAreaName;

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(String parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public String getParentAreaFullPinyin() {
        return parentAreaFullPinyin;
    }

    public void setParentAreaFullPinyin(String parentAreaFullPinyin) {
        this.parentAreaFullPinyin = parentAreaFullPinyin;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    @Override
    public String toString() {
        return "OfficeArea{" +
                "fullPinyin='" + fullPinyin + '\'' +
                ", bussinessName='" + bussinessName + '\'' +
                ", roomCount='" + roomCount + '\'' +
                ", bussinessId='" + bussinessId + '\'' +
                ", parentAreaId='" + parentAreaId + '\'' +
                ", parentAreaFullPinyin='" + parentAreaFullPinyin + '\'' +
                ", parentAreaName='" + parentAreaName + '\'' +
                '}';
    }
}
