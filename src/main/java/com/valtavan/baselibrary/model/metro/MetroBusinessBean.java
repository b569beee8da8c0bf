/*
 * Describes one business area: its id and name, an internal id, the name of its parent area, and a
 * station count. Every field is a String with a plain getter and setter, and none of them is
 * checked or converted.
 */
package com.valtavan.baselibrary.model.metro;

import java.io.Serializable;

public class MetroBusinessBean  implements Serializable{

    private String areaId;
    private String areaName;
    private String internalId;
    private String parentAreaName;
    /**
     * The count is text like the other fields; numeric use needs parsing by the caller.
     */
    private String stationCount;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public String getStationCount() {
        return stationCount;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    public void setStationCount(String stationCount) {
        this.stationCount = stationCount;
    }
}
