/*
 * Holds one conversation row for display as a plain bean with a getter and setter for every field.
 * The time and unread count are text, while type is a number.
 */
package com.valtavan.qfangmobile.im.entity;

import java.io.Serializable;

/**
 * 会话列表的一项：会话（对方）ID、联系人名称、经纪人ID、头像、数据源（城市）、最近时间、未读数、最近一条消息预览。
 */
public class IMConversation implements Serializable {

    private String id;
    private String contact;
    private String userid;
    private String picurl;
    private String dataSource;
    /**
     * The most recent time as text, in whatever form the code filling it uses.
     */
    private String dateCreated;
    /**
     * The unread count is text, so parse it before arithmetic and treat null or empty as its own
     * case.
     */
    private String unReadNum;
    private String recentMessage;
    /**
     * Primitive, so an unset type reads as 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getRecentMessage() {
        return recentMessage;
    }

    public void setRecentMessage(String recentMessage) {
        this.recentMessage = recentMessage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
