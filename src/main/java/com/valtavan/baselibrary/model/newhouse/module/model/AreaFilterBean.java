/*
 * Describes one node of an area or metro filter tree: a place with a name, pinyin, id and
 * coordinates. Its child nodes sit in three lists of the same type, and a separate list of
 * FilterBean entries holds nearby blocks. Gson alternate names let the same class read JSON that
 * uses different keys for one field. cityOrRegion and hasRoom carry extra state for each node.
 */
package com.valtavan.baselibrary.model.newhouse.module.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 区域过滤
 **/
public class AreaFilterBean implements Serializable {

    /**
     * Gson reads this field from the key fullPinyin or value and always writes it back as
     * fullPinyin.
     */
    @SerializedName(value = "fullPinyin", alternate ="value")
    private String fullPinyin;
    private String id;
    /**
     * Latitude and longitude are primitive doubles, so a node whose JSON lacks coordinates keeps
     * 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    @SerializedName(value = "name", alternate ="desc")
    private String name;
    /**
     * subregions, stations and midList all nest AreaFilterBean, so the tree can go to any depth;
     * each list is null when its key is absent.
     */
    private List<AreaFilterBean> subregions;
    /**
     * 地铁线上的站点
     */
    private List<AreaFilterBean> stations;
    /**
     * 部分区域下面可能包含多个板块
     */
    private List<AreaFilterBean> midList;
    
    /*
    * 周边板块
    * */
    private List<FilterBean> midNearList;
    
    private String cityOrRegion;

    /**
     * Read from businessId or internalID and written as businessId; with no setter, only
     * deserialization fills this field.
     */
    @SerializedName(value = "businessId",alternate = "internalID")
    private String internalID;

    public String getInternalID() {
        return internalID;
    }

    /**
     * A primitive boolean, so it reads false when the JSON omits it.
     */
    private boolean hasRoom;

    public String getCityOrRegion() {
        return cityOrRegion;
    }

    public boolean isHasRoom() {
        return hasRoom;
    }

    public void setCityOrRegion(String cityOrRegion) {
        this.cityOrRegion = cityOrRegion;
    }

    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }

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

    public List<AreaFilterBean> getSubregions() {
        return subregions;
    }

    public void setSubregions(List<AreaFilterBean> subregions) {
        this.subregions = subregions;
    }

    public List<AreaFilterBean> getStations() {
        return stations;
    }

    public void setStations(List<AreaFilterBean> stations) {
        this.stations = stations;
    }

    public List<AreaFilterBean> getMidList() {
        return midList;
    }

    public void setMidList(List<AreaFilterBean> midList) {
        this.midList = midList;
    }

    public void setMidNearList(List<FilterBean> midNearList){
        this.midNearList = midNearList;
    }

    public List<FilterBean> getMidNearList(){
        return midNearList;
    }

    @Override
    public String toString() {
        // Prints eight fields under the label ResultBean. Nested lists print each child through
        // this same method, so the output grows with the depth of the tree.
        return "ResultBean{" +
                "fullPinyin='" + fullPinyin + '\'' +
                ", id='" + id + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", subregions=" + subregions +
                ", stations=" + stations +
                ", midList=" + midList +
                '}';
    }
}
