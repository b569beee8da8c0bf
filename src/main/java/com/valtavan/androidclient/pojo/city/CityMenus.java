package com.valtavan.androidclient.pojo.city;

import java.io.Serializable;

/**
 * A home menu of a city: its key ("sale", "newhouse", "rent", "office", ...) and the text shown.
 */
public class CityMenus implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String desc;

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
