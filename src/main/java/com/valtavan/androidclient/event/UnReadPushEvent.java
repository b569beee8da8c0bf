/*
 * Event with one flag for whether unread pushes exist, used for the tab bar red dot; the flag is
 * set at construction and can be changed later.
 */
package com.valtavan.androidclient.event;

/**
 * 显示tabbar上的未读消息的红点
 */
public class UnReadPushEvent {

    public UnReadPushEvent(boolean hasUnReadPush) {
        this.hasUnReadPush = hasUnReadPush;
    }

    public boolean isHasUnReadPush() {
        return hasUnReadPush;
    }

    public void setHasUnReadPush(boolean hasUnReadPush) {
        this.hasUnReadPush = hasUnReadPush;
    }

    private boolean hasUnReadPush;
}
