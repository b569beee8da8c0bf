/*
 * Groups the current identity string with a VRCallUserInfo customer and a VRCallBusinessInfo
 * bussiness; each stays null until set.
 */
package com.valtavan.baselibrary.model.vrcall;

import java.io.Serializable;

/**
 * VR带看页面初始化显示的信息：当前身份、客户与经纪人
 */
public class VRCallShowInfo implements Serializable {
    /**
     * currentIdentity is a free String, and nothing here ties it to either of the two objects
     * below it.
     */
    private String currentIdentity;
    private VRCallUserInfo customer;
    private VRCallBusinessInfo bussiness;

    public String getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(String currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public VRCallUserInfo getCustomer() {
        return customer;
    }

    public void setCustomer(VRCallUserInfo customer) {
        this.customer = customer;
    }

    public VRCallBusinessInfo getBussiness() {
        return bussiness;
    }

    public void setBussiness(VRCallBusinessInfo bussiness) {
        this.bussiness = bussiness;
    }
}
