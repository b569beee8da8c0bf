/*
 * Three category levels, each holding a mutable id and urlChars; enum constants are singletons, so
 * a value set through a setter is seen by every user of that constant.
 */
package com.valtavan.androidclient.pojo.wiki;

public enum CategoryLevelEnum {
    FIRSTCATEGORY,
    SECONDCATEGORY,
    THIRDCATEGORY;

    private String id;
    private String urlChars;

    public String getId() {
        return id;
    }

    public String getUrlChars() {
        return urlChars;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrlChars(String urlChars) {
        this.urlChars = urlChars;
    }
}
