/*
 * Serializable pair of a title and a description. The no-argument constructor leaves both null,
 * and the two-argument one sets them in title, desc order.
 */
package com.valtavan.baselibrary.model.school;

/** A way of entering a school: title and description. */
public class EntranceWayModel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String desc;

    public EntranceWayModel() {
    }

    public EntranceWayModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
