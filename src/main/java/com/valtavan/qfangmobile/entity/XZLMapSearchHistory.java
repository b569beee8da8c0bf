/*
 * Map search-history row stored by ORMLite that adds a bizType column, so entries of different
 * business types can be kept apart within the same table.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 主要用于存储写字楼地图搜索历史
 */
@DatabaseTable
public class XZLMapSearchHistory extends HouseMapSearchHistory {

    /**
     * 根据类型分别保存数据
     */
    @DatabaseField
    private String bizType;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
