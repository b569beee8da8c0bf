/*
 * Has no fields; the event's type alone is the signal.
 */
package com.valtavan.baselibrary.event;

/**
 * Im登出
 */

public class OffLineEvent {
    public OffLineEvent() {
    }
}
