/*
 * Has no fields; receivers react to the event type alone.
 */
package com.valtavan.baselibrary.event;

/**
 * 通过点图片，来退出虚拟看房
 */

public class CloseBrowseImageEvent {
    public CloseBrowseImageEvent() {
    }

}
