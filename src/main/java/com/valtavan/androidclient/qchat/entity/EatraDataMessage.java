/*
 * Holds the extra fields of an offline push message as a Serializable bean with plain getters and
 * setters. The nested Alert type carries the title, body and subtitle text. Because Alert is
 * private, code outside this class cannot name that type and can handle it only through getAlert
 * and setAlert.
 */
package com.valtavan.androidclient.qchat.entity;

import java.io.Serializable;

/**
 * 苹果离线推送Extra数据拓展消息类型
 */
public class EatraDataMessage implements Serializable {

    private Alert alert;
    private String badge;
    /**
     * mutableContent is the only numeric field and defaults to 0, while all the other fields
     * default to null.
     */
    private int mutableContent;
    private String plantformType;
    private String rcType;
    private String receiverId;
    private String senderId;
    private String sound;

    public Alert getAlert() {
        return alert;
    }

    public String getBadge() {
        return badge;
    }

    public int getMutableContent() {
        return mutableContent;
    }

    public String getPlantformType() {
        return plantformType;
    }

    public String getRcType() {
        return rcType;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSound() {
        return sound;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setMutableContent(int mutableContent) {
        this.mutableContent = mutableContent;
    }

    /**
     * The parameter is spelled plantFormType but is stored in the plantformType field, whose
     * getter and setter names follow the field.
     */
    public void setPlantformType(String plantFormType) {
        this.plantformType = plantFormType;
    }

    public void setRcType(String rcType) {
        this.rcType = rcType;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    /**
     * An inner, non-static class, so it keeps a reference to the outer message; like the outer
     * class it implements Serializable, so a message with a non-null alert can be serialized.
     */
    private class Alert implements Serializable {
        private String title;
        private String body;
        private String subtitle;
    }

}
