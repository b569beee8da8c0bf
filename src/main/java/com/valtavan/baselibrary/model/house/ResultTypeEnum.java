package com.valtavan.baselibrary.model.house;

/**
 * 本类用来定义 1.其他城市数据  2.其他楼盘菜单数据  3.搜索无结果推荐
 */
public enum ResultTypeEnum {
    /**
     * Declaration order sets ordinal values, so reordering changes any stored or compared
     * ordinals.
     */
    OTHERMENU, //其他楼盘菜单数据
    OTHERCITY, //其他城市数据
    NOTRESULTREC //搜索无结果推荐
}
