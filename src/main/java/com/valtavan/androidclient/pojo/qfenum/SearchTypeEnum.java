/*
 * Plain set of search-type constants; callers tell them apart only by name or ordinal.
 */
package com.valtavan.androidclient.pojo.qfenum;

public enum SearchTypeEnum {
    CITY,
    AREA,
    BUSINESS,
    COMMUNITY,
    GARDEN,
    SCHOOL,
    ELEMENTARY,
    JUNIOR,
    METRO,
    ENTER_SEARCH,
    HOT_SEARCH,
    SECOND_DETAIL,
    QUERY_PRICE_TREND,
    SUBWAYSTATION
}
