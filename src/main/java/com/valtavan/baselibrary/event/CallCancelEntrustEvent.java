/*
 * Carries one entrust id string, fixed at construction, since the class has no setter.
 */
package com.valtavan.baselibrary.event;

public class CallCancelEntrustEvent {

    private String entrustId;

    public CallCancelEntrustEvent(String entrustId) {
        this.entrustId = entrustId;
    }

    public String getEntrustId() {
        return entrustId;
    }
}
