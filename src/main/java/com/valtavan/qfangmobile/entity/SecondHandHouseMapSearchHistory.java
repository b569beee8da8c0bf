package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 主要用于存储二手房地图页面的搜索历史
 */
@DatabaseTable
public class SecondHandHouseMapSearchHistory extends HouseMapSearchHistory {

}
