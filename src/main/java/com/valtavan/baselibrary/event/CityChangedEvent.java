/*
 * Carries the QFCity given to the constructor; the reference has no setter.
 */
package com.valtavan.baselibrary.event;

import com.valtavan.baselibrary.model.city.QFCity;

public class CityChangedEvent {
    private QFCity city;

    public CityChangedEvent(QFCity city) {
        this.city = city;
    }

    public QFCity getCity() {
        return city;
    }
}
