/*
 * A read-only recommendation slot. The getters return the stored name, picture address and link,
 * each null when it was not filled.
 */
package com.valtavan.androidclient.pojo.wiki;

/**
 * 百科推荐位：名称、图片和点开后的链接
 */
public class WikiRecommendsItemBean implements java.io.Serializable {
    private String id;
    private String name;
    private String picture;
    private String link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }
}
