package com.valtavan.androidclient.pojo.entrust.model;

import com.j256.ormlite.table.DatabaseTable;
import com.valtavan.androidclient.pojo.base.QFSearchHistory;

/**
 * 委托楼盘搜索历史的数据库表
 */
@DatabaseTable
public class EntrustSearchHistory extends QFSearchHistory {

}
