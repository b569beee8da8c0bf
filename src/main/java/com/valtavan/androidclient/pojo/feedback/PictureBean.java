/*
 * Holds a picture string alongside a root id string; both start null and are stored and returned
 * unchanged by their accessors.
 */
package com.valtavan.androidclient.pojo.feedback;

import java.io.Serializable;

public class PictureBean implements Serializable {
    private String picture;
    private String rootId;

    public String getPicture() {
        return picture;
    }

    public String getRootId() {
        return rootId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }
}
