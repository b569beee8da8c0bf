/*
 * A single-field payload whose name starts null and is set through setName or by deserialization.
 */
package com.valtavan.androidclient.qchat.entity;

import java.io.Serializable;

/**
 * 请求电话消息（type 5）：经纪人请求用户的电话，name 为请求方名称。
 */
public class RequestPhoneMessage implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
