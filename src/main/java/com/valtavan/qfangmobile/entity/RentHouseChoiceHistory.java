package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 用于保存历史记录筛选的选项结果
 */
@DatabaseTable
public class RentHouseChoiceHistory extends OldHouseChoiceHistory {

}
