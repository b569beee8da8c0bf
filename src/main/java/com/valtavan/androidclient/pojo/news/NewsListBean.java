/*
 * Holds one row of a news list, which is either an ad or a normal article, plus article fields
 * that are also reused for detail and recommendation data. Through MultiItemEntity, a multi-type
 * list adapter asks getItemType which kind each row is. itemType therefore has to hold ADV_LIST or
 * NORMAL_LIST before the row is shown. The other fields are plain values with getters and setters
 * and no checks, and onlyAd is stored apart from itemType, so setting one does not change the
 * other.
 */
package com.valtavan.androidclient.pojo.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements MultiItemEntity,Serializable {

    private NewsListAdvBean ad;
    private String createTime;
    private String indexPictureUrl;
    private String infoID;
    private boolean onlyAd;
    private String title;
    private List<NewsLabelsBean> infoLabels;
    private String infoTypeEnum;
    private String content;
    private String wapShareURL;
    private String infoLead;
    private String infoSource;
    /**
     * These are the two row kinds the adapter can tell apart; any other itemType value matches
     * neither.
     */
    public static final int ADV_LIST = 1;
    public static final int NORMAL_LIST = 2;
    private int itemType;

    /**
     * This is the only constructor, so every instance built in code chooses its row kind up front.
     * An instance made without running it, as by field-level deserialization, keeps the default
     * itemType of 0 until setItemType is called.
     */
    public NewsListBean(int itemType) {
        this.itemType = itemType;
    }

    public NewsListAdvBean getAd() {
        return ad;
    }

    public void setAd(NewsListAdvBean ad) {
        this.ad = ad;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public String getInfoID() {
        return infoID;
    }

    public void setInfoID(String infoID) {
        this.infoID = infoID;
    }

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public void setOnlyAd(boolean onlyAd) {
        this.onlyAd = onlyAd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<NewsLabelsBean> getInfoLabels() {
        return infoLabels;
    }

    public void setInfoLabels(List<NewsLabelsBean> infoLabels) {
        this.infoLabels = infoLabels;
    }

    public String getInfoTypeEnum() {
        return infoTypeEnum;
    }

    public void setInfoTypeEnum(String infoTypeEnum) {
        this.infoTypeEnum = infoTypeEnum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWapShareURL() {
        return wapShareURL;
    }

    public void setWapShareURL(String wapShareURL) {
        this.wapShareURL = wapShareURL;
    }

    public String getInfoLead() {
        return infoLead;
    }

    public void setInfoLead(String infoLead) {
        this.infoLead = infoLead;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter reads this for each row: a bean built with new
     * NewsListBean(NewsListBean.ADV_LIST) returns 1, the ad row kind.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
