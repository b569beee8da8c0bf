/*
 * Event object carrying one flag that tells listeners whether the viewing appointment succeeded;
 * it is set at construction and can be changed through the setter.
 */
package com.valtavan.androidclient.event;

/**
 * 预约看房后，是否预约看房成功的事件
 */
public class AppointReportEvent {
    private boolean appointSuccess;

    public AppointReportEvent(boolean appointSuccess) {
        this.appointSuccess = appointSuccess;
    }

    public boolean isAppointSuccess() {
        return appointSuccess;
    }

    public void setAppointSuccess(boolean appointSuccess) {
        this.appointSuccess = appointSuccess;
    }
}
