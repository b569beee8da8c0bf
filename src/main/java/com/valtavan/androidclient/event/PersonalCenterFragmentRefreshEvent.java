package com.valtavan.androidclient.event;

/**
 * 刷新个人中心的事件
 */
public class PersonalCenterFragmentRefreshEvent {
}
