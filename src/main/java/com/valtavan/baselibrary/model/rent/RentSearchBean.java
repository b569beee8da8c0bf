/*
 * Serializable holder for a searched place; every field is a String with a getter and a setter.
 */
package com.valtavan.baselibrary.model.rent;

/** A place searched for commuting (name, address content, "lat,lng" location, tag). */
public class RentSearchBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String content;
    /**
     * location is a single String that nothing here splits. Turning it into coordinates needs
     * parsing by the caller, and a missing or malformed value is not caught by this class.
     */
    private String location;
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
