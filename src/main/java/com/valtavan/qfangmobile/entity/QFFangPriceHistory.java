/*
 * Search-history row that adds a type, an entry class name, full pinyin, a linked id and a listing
 * count to QFSearchHistory, each stored as an ORMLite column.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFSearchHistory;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class QFFangPriceHistory extends QFSearchHistory {

	@DatabaseField
	public String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@DatabaseField
	private String className;  //入口

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	// 全拼
	@DatabaseField
	private String fullPinyin;
	// 关联id
	@DatabaseField
	private String searchId;
	//房源数量
	@DatabaseField
	private int roomTotal;

	public String getFullPinyin() {
		return fullPinyin;
	}

	public void setFullPinyin(String fullPinyin) {
		this.fullPinyin = fullPinyin;
	}

	public String getSearchId() {
		return searchId;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

	/**
	 * Because roomTotal is a primitive int, it reads 0 for rows where it was never set, never
	 * null.
	 */
	public int getRoomTotal() {
		return roomTotal;
	}

	public void setRoomTotal(int roomTotal) {
		this.roomTotal = roomTotal;
	}
}
