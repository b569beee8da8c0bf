/*
 * Carries one message string, passed to the one-argument constructor or set later through
 * setMessage; the empty constructor leaves it null.
 */
package com.valtavan.baselibrary.event;

/**
 * VR 发送消息和，处理统一，放在此
 */

public class VRCallMessageEvent {
    private String message;

    public VRCallMessageEvent() {
    }

    public String getMessage() {
        return message;
    }

    public VRCallMessageEvent(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
