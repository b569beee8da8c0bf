package com.valtavan.androidclient.event;

/**
 * 账号被注销事件
 */
public class AccountCancellationEvent {
}
