/*
 * Holds a push message's custom payload: business type, city, content, target id, title, type and
 * user id.
 */
package com.valtavan.androidclient.pojo;

/**
 * With private fields, no setters and only the default constructor, these values can only be
 * filled reflectively, such as by a JSON mapper.
 */
public class ValtaVanJpushCustomBean {

    private String bizType;
    private String city;
    private String content;
    private String targetId;
    private String title;
    private String type;
    private String userId;

    public String getBizType() {
        return bizType;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
