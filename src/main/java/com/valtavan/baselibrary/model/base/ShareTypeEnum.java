/*
 * Names the share channels that BaseHouseInfoBean.shareTypes can list.
 */
package com.valtavan.baselibrary.model.base;

/** 字段不要删，不要改顺序
 * 通用分享方式枚举
 1. 微信好友
 2.朋友圈
 3.QQ
 4.短信
 5.经纪人
 */
public enum ShareTypeEnum {
    WEIXIN_FRIEND, WEIXIN_CIRCLE, QQ,MESSAGE,BROKER;
}
