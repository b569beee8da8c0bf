/*
 * Serializable pairing of a rootId with a picture string, each read and written through a plain
 * getter and setter.
 */
package com.valtavan.baselibrary.model.feedback;

import java.io.Serializable;

public class PictureBean implements Serializable {

    private String rootId;
    private String picture;

    public String getRootId ( ) {
        return rootId;
    }

    public void setRootId ( String rootId ) {
        this.rootId = rootId;
    }

    public String getPicture ( ) {
        return picture;
    }

    public void setPicture ( String picture ) {
        this.picture = picture;
    }
}
