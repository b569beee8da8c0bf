/*
 * Describes one home menu of a city with three read-only strings. The url matters for a page menu,
 * while other menus are told apart by key.
 */
package com.valtavan.androidclient.pojo.city;

import java.io.Serializable;

/**
 * A home menu of a city: its key ("sale", "newhouse", "rent", "office", ...), the text shown and,
 * for a page menu (CALCULATOR), its url.
 */
public class CityMenus implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String desc;
    private String url;

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
