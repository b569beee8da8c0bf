/*
 * Carries one boolean, cancelled, set at construction and only readable afterwards.
 */
package com.valtavan.baselibrary.event;

/**
 * <p>
 * 描述： 取消支持的回调
 * </p>
 */
public class EntrustCancelBean {

    private boolean cancelled;

    public EntrustCancelBean(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean getCancelled() {
        return cancelled;
    }
}
