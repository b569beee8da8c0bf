/*
 * Has no fields; the event type alone tells receivers to act.
 */
package com.valtavan.baselibrary.event;

public class skipToSelectCityEvent {

    public skipToSelectCityEvent() {
    }
}
