/*
 * Models one node of the area filter, such as a city or region, with its pinyin, id, coordinates,
 * display name and nested lists. Gson fills fullPinyin from either "fullPinyin" or "value", and
 * name from either "name" or "desc", so one bean reads two JSON shapes. midList holds
 * AreaFilterBean itself, so the tree can nest to any depth. midNearList instead holds FilterBean
 * entries. All state sits in plain fields behind getters and setters with no checks.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 区域筛选实体类
 */
public class AreaFilterBean implements Serializable {
    
    /**
     * region : 529fc0aae4b03deb629e5cb6
     * city : 5300
     */
    
    private String cityOrRegion;

    /**
     * fullPinyin : gongyuan
     * id : 54bd7492e4b04f77eecfd200
     * latitude : 22.544995
     * longitude : 113.936134
     * name : 公园
     * subregions
     * stations
     */
  
    @SerializedName(value = "fullPinyin", alternate = "value")
    private String fullPinyin;
    private String id;
    /**
     * Latitude and longitude stay 0.0 when the JSON omits them, since primitives cannot be null.
     */
    private double latitude;
    private double longitude;
    @SerializedName(value = "name", alternate = "desc")
    private String name;

    /**
     * subregions and stations share SubregionsBean as their element type; each list is null when
     * its key is absent.
     */
    private List<SubregionsBean> subregions;
    private List<SubregionsBean> stations;

    //地图type=5
    private List<AreaFilterBean> midList;

    /**
     * Primitive, so a missing JSON key reads as false.
     */
    private boolean hasRoom;//新房详情页使用：判断是否有房源,false默认为“有”
    private List<FilterBean> midNearList;// 中间列表临近位置数据
    
    
    public String getCityOrRegion() {
        return cityOrRegion;
    }
    
    public String getFullPinyin() {
        return fullPinyin;
    }
    
    public String getId() {
        return id;
    }
    
    public double getLatitude() {
        return latitude;
    }
    
    public double getLongitude() {
        return longitude;
    }
    
    public List<AreaFilterBean> getMidList() {
        return midList;
    }
    
    public List<FilterBean> getMidNearList() {
        return midNearList;
    }
    
    public String getName() {
        return name;
    }
    
    public List<SubregionsBean> getStations() {
        return stations;
    }
    
    public List<SubregionsBean> getSubregions() {
        return subregions;
    }
    
    public boolean isHasRoom() {
        return hasRoom;
    }
    
    public void setCityOrRegion(String cityOrRegion) {
        this.cityOrRegion = cityOrRegion;
    }
    
    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }
    
    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    
    public void setMidList(List<AreaFilterBean> midList) {
        this.midList = midList;
    }
    
    public void setMidNearList(List<FilterBean> midNearList) {
        this.midNearList = midNearList;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setStations(List<SubregionsBean> stations) {
        this.stations = stations;
    }
    
    public void setSubregions(List<SubregionsBean> subregions) {
        this.subregions = subregions;
    }
    
    @Override
    public String toString() {
        // Prints under the label ResultBean and renders the nested lists through their own
        // toString, so a deep midList tree gives a long string. cityOrRegion, hasRoom and
        // midNearList are not printed.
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
