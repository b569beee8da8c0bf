/*
 * Describes one business area and its parent area, each with an id, a name and a full pinyin
 * string, plus a room count. All seven values, roomCount included, are strings. Any numeric use
 * therefore needs parsing by the caller, who must handle null or non-numeric text. The class only
 * stores values, returns them and prints them in toString.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import java.io.Serializable;

public class OfficeArea implements Serializable {
    public String getBussinessId() {
        return bussinessId;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public String getParentAreaFullPinyin() {
        return parentAreaFullPinyin;
    }

    public String getParentAreaId() {
        return parentAreaId;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setParentAreaFullPinyin(String parentAreaFullPinyin) {
        this.parentAreaFullPinyin = parentAreaFullPinyin;
    }

    public void setParentAreaId(String parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    /**
     * The order in which the fields are declared, not the order of the accessors, decides the
     * order toString prints them in.
     */
    private String fullPinyin;
    private String bussinessName;
    /**
     * The room count is kept as text: a value of "12" must be parsed to get 12. Integer.parseInt
     * throws NumberFormatException on null or on text that is not digits.
     */
    private String roomCount;
    private String bussinessId;
    private String parentAreaId;
    private String parentAreaFullPinyin;
    private String parentAreaName;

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
