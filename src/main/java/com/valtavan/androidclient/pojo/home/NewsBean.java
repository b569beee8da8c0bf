/*
 * Keeps only the id and title of a headline. Both are read-only and null when absent, and the
 * item's body is not part of this bean.
 */
package com.valtavan.androidclient.pojo.home;

import java.io.Serializable;

/**
 * A news headline of the home page.
 */
public class NewsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
