/*
 * Stores an id, a title, a publish date and two image strings, exposing them only through getters
 * and setters. The publish date is a plain string, so no date parsing, checking or ordering
 * happens in this class.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import java.io.Serializable;

public class Guide implements Serializable {
    public String getAppIndexImage() {
        return appIndexImage;
    }

    public String getId() {
        return id;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAppIndexImage(String appIndexImage) {
        this.appIndexImage = appIndexImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The fields are declared after the accessors, and this declaration order is the order
     * toString prints them in.
     */
    private String appIndexImage;
    private String id;
    private String indexImage;
    private String publishDate;
    private String title;

    /**
     * Each value is quoted, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "Guide{" +
                "appIndexImage='" + appIndexImage + '\'' +
                ", id='" + id + '\'' +
                ", indexImage='" + indexImage + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
