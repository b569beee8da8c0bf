/*
 * Base garden (楼盘) model over QFLouPan. It adds id, name, coordinates, city, developer, property
 * company and current price. Gson's @SerializedName lets id, name and current price be read from
 * either of two JSON keys. The overridden getOnlyId, getQFLat and getQFLng route the superclass's
 * identity and location hooks to these fields. getAreaStrForList turns a region into display text.
 */
package com.valtavan.androidclient.pojo.garden;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.QFLouPan;

/**
 *
 * 楼盘基类
 *
 *
 */
public class GardenBase extends QFLouPan {
    private static final long serialVersionUID = -4563319102583384385L;

    private String cityName;

    /**
     * Gson reads this from "id" or "gardenId" and writes it as "id". The same field backs both
     * getId and getOnlyId.
     */
    @SerializedName(value = "id", alternate = {"gardenId"})
    public String id;
    public String latitude;
    public String longitude;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getOnlyId() {
        return id;
    }

    public String getId() {
        return id;
    }

    /**
     * Goes through getLatitude rather than the field, so a subclass overriding getLatitude changes
     * this value too; getQFLng does the same with getLongitude.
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

    /**
     * Read from "name" or "gardenName" and written as "name".
     */
    @SerializedName(value = "name", alternate = {"gardenName"})
    public String name;

    /**
     * 开发商
     */
    private String developer;

    /**
     * 物业公司
     */
    private String propertyCompany;

    /**
     * Read from "currentPrice" or "currentMonthPrice" and written as "currentPrice".
     */
    @SerializedName(value = "currentPrice", alternate = {"currentMonthPrice"})
    private String currentPrice;

    public String getName() {
        return name;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * 返回区域名称，区域为空时返回 null
     */
    public String getAreaStrForList(Region parentRegion) {
        // Stays null when the region is missing or when an exception is thrown before toString. A
        // region with an empty name gives "", and a region named "浦东" gives "浦东".
        String areaStr = null;
        if (parentRegion == null) {
            return areaStr;
        }
        try {
            StringBuilder sf = new StringBuilder();
            if (!TextUtils.isEmpty(parentRegion.getName())) {
                sf.append(parentRegion.getName());
            }
            areaStr = sf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areaStr;
    }

}
