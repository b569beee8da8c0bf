/*
 * Holds the reply for one news detail screen: the article itself as a NewsListBean, a list of
 * recommended NewsListBeans, and page-level values such as title, lead, index picture, web share
 * URLs and the allowed share channels. The class is Serializable and only carries values, with
 * nothing checked or derived here.
 */
package com.valtavan.androidclient.pojo.news;

import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.io.Serializable;
import java.util.List;

public class NewsDetailResponse implements Serializable {
    private String indexPictureUrl;
    private String infoLead;
    private String title;
    private String wapShareURL;
    private String wapUrlForApp;
    private List<ShareTypeEnum> shareTypes;
    /** The article (content, source, labels ...) and the articles recommended under it. */
    private NewsListBean info;
    /**
     * Recommended articles use the same NewsListBean type as list rows. info and recommendInfo
     * have getters but no setters, so only reflection or deserialization can fill them.
     */
    private List<NewsListBean> recommendInfo;

    public NewsListBean getInfo() {
        return info;
    }

    public List<NewsListBean> getRecommendInfo() {
        return recommendInfo;
    }

    public String getWapUrlForApp() {
        return wapUrlForApp;
    }

    public void setWapUrlForApp(String wapUrlForApp) {
        this.wapUrlForApp = wapUrlForApp;
    }

    public String getInfoLead() {
        return infoLead;
    }

    public void setInfoLead(String infoLead) {
        this.infoLead = infoLead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWapShareURL() {
        return wapShareURL;
    }

    public void setWapShareURL(String wapShareURL) {
        this.wapShareURL = wapShareURL;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public List<ShareTypeEnum> getShareTypes() {
        return shareTypes;
    }

    public void setShareTypes(List<ShareTypeEnum> shareTypes) {
        this.shareTypes = shareTypes;
    }
}
