package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 二手房数据库model
 */
@DatabaseTable
public class QFSecondHandFangCollect extends QFOldHouseCollect {
	
}
