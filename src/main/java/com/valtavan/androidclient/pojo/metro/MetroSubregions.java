/*
 * Forms a tree: each node holds a list of its own type, so one class serves both the region column
 * and its subregions. A leaf has a null or empty list.
 */
package com.valtavan.androidclient.pojo.metro;

import java.io.Serializable;
import java.util.List;

/**
 * 地铁筛选中的区域（左列）及其下的片区（中列）
 */
public class MetroSubregions implements Serializable {

    private String id;
    /**
     * 作为筛选参数提交的编号
     */
    private String internalID;
    private String name;
    /**
     * A child list of the same type. The getter returns it as held, and setSubregions replaces the
     * whole list.
     */
    private List<MetroSubregions> subregions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInternalID() {
        return internalID;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MetroSubregions> getSubregions() {
        return subregions;
    }

    public void setSubregions(List<MetroSubregions> subregions) {
        this.subregions = subregions;
    }
}
