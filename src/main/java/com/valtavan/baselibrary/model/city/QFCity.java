/*
 * Plain serializable holder for one city's settings, filled through its setters or the
 * two-argument constructor and read back through getters. Only two things are computed: getLatLng
 * parses the lat and lng strings into a map position on every call, and toString returns the name.
 */
package com.valtavan.baselibrary.model.city;

import com.baidu.mapapi.model.LatLng;
import com.valtavan.baselibrary.model.home.Menu;

import java.io.Serializable;
import java.util.List;

/**
 * A city the app serves: its display name, the data source key the API uses for it (e.g. SHENZHEN),
 * the first letter for the index, its centre and the home menus configured for it.
 */
public class QFCity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String dataSource;
    private String firstName;
    private String groupName;
    private String cityCode;
    /**
     * lat and lng are public as well as reachable through getters and setters, so they can change
     * without a setter call; getLatLng reads whatever they hold when it runs.
     */
    public String lat;
    public String lng;
    private boolean newHouseCity;
    private List<Menu> menus;

    public QFCity() {
    }

    /**
     * Sets only the name and data source; every other field keeps its default, so menus and the
     * coordinates stay null and getLatLng returns null until they are set.
     */
    public QFCity(String name, String dataSource) {
        this.name = name;
        this.dataSource = dataSource;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /** The city's centre, or null when it has none. */
    public LatLng getLatLng() {
        try {
            // A null lat or lng makes parseDouble throw NullPointerException, and text such as
            // "abc" throws NumberFormatException; both fall into the catch below. With lat "22.54"
            // and lng "114.05" the result is LatLng(22.54, 114.05).
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isNewHouseCity() {
        return newHouseCity;
    }

    public void setNewHouseCity(boolean newHouseCity) {
        this.newHouseCity = newHouseCity;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return name;
    }
}
