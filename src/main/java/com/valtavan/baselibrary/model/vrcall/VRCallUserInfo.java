/*
 * Carries one customer's display data for the VR viewing page as five plain strings: nickname,
 * head image, role, identity and accid. Nothing is checked or defaulted, so a field that is never
 * set stays null and reaches the page that way. No serialVersionUID is declared, so Java derives
 * one from the class shape, and changing the fields can make older serialized copies unreadable.
 */
package com.valtavan.baselibrary.model.vrcall;

import java.io.Serializable;

/**
 * VR带看页面显示的用户（客户）信息，字段名即页面读取的 JSON 键
 */
public class VRCallUserInfo implements Serializable {
    private String customerNickname;
    private String customerHeadImage;
    private String customerRole;
    private String customerIdentity;
    private String customerAccid;

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    public String getCustomerHeadImage() {
        return customerHeadImage;
    }

    public void setCustomerHeadImage(String customerHeadImage) {
        this.customerHeadImage = customerHeadImage;
    }

    public String getCustomerRole() {
        return customerRole;
    }

    public void setCustomerRole(String customerRole) {
        this.customerRole = customerRole;
    }

    public String getCustomerIdentity() {
        return customerIdentity;
    }

    public void setCustomerIdentity(String customerIdentity) {
        this.customerIdentity = customerIdentity;
    }

    public String getCustomerAccid() {
        return customerAccid;
    }

    public void setCustomerAccid(String customerAccid) {
        this.customerAccid = customerAccid;
    }
}
