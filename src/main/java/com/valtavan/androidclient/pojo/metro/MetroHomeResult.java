/*
 * Result of the metro home request: it extends QFJSONResult with itself as the type argument and
 * adds four lists for business entries, busy stations, high-price stations and lines.
 * requestMetroHomePage forwards one of these whole to its callback without checking a status.
 */
package com.valtavan.androidclient.pojo.metro;

import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.model.metro.MetroBusinessBean;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class MetroHomeResult extends QFJSONResult<MetroHomeResult> implements Serializable {

    private List<MetroBusinessBean> business;
    /**
     * Each list stays null when not set, so callers must check before iterating.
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
