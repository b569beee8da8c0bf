package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFSearchHistory;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 学区房搜索历史
 */
@DatabaseTable
public class QFXueQuHouseHistory extends QFSearchHistory {

}
