package com.valtavan.androidclient.pojo;

import java.io.Serializable;

/**
 * 楼盘动态：a news item of a new-house project.
 */
public class NewHouseDynamicBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String publishDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
