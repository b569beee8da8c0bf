package com.valtavan.baselibrary.model.entrust.model;

import com.j256.ormlite.table.DatabaseTable;
import com.valtavan.baselibrary.model.base.QFSearchHistory;

/**
 * 委托搜索历史记录
 */
@DatabaseTable
public class EntrustSearchHistory extends QFSearchHistory {
}
