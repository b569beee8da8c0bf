/*
 * Describes one estate in a list and adds city, price, developer, id, name, region and room count
 * to the base QFLouPan. Its Gson names let price, id and name each be read from either of two JSON
 * keys.
 */
package com.valtavan.baselibrary.model.garden;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.QFLouPan;

/**
 * 楼盘列表的bean
 */
public class GardenOfListItemBean extends QFLouPan {
    private static final long serialVersionUID = -4563319102583384385L;

    private String city; // 目前楼盘所处城市id
    private String cityName; // 目前楼盘所处城市名

    /**
     * Gson fills this from either currentPrice or currentMonthPrice and writes it out as
     * currentPrice.
     */
    @SerializedName(value = "currentPrice", alternate = "currentMonthPrice")
    private String currentPrice;

    private String developer;
    /**
     * Public as well as exposed by getId, so code may bypass the getter; Gson reads it from id or
     * gardenId.
     */
    @SerializedName(value = "id", alternate = "gardenId")
    public String id;
    @SerializedName(value = "name", alternate = "gardenName")
    public String name;
    private Region region;
    private String roomCount;

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Region getRegion() {
        return region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Lists only the fields declared here, not those inherited from QFLouPan.
     */
    @Override
    public String toString() {
        return "GardenOfListItemBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", developer='" + developer + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", roomCount='" + roomCount + '\'' +
                ", region=" + region +
                ", city='" + city + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
