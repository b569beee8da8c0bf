/*
 * Tags passed with each onResult so one RequestCallback can tell filter replies apart.
 */
package com.valtavan.baselibrary.widget.filter.model;

public enum RequestType {

    FILTER_AGENT_GARDEN,
    FILTER_DATA,
    FILTER_REGION_AREA,
    FILTER_METRO,
    FILTER_TYPE,
    SCHOOL_LEVEL,
    SCHOOL_FEATURE,
    FIND_AGENT_ORDER,//找经纪人筛选
    FILTER_MAP_HOUSE,
    FILTER_ORDERBY,
}
