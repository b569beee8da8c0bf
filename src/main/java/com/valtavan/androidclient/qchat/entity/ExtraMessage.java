/*
 * Serializable holder for a single int, requestPhoneState, read and written through plain
 * accessors; a new instance holds 0.
 */
package com.valtavan.androidclient.qchat.entity;

import java.io.Serializable;

/**
 * 向Android推送，添加额外属性
 */

public class ExtraMessage implements Serializable{

    private int requestPhoneState;

    public int getRequestPhoneState() {
        return requestPhoneState;
    }

    public void setRequestPhoneState(int requestPhoneState) {
        this.requestPhoneState = requestPhoneState;
    }
}
