/*
 * Serializable holder for one business area: its name, pinyin, id and room count, plus the id,
 * pinyin and name of its parent area. QFHomeResponse keeps a list of these, which HomePresenter
 * fills by parsing JSON with a default Gson.
 */
package com.valtavan.androidclient.activities.homepage.home.module.model.qfhome;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it and breaks reading back older serialized instances.
 */
public class OfficeArea implements Serializable {

    // 商圈拼音
    private String fullPinyin;
    // 商圈名字
    private String bussinessName;
    // 房源数量
    private String roomCount;

    /**
     * Every field is a String; HomePresenter's default Gson maps JSON keys to these exact field
     * names, including the bussiness spelling.
     */
    private String bussinessId;

    /**
     * The three parentArea fields describe the enclosing area and are independent of the business
     * fields; nothing checks that they agree.
     */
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

    /**
     * Kept as text, so a count shown to the user needs no formatting, but arithmetic needs parsing
     * and a null check.
     */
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

    /**
     * Prints all seven fields; a field never set prints as 'null'.
     */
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
