/*
 * Holds one boolean, published, passed to the constructor and exposed through getPublished and
 * setPublished.
 */
package com.valtavan.baselibrary.event;

/**
 * 发布委托成功通知
 */

public class PublishEntrustSuccessEvent {

    private boolean published;

    public PublishEntrustSuccessEvent(boolean published) {
        this.published = published;
    }


    public boolean getPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
