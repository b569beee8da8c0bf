/*
 * A label whose id can only be read and whose name can also be changed. toString yields the name,
 * so the label displays as its text.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;

/**
 * 资讯的标签
 */
public class NewsLabelsBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Null when the name is unset.
        return name;
    }
}
