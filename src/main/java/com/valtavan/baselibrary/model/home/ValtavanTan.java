/*
 * Carries one message item: its time, picture, title and click-through link, plus indexUrl, all as
 * plain strings set and read without validation. createTime is kept as text, so any ordering or
 * date handling is left to whoever reads it.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class ValtavanTan implements Serializable {
    private String createTime;//消息时间
    private String indexUrl;
    private String picture;//消息图片
    private String redirectUrl;//消息点击链接
    private String title;//消息标题

    public String getCreateTime() {
        return createTime;
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    public String getPicture() {
        return picture;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
