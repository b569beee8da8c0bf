/*
 * Carries an int status, with the constants STATUS_ON and STATUS_OFF defined beside it; the
 * constructor and setter store any int unchanged, with no range check.
 */
package com.valtavan.baselibrary.event;

/**
 * 点击关注，通知在列表页触发状态的改变
 */

public class NewHouseNotificationStatusEvent {
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 2;
    private int status;

    public NewHouseNotificationStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
