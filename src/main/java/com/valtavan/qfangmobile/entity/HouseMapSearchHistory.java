package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFSearchHistory;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 地图搜索历史
 */
@DatabaseTable
public class HouseMapSearchHistory extends QFSearchHistory {

}
