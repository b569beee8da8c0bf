package com.valtavan.baselibrary.model.home;

/**
 * Constant names must match the server's type strings exactly, or WapModuleBean.type becomes null.
 */
public enum  WapModuleTypeEnum {
    METRO,//地铁盘
    NEAR_AREA,//附近小区，心仪商圈
    HOT_LAYOUT,//热门户型
    HOT_AREA//热点板块
}
