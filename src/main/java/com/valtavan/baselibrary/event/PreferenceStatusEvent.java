/*
 * Holds one boolean, preference, set by the constructor and readable and writable through
 * getPreference and setPreference.
 */
package com.valtavan.baselibrary.event;

/**
 * 关注的状态发生变化的通知
 */

public class PreferenceStatusEvent {
    private boolean preference;

    public PreferenceStatusEvent(boolean preference) {
        this.preference = preference;
    }

    public boolean getPreference() {
        return preference;
    }

    public void setPreference(boolean preference) {
        this.preference = preference;
    }
}
