/*
 * A mutable reply payload holding a name, a phone number, a user id and an int state. Every field
 * starts null or 0 and is filled by the setters or by deserialization.
 */
package com.valtavan.androidclient.qchat.entity;

import java.io.Serializable;

/**
 * 请求电话的回复消息（type 6）：用户名称、电话、用户ID、同意与否的状态。
 */
public class ReplyPhoneMessage implements Serializable {

    private String name;
    private String phone;
    private String userId;
    /**
     * A primitive int, so an unset state reads 0 and cannot be told apart from a real 0.
     */
    private int state;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
