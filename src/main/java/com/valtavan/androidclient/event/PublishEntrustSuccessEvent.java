/*
 * Event sent for second-hand listings carrying one flag for whether publishing the entrust
 * succeeded; the field is declared last but is set by the constructor and the setter.
 */
package com.valtavan.androidclient.event;

/**
 * 发布委托成功了
 * 二手房
 */

public class PublishEntrustSuccessEvent {
    public PublishEntrustSuccessEvent(boolean publishEntrustSuccess) {
        this.publishEntrustSuccess = publishEntrustSuccess;
    }

    public boolean isPublishEntrustSuccess() {
        return publishEntrustSuccess;
    }

    public void setPublishEntrustSuccess(boolean publishEntrustSuccess) {
        this.publishEntrustSuccess = publishEntrustSuccess;
    }

    private boolean publishEntrustSuccess;
}
