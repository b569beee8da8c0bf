/*
 * Describes an agent for the find-house map: identity, phone with extension, portrait, and a map
 * position as two doubles.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

/**
 * 找房经纪人：an agent shown on the find-house map, where he is and how to reach him.
 */
public class QFFindHouseAgentEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String phone;
    /**
     * The 400 extension to dial after the hot-line number.
     */
    private String cornet400;
    private String pictureUrl;
    /**
     * Latitude and longitude are primitives, so an absent value reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getCornet400() {
        return cornet400;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
