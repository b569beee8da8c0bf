/*
 * ORMLite new-house collect table; it adds a zlhx column and a sale-status column to the louPan
 * columns inherited through QFCollect.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 新房数据库model
 */
@DatabaseTable
public class QFNewHouseCollect extends QFCollect {
	
	@DatabaseField
	String zlhx;
	
	public String getZlhx() {
		return zlhx;
	}

	public void setZlhx(String zlhx) {
		this.zlhx = zlhx;
	}

	public String getSaleStatusStr() {
		return saleStatusStr;
	}

	public void setSaleStatusStr(String saleStatusStr) {
		this.saleStatusStr = saleStatusStr;
	}

	@DatabaseField
	String saleStatusStr;

}
