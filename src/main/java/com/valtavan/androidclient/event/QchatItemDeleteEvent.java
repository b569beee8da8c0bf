/*
 * Event telling the QChat screen to update, with one Status value naming the cause: a delete, a
 * tab change or logout.
 */
package com.valtavan.androidclient.event;

/**
 * 通知QChat界面更新数据
 */
public class QchatItemDeleteEvent {
    public QchatItemDeleteEvent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    private Status status;

    public enum Status {
        CancelDelete,
        TabChanged,
        Logout
    }
}
