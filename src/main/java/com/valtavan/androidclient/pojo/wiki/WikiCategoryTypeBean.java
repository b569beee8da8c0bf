/*
 * Serializable wrapper around one list of WikiCategoryBean; the list is null until set, and the
 * getter returns the stored reference itself.
 */
package com.valtavan.androidclient.pojo.wiki;

import java.io.Serializable;
import java.util.List;

public class WikiCategoryTypeBean implements Serializable{
    private List<WikiCategoryBean> wikiCategories;

    public List<WikiCategoryBean> getWikiCategories() {
        return wikiCategories;
    }

    public void setWikiCategories(List<WikiCategoryBean> wikiCategories) {
        this.wikiCategories = wikiCategories;
    }
}
