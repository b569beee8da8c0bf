/*
 * Read-only holder for an id and a url: getters, no setters, no constructor.
 */
package com.valtavan.androidclient.pojo.home;

public class HongKongTipModel {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
