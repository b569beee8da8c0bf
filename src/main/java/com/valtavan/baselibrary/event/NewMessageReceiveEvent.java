/*
 * Carries a sender id and message content, either given together to the two-argument constructor
 * or filled in later through the setters.
 */
package com.valtavan.baselibrary.event;

/**
 * 新消息广播通知
 */

public class NewMessageReceiveEvent {

    private String senderId;
    private String content;

    /**
     * Leaves both fields null until the setters run.
     */
    public NewMessageReceiveEvent() {
    }

    public String getSenderId() {
        return senderId;
    }

    public String getContent() {
        return content;
    }

    public NewMessageReceiveEvent(String senderId, String content) {
        this.senderId = senderId;
        this.content = content;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
