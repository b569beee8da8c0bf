/*
 * Garden model on top of QFLouPan: getOnlyId, getQFLat and getQFLng supply QFLouPan with this
 * garden's id and coordinates. Gson @SerializedName alternates let one class parse responses keyed
 * either as id, name and currentPrice or as gardenId, gardenName and currentMonthPrice.
 * getAreaStrForList turns a Region into the text shown in lists.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.Region;

public class GardenBase extends QFLouPan {

    private static final long serialVersionUID = -4563319102583384385L;
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Gson reads "id", or "gardenId" when that key is used instead; if both keys appear, Gson
     * keeps the one it reads last.
     */
    @SerializedName(value = "id", alternate = "gardenId")
    public String id;

    public String latitude;

    public String longitude;

    @SerializedName(value = "name", alternate = "gardenName")
    public String name;
    private String developer;

    /**
     * The identity QFLouPan works with; it is the same value as getId.
     */
    @Override
    public String getOnlyId() {

        return id;
    }

    public String getId() {
        return id;
    }

    /**
     * Latitude and longitude stay the unparsed strings received.
     */
    @Override
    public String getQFLat() {
        return getLatitude();
    }

    @Override
    public String getQFLng() {
        return getLongitude();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    private String propertyCompany;

    public String getPropertyCompany() {
        return propertyCompany;
    }

    @SerializedName(value = "currentPrice", alternate = "currentMonthPrice")
    private String currentPrice;

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Returns null for a null region, "" when the region's name is empty, and otherwise the name
     * itself. The catch prints any exception from Region and returns sub, which is still null if
     * the failure came before the assignment.
     */
    public String getAreaStrForList(Region region) {
        String sub = null;
        try {
            if (region != null) {
                StringBuilder result = new StringBuilder();
                // 地区名
                if (!TextUtils.isEmpty(region.getName())) {
                    result.append(region.getName());

                }
                sub = result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sub;
    }
}
