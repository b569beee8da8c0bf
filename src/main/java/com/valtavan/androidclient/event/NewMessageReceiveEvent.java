/*
 * Event describing a newly arrived message by the other party's id and that party's latest message
 * text; both can be given at construction or set afterwards.
 */
package com.valtavan.androidclient.event;

/**
 * 新消息到达事件
 */
public class NewMessageReceiveEvent {
    private String receiverId;// 对方id

    public String getReceiverId() {
        return receiverId;
    }

    public String getRecentMessage() {
        return recentMessage;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setRecentMessage(String recentMessage) {
        this.recentMessage = recentMessage;
    }

    private String recentMessage;// 对方最新的一条消息

    /**
     * Leaves both fields null until the setters are called.
     */
    public NewMessageReceiveEvent() {

    }

    public NewMessageReceiveEvent(String receiverId, String recentMessage) {
        this.receiverId = receiverId;
        this.recentMessage = recentMessage;
    }
}
