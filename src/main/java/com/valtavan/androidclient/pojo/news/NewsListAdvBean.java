/*
 * A read-only ad entry, except that a setter can replace the title. The picture and the click
 * address are returned as stored.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;

/**
 * 资讯列表中的广告
 */
public class NewsListAdvBean implements Serializable {

    private String id;
    private String title;
    /**
     * The picture address shown for the ad, which is null if it was not filled.
     */
    private String pictureUrl;
    /**
     * 点击广告打开的地址
     */
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUrl() {
        return url;
    }
}
