/*
 * Serializable data holder for one menu entry. Each field is stored and returned unchanged through
 * its getter and setter pair, with no defaults, checks or derived values, so any field the source
 * leaves out stays null.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

/** One entry of a city's home menu: its key (a HomeMenuEnum name), the texts, picture and target url. */
public class Menu implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances written by Java serialization readable after fields
     * are added, since the default id is computed from the class shape and would change.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * key is held as a plain String and nothing here checks it against an enum, so unknown or null
     * keys pass through unchanged.
     */
    private String key;
    private String name;
    private String title;
    private String desc;
    private String subTitle;
    private String picture;
    private String url;
    private String contentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
