/*
 * Holds the same city fields as City but keeps two menu lists, menus and baseMenus, typed as List
 * so any list implementation can be set. Either list is null until set, and each getter returns
 * the stored reference, so changes made through it are seen by every holder of this bean.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;
import java.util.List;

public class CityMenuMapBean implements Serializable {

    private String lng;
    private String name;
    private String lat;
    private String dataSource;
    private List<Menu> menus;
    private List<Menu> baseMenus;


    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public List<Menu> getBaseMenus() {
        return baseMenus;
    }

    public void setBaseMenus(List<Menu> baseMenus) {
        this.baseMenus = baseMenus;
    }
}
