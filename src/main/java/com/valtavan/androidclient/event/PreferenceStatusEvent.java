/*
 * Event with one flag for whether a preference push has been received; the constructor sets it and
 * the setter can change it.
 */
package com.valtavan.androidclient.event;

/**
 * 是否收到偏好推送
 */
public class PreferenceStatusEvent {
    private boolean hasReceived;

    public PreferenceStatusEvent(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }

    public boolean isHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }
}
