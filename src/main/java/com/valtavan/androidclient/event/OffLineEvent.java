package com.valtavan.androidclient.event;

/**
 * 下线事件
 */
public class OffLineEvent {

}
