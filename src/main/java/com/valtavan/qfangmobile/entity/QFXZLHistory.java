/*
 * Search-history row stored by ORMLite that adds a bizType column, so entries of different
 * business types can share one table and still be told apart.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFSearchHistory;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 写字楼的历史记录
 */
@DatabaseTable
public class QFXZLHistory extends QFSearchHistory {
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
