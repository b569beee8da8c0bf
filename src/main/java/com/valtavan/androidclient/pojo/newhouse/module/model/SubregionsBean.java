/*
 * A mutable area or station entry for the region filter. Setters let callers build or adjust
 * entries, and the coordinates are plain doubles. toString prints only the pinyin, id and name,
 * for logging.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import java.io.Serializable;

/**
 * 区域筛选中的片区（或地铁站）
 */
public class SubregionsBean implements Serializable {

    /**
     * fullPinyin : gongyuan
     * id : 54bd7492e4b04f77eecfd200
     * latitude : 22.544995
     * longitude : 113.936134
     * name : 公园
     */
    private String fullPinyin;
    private String id;
    /**
     * Both coordinates default to 0.0 when unset, so an unset value cannot be told apart from a
     * real zero.
     */
    private double latitude;
    private double longitude;
    private String name;
    /**
     * 新房详情页使用：是否有房源
     */
    private boolean hasRoom;

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * False when it was never set, because the field is a primitive boolean.
     */
    public boolean isHasRoom() {
        return hasRoom;
    }

    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }

    @Override
    public String toString() {
        // Latitude, longitude and hasRoom are left out of the text, and a null field prints as
        // null.
        return "SubregionsBean{" +
                "fullPinyin='" + fullPinyin + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
