/*
 * Lists the screens that an analytics event can come from, each with a display name and a
 * snake_case value. The name field is private and has no getter, so only value is exposed through
 * getValue.
 */
package com.valtavan.baselibrary.analytics;

public enum AnalyticOriginEnum {
    INDEX("首页", "index"),
    SALE_LIST("二手房列表页", "sale_list"),
    RENT_INDEX("租房首页", "rent_index"),
    RENT_LIST("租房列表页", "rent_list"),
    NEWHOUSE_INDEX("新房首页", "newhouse_index"),
    NEWHOUSE_LIST("新房列表页", "newhouse_list"),
    GROUP_BUG("新房优惠", "group_buy"),
    OFFICE_SALE_LIST("二手房售列表页", "office_sale_list"),
    OFFICE_RENT_LIST("二手房租列表页", "office_rent_list"),
    DETAIL_RECOMMEND("详情推荐", "detail_recommend"),
    GARDEN_DETAIL("小区", "garden_detail"),
    OFFICE_GARDEN("写字楼楼盘", "office_garden"),
    ;
    private String name;//用作于显示
    /**
     * This is the text that getValue returns, for example index for INDEX and rent_list for
     * RENT_LIST.
     */
    private String value;//来源参数值

    AnalyticOriginEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
