/*
 * Plain constants naming the kinds of search to jump to; beyond their name and ordinal, they carry
 * no data.
 */
package com.valtavan.baselibrary.model.qfenum;

/**
 * 跳转搜索的类型
 */

public enum SearchTypeEnum {
    CITY,
    AREA,
    BUSINESS,
    COMMUNITY,
    GARDEN,
    SCHOOL,
    ELEMENTARY ,
    JUNIOR,
    METRO,
    ENTER_SEARCH,
    HOT_SEARCH,
    SECOND_DETAIL,
    QUERY_PRICE_TREND,
    SUBWAYSTATION,
}
