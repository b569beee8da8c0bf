/*
 * Gathers the metro home data into four lists: business areas, busy stations, high-priced stations
 * and lines. It extends QFJSONResult and adds only plain getters and setters for these lists.
 */
package com.valtavan.baselibrary.model.metro;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * It passes itself as the type argument of QFJSONResult.
 */
public class MetroHomeResult extends QFJSONResult<MetroHomeResult> implements Serializable {


    private List<MetroBusinessBean> business;
    /**
     * The element type is MetrBusyStation, spelled as that class is named.
     */
    private List<MetrBusyStation> busyStation;
    private List<MetroHighPriceStation> highPriceStation;
    private List<MetroLineBean> line;

    public List<MetroBusinessBean> getBusiness() {
        return business;
    }

    public List<MetrBusyStation> getBusyStation() {
        return busyStation;
    }

    public List<MetroHighPriceStation> getHighPriceStation() {
        return highPriceStation;
    }

    public List<MetroLineBean> getLine() {
        return line;
    }

    public void setBusiness(List<MetroBusinessBean> business) {
        this.business = business;
    }

    public void setBusyStation(List<MetrBusyStation> busyStation) {
        this.busyStation = busyStation;
    }

    public void setHighPriceStation(List<MetroHighPriceStation> highPriceStation) {
        this.highPriceStation = highPriceStation;
    }

    public void setLine(List<MetroLineBean> line) {
        this.line = line;
    }
}
