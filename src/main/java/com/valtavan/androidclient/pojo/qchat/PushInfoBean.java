/*
 * Describes one push entry as a serializable value: an id, an unread count, a creation time, a
 * title, a room type and a message, each set and read through plain accessors. Three public string
 * constants are declared for callers to compare against; nothing in this class reads them.
 */
package com.valtavan.androidclient.pojo.qchat;

import java.io.Serializable;

public class PushInfoBean implements Serializable {

    public static final String PUSHTYPE_NEWHOUSE = "NEWHOUSE";
    public static final String PUSHTYPE_SALE = "SALE";
    public static final String PUSHTYPE_SERVER = "SERVER";

    private String pushId;
    /**
     * Primitive int, so it is 0 until set rather than null.
     */
    private int unCount;
    private String createTime;
    private String title;
    private String roomType;
    private String msg;

    public String getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getPushId() {
        return pushId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getTitle() {
        return title;
    }

    public int getUnCount() {
        return unCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnCount(int unCount) {
        this.unCount = unCount;
    }

    /**
     * Builds a debug string from every field except msg; null string fields print as the text null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "PushInfoBean{" +
                "pushId='" + pushId + '\'' +
                ", unCount=" + unCount +
                ", createTime='" + createTime + '\'' +
                ", title='" + title + '\'' +
                ", roomType='" + roomType + '\'' +
                '}';
    }
}
