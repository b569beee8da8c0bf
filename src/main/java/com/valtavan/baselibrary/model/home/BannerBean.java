/*
 * Holds one banner entry as plain string fields plus a list of parameter entries, each stored and
 * returned through its own getter and setter with no checks or defaults. Every field starts null
 * until set, so callers must handle null for any value the source leaves out. Because the class is
 * Serializable, Java serialization writes the whole bean, including the list and its
 * ParamContentBean elements.
 */
package com.valtavan.baselibrary.model.home;

import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerBean implements Serializable {

    private String id;
    private String entityId;
    private String title;
    private String pictureUrl;
    private String url;
    private String remark;
    private String adJumpEnum;
    /**
     * The getter and setter hand over this same list reference, so changes a caller makes to the
     * list show up in the bean.
     */
    private ArrayList<ParamContentBean> paramContentList;

    public String getAdJumpEnum() {
        return adJumpEnum;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ParamContentBean> getParamContentList() {
        return paramContentList;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAdJumpEnum(String adJumpEnum) {
        this.adJumpEnum = adJumpEnum;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParamContentList(ArrayList<ParamContentBean> paramContentList) {
        this.paramContentList = paramContentList;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Builds a debug string by concatenation; an unset field prints as the text null, and the
        // list prints inside quotes through its own toString.
        return "BannerBean{" +
                "adJumpEnum='" + adJumpEnum + '\'' +
                ", entityId='" + entityId + '\'' +
                ", id='" + id + '\'' +
                ", paramContentList='" + paramContentList + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
