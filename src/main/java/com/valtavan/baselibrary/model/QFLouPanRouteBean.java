/*
 * Carries a housing estate's name, price and coordinates as strings, and converts the coordinates
 * to a Baidu map LatLng on demand.
 */
package com.valtavan.baselibrary.model;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class QFLouPanRouteBean implements Serializable {

    private String longitude;
    private String latitude;
    private String loupanName;
    private String loupanPrice;

    /**
     * Parses on every call and returns a new LatLng, latitude first; for example latitude "31.2"
     * and longitude "121.5" give LatLng(31.2, 121.5). A null string throws NullPointerException
     * and non-numeric text throws NumberFormatException.
     */
    public LatLng getGardenLatLng() {
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }


    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLoupanName() {
        return loupanName;
    }

    public String getLoupanPrice() {
        return loupanPrice;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLoupanName(String loupanName) {
        this.loupanName = loupanName;
    }

    public void setLoupanPrice(String loupanPrice) {
        this.loupanPrice = loupanPrice;
    }
}
