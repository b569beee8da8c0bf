/*
 * Serializable record of one search result. Values come in through setters and go out unchanged
 * through getters, with two exceptions: getLatLng parses the stored latitude and longitude text
 * into a map position on each call, and toString returns the keyword, so the entry shows by its
 * keyword wherever its string form is used.
 */
package com.valtavan.baselibrary.model.search;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * One search suggestion / history entry: what was found (type is a SearchTypeEnum name, e.g. a
 * garden, an area or a school), its id, the keyword shown, pinyin, alias, address, city and position.
 */
public class SearchDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private String keyword;
    private String fullPinyin;
    private String alias;
    private String address;
    private String content;
    private String city;
    /**
     * roomTotal, gardenCount and saleRoomCount are Strings, so they are not checked as numbers and
     * must be parsed before counting or comparing.
     */
    private String roomTotal;
    private String gardenCount;
    private String saleRoomCount;
    /**
     * Coordinates are stored as text and are turned into numbers only by getLatLng.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRoomTotal() {
        return roomTotal;
    }

    public void setRoomTotal(String roomTotal) {
        this.roomTotal = roomTotal;
    }

    public String getGardenCount() {
        return gardenCount;
    }

    public void setGardenCount(String gardenCount) {
        this.gardenCount = gardenCount;
    }

    public String getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(String saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /** The position, or null when latitude or longitude is missing or not a number. */
    public LatLng getLatLng() {
        try {
            // latitude comes first, matching the LatLng constructor order; swapping the two would
            // place the point wrongly. With latitude "39.90" and longitude "116.40" this gives
            // LatLng(39.90, 116.40). A null value throws NullPointerException and text such as
            // "n/a" throws NumberFormatException, and both are caught below.
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Returns null when keyword has not been set.
        return keyword;
    }
}
