/*
 * Holds a city's name, data source, latitude and longitude as strings, plus its list of Menu
 * entries. Coordinates stay as text, so callers must parse lat and lng themselves and handle null
 * or malformed values. getMenus returns the stored list itself, so edits to it change the city,
 * and toString prints each menu through the list's own toString.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;
import java.util.ArrayList;

public class City implements Serializable {

    private String dataSource;
    private String lat;
    private String lng;
    private String name;
    private ArrayList<Menu> menus;

    public String getDataSource() {
        return dataSource;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public ArrayList<Menu> getMenus() {
        return menus;
    }

    public String getName() {
        return name;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMenus(ArrayList<Menu> menus) {
        this.menus = menus;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "City{" +
                "dataSource='" + dataSource + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", name='" + name + '\'' +
                ", menus=" + menus +
                '}';
    }
}
