/*
 * Holds one banner record as plain fields with getters and setters and no logic of its own, so
 * every value, including effectTime and expiredTime, is kept exactly as set and is never parsed,
 * validated or compared here. Alongside the single pictureUrl string, it can carry a list of
 * PictureUrl entries and a list of ParamContentBean items. Because the class is Serializable, Java
 * serialization writes both lists with their elements. Every element must then be serializable
 * too, or writing fails with NotSerializableException.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class Banner implements Serializable{
    private String adJumpEnum;
    private String effectTime;
    private String expiredTime;
    private String id;
    private String params;
    private String pictureUrl;
    private String title;
    private String url;
    /**
     * The getter returns this same list object rather than a copy, so changes a caller makes to it
     * show up in this banner. The field stays null until a setter fills it.
     */
    private ArrayList<ParamContentBean> paramContentList;
    private ArrayList<PictureUrl> pictureUrlList;

    private String entityId;

    public String getAdJumpEnum() {
        return adJumpEnum;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ParamContentBean> getParamContentList() {
        return paramContentList;
    }

    public String getParams() {
        return params;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public ArrayList<PictureUrl> getPictureUrlList() {
        return pictureUrlList;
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

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParamContentList(ArrayList<ParamContentBean> paramContentList) {
        this.paramContentList = paramContentList;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureUrlList(ArrayList<PictureUrl> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a debug string of all eleven fields. String fields are wrapped in quotes, so an unset
     * one prints as title='null', and the two lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "adJumpEnum='" + adJumpEnum + '\'' +
                ", effectTime='" + effectTime + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", id='" + id + '\'' +
                ", params='" + params + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", paramContentList=" + paramContentList +
                ", pictureUrlList=" + pictureUrlList +
                ", entityId='" + entityId + '\'' +
                '}';
    }
}
