/*
 * Wraps one JSON string as it is, and nothing here parses or checks it, so readers must decode the
 * data themselves.
 */
package com.valtavan.androidclient.qchat.entity;

import java.io.Serializable;

/**
 * VR语音带看消息（type 99）：data 为带看的JSON内容。
 */
public class VRCallMessage implements Serializable {

    private String data;

    /**
     * Leaves data null until it is set.
     */
    public VRCallMessage() {
    }

    public VRCallMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
