/*
 * Carries one Status value, fixed at construction, telling receivers which of the three enum
 * states below was reached.
 */
package com.valtavan.baselibrary.event;

public class QchatItemDeleteEvent {

    private Status status;

    public Status getStatus() {
        return status;
    }

    /**
     * CancelDelete - 取消删除的状态
     * TabChanged - tab切换的状态
     * Logout - 退出登录的状态
     */
    public enum Status {
        CancelDelete,
        TabChanged,
        Logout
    }

    public QchatItemDeleteEvent(Status status) {
        this.status = status;
    }
}
