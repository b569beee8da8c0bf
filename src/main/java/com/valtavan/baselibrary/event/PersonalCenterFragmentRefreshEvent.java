/*
 * Carries no data; receivers respond to the event type alone.
 */
package com.valtavan.baselibrary.event;

/**
 * 个人中心刷新
 */

public class PersonalCenterFragmentRefreshEvent {

    public PersonalCenterFragmentRefreshEvent() {
    }
}
