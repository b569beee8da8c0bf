/*
 * Event wrapping the QFCity chosen when the city changes; the reference is fixed at construction.
 */
package com.valtavan.androidclient.event;

import com.valtavan.baselibrary.model.city.QFCity;

/**
 * 城市切换
 */
public class CityChangedEvent {
    private QFCity qfCity;
    public CityChangedEvent(QFCity qfCity) {
        this.qfCity = qfCity;
    }

    public QFCity getQfCity() {
        return qfCity;
    }
}
