/*
 * Places one nearby garden on the home map. The coordinates are doubles, and the price is text.
 */
package com.valtavan.androidclient.pojo.home;

import java.io.Serializable;

/**
 * 首页地图上显示的附近小区
 */
public class HomeMapNearGardensBean implements Serializable {

    private String id;
    private String name;
    /**
     * The latitude and longitude default to 0.0 when absent. Since 0.0 is a real point, it cannot
     * be used to mark a missing position.
     */
    private double latitude;
    private double longitude;
    /**
     * 小区均价
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPrice() {
        return price;
    }
}
