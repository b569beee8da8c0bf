package com.valtavan.baselibrary.analytics;

/**
 * Entry points for topic pages; only the constant names exist, with no value attached.
 */
public enum TopicEntranceEnum {
    INDEX,//首页
    SALE//二手房
}
