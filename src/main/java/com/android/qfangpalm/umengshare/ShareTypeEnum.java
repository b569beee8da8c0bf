/*
 * Names the five share targets, one constant per destination.
 */
package com.android.qfangpalm.umengshare;

public enum ShareTypeEnum {
    WEIXIN_FRIEND,
    WEIXIN_CIRCLE,
    QQ,
    MESSAGE,
    BROKER;

}
