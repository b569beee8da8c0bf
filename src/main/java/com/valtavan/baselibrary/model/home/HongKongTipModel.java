/*
 * A read-only id and url pair; no constructor or setter here assigns either field.
 */
package com.valtavan.baselibrary.model.home;

public class HongKongTipModel {

    private String id;
    private String url;

    public String getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }
}
