/*
 * Groups a call id, an rc id, the caller's VRCallUserInfo and the VRCallHouse into one
 * Serializable object.
 */
package com.valtavan.baselibrary.model.vrcall;

import java.io.Serializable;

/**
 * 发起VR带看呼叫时随呼叫带给经纪人端的附加信息
 */
public class VRCallForAgentExtra implements Serializable {
    private String callSid;
    private String rcId;
    /**
     * userInfo and house are object fields, so serializing this object also writes them.
     * VRCallHouse is Serializable; a non-null userInfo needs VRCallUserInfo to be Serializable
     * too, or serialization fails with NotSerializableException.
     */
    private VRCallUserInfo userInfo;
    private VRCallHouse house;

    public String getCallSid() {
        return callSid;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public String getRcId() {
        return rcId;
    }

    public void setRcId(String rcId) {
        this.rcId = rcId;
    }

    public VRCallUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(VRCallUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public VRCallHouse getHouse() {
        return house;
    }

    public void setHouse(VRCallHouse house) {
        this.house = house;
    }
}
