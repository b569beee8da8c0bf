package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFSearchHistory;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 用于保存搜索历史
 */
@DatabaseTable
public class QFSecondHandFangHistory extends QFSearchHistory {
}
