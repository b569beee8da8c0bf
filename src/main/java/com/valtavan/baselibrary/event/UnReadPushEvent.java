/*
 * Holds one boolean, pushUnread, set by the constructor and readable and writable through
 * getPushUnread and setPushUnread.
 */
package com.valtavan.baselibrary.event;

public class UnReadPushEvent {
    private boolean pushUnread;

    public UnReadPushEvent(boolean pushUnread) {
        this.pushUnread = pushUnread;
    }

    public boolean getPushUnread() {
        return pushUnread;
    }

    public void setPushUnread(boolean pushUnread) {
        this.pushUnread = pushUnread;
    }
}
