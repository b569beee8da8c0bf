/*
 * Holds one home page wiki entry as four plain strings with getters and setters; nothing is
 * validated, so unset fields stay null.
 */
package com.valtavan.baselibrary.model.wiki;

/** A wiki entry on the home page: name, picture and link. */
public class HomeBaike implements java.io.Serializable {
    /**
     * Fixed at 1, so serialized copies keep loading after compatible field changes as long as this
     * value is left alone.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String picture;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
