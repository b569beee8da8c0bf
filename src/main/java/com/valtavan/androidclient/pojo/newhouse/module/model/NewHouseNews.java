/*
 * Read-only carrier for one guide article. Each getter returns the stored value unchanged, so any
 * of them may be null when that field was not filled.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import java.io.Serializable;

/**
 * 新房导购资讯: one guide article of the new-house guide list (title, publish date, list image);
 * its id opens the article's detail page. Filled by deserialization.
 */
public class NewHouseNews implements Serializable {

    private String id;
    private String title;
    /**
     * The publish date is kept as text and is never parsed, so any date formatting is up to the
     * caller.
     */
    private String publishDate;
    private String appIndexImage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getAppIndexImage() {
        return appIndexImage;
    }
}
