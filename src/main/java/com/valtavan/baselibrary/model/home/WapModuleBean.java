/*
 * Describes one web module with a title, a description and a WapModuleTypeEnum kind, plus its
 * share data: share title, picture and link. Fields are plain nullable values with matching
 * getters and setters.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class WapModuleBean implements Serializable {

    private String desc;
    private String picture;//分享图片

    public String getDesc() {
        return desc;
    }

    public String getPicture() {
        return picture;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTitle() {
        return title;
    }

    public WapModuleTypeEnum getType() {
        return type;
    }

    public String getWapShareURL() {
        return wapShareURL;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(WapModuleTypeEnum type) {
        this.type = type;
    }

    public void setWapShareURL(String wapShareURL) {
        this.wapShareURL = wapShareURL;
    }

    /**
     * These fields sit below the accessors that use them. Java resolves fields by name within the
     * class, so moving them changes nothing.
     */
    private String shareTitle;//分享标题
    private String title;//标题
    private WapModuleTypeEnum type;//模块类型
    private String wapShareURL;//分享链接
}
