/*
 * Serializable holder for a news item with getters and setters only. Every field is a String, so
 * the publish date is kept as text and is neither parsed nor checked here.
 */
package com.valtavan.baselibrary.model.newhouse;

/** A new-house news item: title, content and publish date. */
public class DynamicInfoBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String content;
    /**
     * Sorting by publishDate needs parsing first, because string order matches date order only
     * when every value uses the same fixed-width format.
     */
    private String publishDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

}
