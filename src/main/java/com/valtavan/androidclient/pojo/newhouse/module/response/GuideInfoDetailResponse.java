/*
 * Read-only detail of one guide article. The getters return raw values, and any of them may be
 * null if it was not filled.
 */
package com.valtavan.androidclient.pojo.newhouse.module.response;

import com.valtavan.androidclient.pojo.newhouse.module.model.NewHouse;

import java.io.Serializable;

/**
 * 新房导购资讯详情：标题、发布日期、正文（HTML）和资讯所讲的楼盘。
 */
public class GuideInfoDetailResponse implements Serializable {

    private String title;
    private String publishDate;
    /**
     * The HTML body is held as a single string, and nothing here parses or checks it.
     */
    private String content;
    /**
     * Renaming this field can change the key that a reflection-based deserializer maps onto it.
     */
    private NewHouse newhouse;

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }

    public NewHouse getNewhouse() {
        return newhouse;
    }
}
