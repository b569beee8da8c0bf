/*
 * Holds an article entry's title, author, introduction, image, id and publish date as strings.
 * Only introduction has a setter, so the other fields stay null unless something writes fields
 * directly, as a JSON mapper such as Gson does.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class GuideBean implements Serializable {

    private String introduction;
    private String author;
    private String appIndexImage;
    private String id;
    private String publishDate;
    private String title;

    public String getAppIndexImage() {
        return appIndexImage;
    }

    public String getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getTitle() {
        return title;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Leaves out introduction and author, so log output alone won't show them.
     */
    @Override
    public String toString() {
        return "GuideBean{" +
                "appIndexImage='" + appIndexImage + '\'' +
                ", id='" + id + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
