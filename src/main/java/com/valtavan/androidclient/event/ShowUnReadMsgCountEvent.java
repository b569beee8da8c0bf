/*
 * Event carrying the unread message count for the tab bar badge; the count is passed to the
 * constructor and can be replaced by the setter.
 */
package com.valtavan.androidclient.event;

/**
 * 显示tabbar上的未读消息个数的红点
 */
public class ShowUnReadMsgCountEvent {

    private int unReadMsgCount;

    public ShowUnReadMsgCountEvent(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}
