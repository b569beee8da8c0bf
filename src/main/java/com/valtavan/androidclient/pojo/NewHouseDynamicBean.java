/*
 * Carries one news item of a new-house project as read-only data. Having no setters, its fields
 * hold only what deserialization put there, and any field the answer lacks stays null.
 */
package com.valtavan.androidclient.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘动态：a news item of a new-house project.
 */
public class NewHouseDynamicBean implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable as long as the field set stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String content;
    private String publishDate;
    /** Picture URLs of the news item (sent with the full item, not in the list). */
    private List<String> pictures;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * This may be null. The list is returned as held, so any change a caller makes to it shows in
     * this bean.
     */
    public List<String> getPictures() {
        return pictures;
    }
}
