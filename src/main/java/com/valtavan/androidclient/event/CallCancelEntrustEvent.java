/*
 * Event that carries the message text for the cancel dialog; the text is fixed at construction
 * because the class has no setter.
 */
package com.valtavan.androidclient.event;

/**
 * 通知弹出取消委托的dialog
 */

public class CallCancelEntrustEvent {
    /**
     * 弹框信息
     */
    private String dialogMessageContent;

    public CallCancelEntrustEvent(String dialogMessageContent) {
        this.dialogMessageContent = dialogMessageContent;
    }

    public String getDialogMessageContent() {
        return dialogMessageContent;
    }
}
