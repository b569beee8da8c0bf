package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 出租model
 */
@DatabaseTable
public class QFRentFangCollect extends QFOldHouseCollect {
	
}
