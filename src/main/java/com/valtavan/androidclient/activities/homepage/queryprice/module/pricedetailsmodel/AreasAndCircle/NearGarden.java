/*
 * Read-only bean for a nearby estate; unset fields read null or 0.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle;

import java.io.Serializable;

/**
 * 附近的一个小区：名称、首图、位置、均价（元/㎡）和环比涨跌（%）。
 */
public class NearGarden implements Serializable {
    private String id;
    private String name;
    private String indexPictureUrl;
    /**
     * Coordinates are strings, so callers parse them before any numeric use.
     */
    private String latitude;
    private String longitude;
    private double price;
    /**
     * A float, unlike the double price; an unset change reads 0.0.
     */
    private float priceUpDown;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getPrice() {
        return price;
    }

    public float getPriceUpDown() {
        return priceUpDown;
    }
}
