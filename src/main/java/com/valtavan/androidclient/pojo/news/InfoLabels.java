/*
 * A label with an id and a name. toString returns just the name, so anything that calls toString
 * shows the label as its text.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;

/**
 * 推荐资讯的标签
 */
public class InfoLabels implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns null when the name was never filled.
        return name;
    }
}
