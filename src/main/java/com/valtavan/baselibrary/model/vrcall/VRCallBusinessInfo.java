/*
 * Four String fields with plain getters and setters and no checks; each stays null until set.
 */
package com.valtavan.baselibrary.model.vrcall;

import java.io.Serializable;

/**
 * VR带看页面显示的经纪人信息，字段名即页面读取的 JSON 键
 */
public class VRCallBusinessInfo implements Serializable {
    /**
     * Implements Serializable without a serialVersionUID, so Java serialization derives one from
     * the class shape. Changing any field then breaks reading older serialized copies.
     */
    private String bussinessNickname;
    private String bussinessHeadImage;
    /**
     * bussinessRole and bussinessIdentity are plain Strings; nothing here limits them to a fixed
     * set of values.
     */
    private String bussinessRole;
    private String bussinessIdentity;

    public String getBussinessNickname() {
        return bussinessNickname;
    }

    public void setBussinessNickname(String bussinessNickname) {
        this.bussinessNickname = bussinessNickname;
    }

    public String getBussinessHeadImage() {
        return bussinessHeadImage;
    }

    public void setBussinessHeadImage(String bussinessHeadImage) {
        this.bussinessHeadImage = bussinessHeadImage;
    }

    public String getBussinessRole() {
        return bussinessRole;
    }

    public void setBussinessRole(String bussinessRole) {
        this.bussinessRole = bussinessRole;
    }

    public String getBussinessIdentity() {
        return bussinessIdentity;
    }

    public void setBussinessIdentity(String bussinessIdentity) {
        this.bussinessIdentity = bussinessIdentity;
    }
}
