/*
 * Serializable set of eight String parameters, filled through setters before a create-call request
 * and read back through getters. Nothing is checked or derived, so a field that is never set stays
 * null.
 */
package com.valtavan.baselibrary.model.vrcall;

/** Parameters for creating a VR call about a house or a new-house layout. */
public class VRCallCreateRequestParamsBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * targetId and layoutId are separate fields, and nothing here requires one or the other, so
     * the caller decides which to fill for a given house kind.
     */
    private String targetId;
    private String vrModelId;
    /**
     * bizType and houseStatus are free Strings, not enums, so any value passes through unchanged.
     */
    private String bizType;
    private String houseStatus;
    private String layoutId;
    private String gardenName;
    private String layoutName;
    /**
     * personRcUserId is stored as given, with no format check.
     */
    private String personRcUserId;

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

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getPersonRcUserId() {
        return personRcUserId;
    }

    public void setPersonRcUserId(String personRcUserId) {
        this.personRcUserId = personRcUserId;
    }

}
