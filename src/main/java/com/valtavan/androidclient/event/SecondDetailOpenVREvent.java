package com.valtavan.androidclient.event;

/**
 * 二手房详情打开VR的事件
 */
public class SecondDetailOpenVREvent {

}
