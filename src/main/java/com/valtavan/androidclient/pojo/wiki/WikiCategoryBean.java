/*
 * A recursive category tree. Each node holds its own id, name and urlChars plus a list of child
 * nodes of the same type, so the depth is set by the data.
 */
package com.valtavan.androidclient.pojo.wiki;

import java.util.List;

/**
 * 百科分类：一级分类带它的子分类；urlChars 是分类在链接里的标识
 */
public class WikiCategoryBean implements java.io.Serializable {
    private String id;
    private String name;
    private String urlChars;
    /**
     * May be null, so code walking the tree must check it before descending. The setter stores the
     * given list itself.
     */
    private List<WikiCategoryBean> childCategorys;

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

    public String getUrlChars() {
        return urlChars;
    }

    public void setUrlChars(String urlChars) {
        this.urlChars = urlChars;
    }

    public List<WikiCategoryBean> getChildCategorys() {
        return childCategorys;
    }

    public void setChildCategorys(List<WikiCategoryBean> childCategorys) {
        this.childCategorys = childCategorys;
    }
}
