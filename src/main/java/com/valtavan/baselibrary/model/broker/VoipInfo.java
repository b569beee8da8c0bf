/*
 * Carries contact and location details for a voice call as mutable strings. The constructor fills
 * in name, user id and coordinates, and the remaining fields, including the agent details and
 * fullPhone, are set afterwards through setters. Nothing is validated or parsed, so latitude and
 * longitude stay as text, and fields that are never set remain null. Unlike BrokerBean, it does
 * not implement Serializable.
 */
package com.valtavan.baselibrary.model.broker;

/**
 * voip相关信息
 */

public class VoipInfo {

    /**
     * VoipAgent过来的信息
     */
    private String name;
    private String userid;
    /**
     * Coordinates are stored as the strings given; any numeric conversion is left to callers, and
     * a non-numeric value is not rejected here.
     */
    private String latitude;
    private String longitude;
    private String voipId;
    private String picurl;
    private String phone;
    private String agentName;
    private String agentPictureUrl;
    private String agentContactId;
    /**
     * 从broker过来的信息
     */
    private String fullPhone;

    /**
     * This is the only constructor, so every instance starts with these four values, any of which
     * may be null; all other fields have to be set separately.
     */
    public VoipInfo(String name, String userid, String latitude, String longitude) {
        this.name = name;
        this.userid = userid;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAgentContactId() {
        return agentContactId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentPictureUrl() {
        return agentPictureUrl;
    }

    /**
     * Returns null until setFullPhone is called, because the constructor does not set it.
     */
    public String getFullPhone() {
        return fullPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }


    public String getPicurl() {
        return picurl;
    }

    public String getUserid() {
        return userid;
    }

    public String getVoipId() {
        return voipId;
    }

    public void setAgentContactId(String agentContactId) {
        this.agentContactId = agentContactId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentPictureUrl(String agentPictureUrl) {
        this.agentPictureUrl = agentPictureUrl;
    }

    public void setFullPhone(String fullPhone) {
        this.fullPhone = fullPhone;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVoipId(String voipId) {
        this.voipId = voipId;
    }

    /**
     * Leaves out fullPhone; every other field is printed in declaration order in single quotes,
     * and unset fields appear as null.
     */
    @Override
    public String toString() {
        return "VoipInfo{" +
                "name='" + name + '\'' +
                ", userid='" + userid + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", voipId='" + voipId + '\'' +
                ", picurl='" + picurl + '\'' +
                ", phone='" + phone + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentPictureUrl='" + agentPictureUrl + '\'' +
                ", agentContactId='" + agentContactId + '\'' +
                '}';
    }
}
