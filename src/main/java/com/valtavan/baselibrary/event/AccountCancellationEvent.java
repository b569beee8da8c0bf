/*
 * Carries no data; its type alone marks the event for receivers.
 */
package com.valtavan.baselibrary.event;

/**
 * 注销账号
 */

public class AccountCancellationEvent {

    public AccountCancellationEvent() {

    }

}
