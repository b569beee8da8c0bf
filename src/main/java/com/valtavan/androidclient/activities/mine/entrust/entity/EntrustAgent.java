/*
 * Carries one agent's details as a plain serializable holder, with a getter and setter per field.
 * It does no checks, so every field may be null until set or after deserialization.
 */
package com.valtavan.androidclient.activities.mine.entrust.entity;

import java.io.Serializable;

/**
 * An agent serving one of the user's entrusted houses: id, name, phone, portrait and chat user id.
 */
public class EntrustAgent implements Serializable {
    /**
     * All values are strings, including id and phone, so no numeric parsing or formatting happens
     * here.
     */
    private String id;
    private String name;
    private String phone;
    private String pictureUrl;
    private String rcUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getRcUserId() {
        return rcUserId;
    }

    public void setRcUserId(String rcUserId) {
        this.rcUserId = rcUserId;
    }
}
