/*
 * Holds one recommended entry as a serializable set of values with getters and setters: ad data,
 * creation time, picture, id, title, the onlyAd flag and labels. Nothing is checked or derived, so
 * any reference field may be null.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;
import java.util.List;

public class RecommendInfoListBean implements Serializable{

    /**
     * The ad is stored as a plain String here, unlike the NewsListAdvBean object that NewsListBean
     * keeps under the same name.
     */
    private String ad;

    private String createTime;
    private String indexPictureUrl;
    private String infoID;
    private boolean onlyAd;
    private String title;
    /**
     * Labels use the InfoLabels type rather than the NewsLabelsBean type that NewsListBean uses.
     */
    private List<InfoLabels> infoLabels;

    public List<InfoLabels> getInfoLabels() {
        return infoLabels;
    }

    public void setInfoLabels(List<InfoLabels> infoLabels) {
        this.infoLabels = infoLabels;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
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


}
