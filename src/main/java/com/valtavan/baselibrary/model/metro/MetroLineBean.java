/*
 * Models a metro line, or one station on it, with ids, names, a station count, a color string and
 * coordinates. The stations list holds the same type, so a line carries its stations as nested
 * MetroLineBean objects. getLatLng turns the coordinates into a map LatLng for display.
 */
package com.valtavan.baselibrary.model.metro;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

public class MetroLineBean implements Serializable {


    /**
     * A fixed serialVersionUID keeps objects serialized under it readable after compatible field
     * changes. Changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -8147968171352862227L;
    private String id;
    private String internalId;
    private String name;
    private String shortName;
    private String stationCount;
    private String color;//颜色
    /**
     * This is a list of the same class, so each entry can carry its own stations and its own
     * coordinates.
     */
    private ArrayList<MetroLineBean> stations;

    private double latitude; //纬度
    private double longitude;//经度

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getInternalId() {
        return internalId;
    }

    // Both coordinates at zero means no position is known
    public LatLng getLatLng() {
        // Example: (0.0, 0.0) returns null, so callers must null-check, while (0.0, 116.4) still
        // returns a LatLng because only one coordinate is zero.
        if (latitude == 0 && longitude == 0) return null;
        return new LatLng(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStationCount() {
        return stationCount;
    }

    public ArrayList<MetroLineBean> getStations() {
        return stations;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStationCount(String stationCount) {
        this.stationCount = stationCount;
    }

}
