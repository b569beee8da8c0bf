/*
 * Eight plain constants with no fields or methods.
 */
package com.valtavan.baselibrary.qenums;

/**
 * 热门搜索的业务类型
 */
public enum SearchHotBizTypeEnum {
    SALE, NEWHOUSE, RENT, OFFICESALE, OFFICERENT, OFFICE, ZUFANG, SCHOOL
}
