/*
 * Wraps one boolean, set at construction and changeable through setAppointed, which receivers read
 * back through getAppointed.
 */
package com.valtavan.baselibrary.event;

/**
 * 当预约带看成功时的通知
 */

public class AppointReportEvent {
    private boolean appointed;

    public AppointReportEvent(boolean appointed) {
        this.appointed = appointed;
    }

    public boolean getAppointed() {
        return appointed;
    }

    public void setAppointed(boolean appointed) {
        this.appointed = appointed;
    }
}
