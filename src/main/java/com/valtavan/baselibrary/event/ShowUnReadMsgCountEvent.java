/*
 * Carries an int unread count, given to the constructor and changeable with setUnreadCount; no
 * range check is applied.
 */
package com.valtavan.baselibrary.event;

public class ShowUnReadMsgCountEvent {
    private int unreadCount;

    public ShowUnReadMsgCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
