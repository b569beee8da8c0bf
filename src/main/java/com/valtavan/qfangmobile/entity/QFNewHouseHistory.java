package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFSearchHistory;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 用于存放新房的搜索历史
 * */
@DatabaseTable
public class QFNewHouseHistory extends QFSearchHistory {

}
