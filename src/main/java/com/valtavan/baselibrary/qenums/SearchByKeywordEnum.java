/*
 * Plain constants with no fields; a caller picks one for each kind of keyword search.
 */
package com.valtavan.baselibrary.qenums;

/**
 * 搜索类型的配置：按关键字搜索时告诉服务器搜什么
 */
public enum SearchByKeywordEnum {
    SALE,//二手房小区搜索
    RENT,//租房小区搜索
    GARDEN,//小区搜索
    OFFICESALE,//销售楼
    OFFICERENT,//租赁楼
    OFFICE,//基础数据楼盘
    NEWHOUSE,//新房小区
    FIND_AGENTS,//找经纪人
    TRANSACTION,//成交小区搜索
    TRANSACTIONRENT,//成交案例
    ZUFANG,//公寓租房
}
