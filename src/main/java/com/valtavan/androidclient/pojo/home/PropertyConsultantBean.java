/*
 * Describes one overseas property consultant. All fields are read-only strings that stay null when
 * absent.
 */
package com.valtavan.androidclient.pojo.home;

import java.io.Serializable;

/**
 * 海外置业顾问
 */
public class PropertyConsultantBean implements Serializable {

    private String id;
    private String name;
    private String pictureUrl;
    /**
     * 简介
     */
    private String introduction;
    /**
     * The phone number as text. Combining it with the extension in turn is left to the caller.
     */
    private String phone;
    /**
     * 400 电话的分机号
     */
    private String turn;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPhone() {
        return phone;
    }

    public String getTurn() {
        return turn;
    }
}
