package com.valtavan.androidclient.widgets.filter.model;

/**
 * Each constant tags the kind of filter request; the trailing comments give its meaning.
 */
public enum RequestType {
    FILTER_AGENT_GARDEN,   //作筛选的时候查询
    FILTER_DATA,   //数据筛选
    FILTER_REGION_AREA,  //区域筛选
    FILTER_METRO, //地铁找房
    FILTER_TYPE, //户型格局 类型
    SCHOOL_LEVEL, // 学校 类型 level
    SCHOOL_FEATURE,// 学校 筛选
    FIND_AGENT_ORDER, // 找经纪人下单
    FILTER_ORDERBY//排序

}
