/*
 * Serializable description of one house for a call: twelve String fields with getters and setters.
 * Nothing is parsed, so price, area and layout are kept as text exactly as given.
 */
package com.valtavan.baselibrary.model.vrcall;

/** The house shown in a VR call: type (SALE / RENT / NEWHOUSE ...), target id, VR model, cover, names and descriptions. */
public class VRCallHouse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * type is a free String rather than an enum, so values outside the listed kinds are stored
     * unchanged, and code that branches on it needs a default case.
     */
    private String type;
    private String targetId;
    /**
     * vrModelId and vrModelUrl are independent; setting one neither fills nor checks the other, so
     * either can be null while the other is set.
     */
    private String vrModelId;
    private String vrModelUrl;
    private String coverUrl;
    private String houseName;
    private String houseDesc;
    /**
     * priceDesc and areaDesc are text, not numbers, so sorting or arithmetic on them needs parsing
     * first.
     */
    private String priceDesc;
    private String areaDesc;
    private String pattern;
    /**
     * unitName and roomNumber also appear on CreateVRCallInfoBean, but nothing copies them between
     * the two, so each object holds its own values.
     */
    private String unitName;
    private String roomNumber;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getVrModelId() {
        return vrModelId;
    }

    public void setVrModelId(String vrModelId) {
        this.vrModelId = vrModelId;
    }

    public String getVrModelUrl() {
        return vrModelUrl;
    }

    public void setVrModelUrl(String vrModelUrl) {
        this.vrModelUrl = vrModelUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

}
