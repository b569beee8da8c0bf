/*
 * Gathers four lists (busy stations, high-price stations, lines and business entries) in a
 * Serializable bean, with one getter and setter per list and no logic between them.
 */
package com.valtavan.androidclient.pojo.metro;

import com.valtavan.baselibrary.model.metro.MetroBusinessBean;
import com.valtavan.baselibrary.model.metro.MetroLineBean;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * Like the filter reply, it passes its own type to QFJSONResult as the type argument.
 */
public class MetroHomeResponse extends QFJSONResult<MetroHomeResponse> implements Serializable{

    /**
     * Each list is null until its setter runs, and every getter hands back the stored reference,
     * not a copy.
     */
    private List<MetrBusyStation> busyStation;
    private List<MetroHighPriceStation> highPriceStation;
    private List<MetroLineBean> line;
    private List<MetroBusinessBean> business;

    public List<MetroHighPriceStation> getHighPriceStation() {
        return highPriceStation;
    }

    public void setHighPriceStation(List<MetroHighPriceStation> highPriceStation) {
        this.highPriceStation = highPriceStation;
    }

    public List<MetrBusyStation> getBusyStation() {
        return busyStation;
    }

    public void setBusyStation(List<MetrBusyStation> busyStation) {
        this.busyStation = busyStation;
    }

    public List<MetroLineBean> getLine() {
        return line;
    }

    public void setLine(List<MetroLineBean> line) {
        this.line = line;
    }

    public List<MetroBusinessBean> getBusiness() {
        return business;
    }

    public void setBusiness(List<MetroBusinessBean> business) {
        this.business = business;
    }
}
