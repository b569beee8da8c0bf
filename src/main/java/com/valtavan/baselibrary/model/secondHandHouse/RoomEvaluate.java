/*
 * Serializable pair of a title and content. The no-argument constructor leaves both null, and the
 * two-argument one sets them in title, content order.
 */
package com.valtavan.baselibrary.model.secondHandHouse;

/** One line of a house evaluation: title and content. */
public class RoomEvaluate implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;

    /**
     * Leaves title and content null, so display code must allow for missing text until the setters
     * run.
     */
    public RoomEvaluate() {
    }

    public RoomEvaluate(String title, String content) {
        this.title = title;
        this.content = content;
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

}
