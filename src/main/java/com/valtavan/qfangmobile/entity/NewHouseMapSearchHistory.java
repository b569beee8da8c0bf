package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 主要用于存储新房地图上面 的搜索历史
 * */
@DatabaseTable
public class NewHouseMapSearchHistory extends HouseMapSearchHistory {

}
