/*
 * ORMLite table row that extends QFSearchHistory with a type, a search id, a class name, a full
 * pinyin and a room total. The inherited loupanId stays the primary key, so two rows with the same
 * loupanId refer to one record.
 */
package com.valtavan.androidclient.pojo.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class QFFangPriceHistory extends QFSearchHistory {
	/**
	 * Unlike the other columns, type is public, so it can be set directly or through setType.
	 */
	@DatabaseField
	public String type;
    @DatabaseField
    private String searchId;
    @DatabaseField
    private String className;
    @DatabaseField
    private String fullPinyin;
    @DatabaseField
    private int roomTotal;
    
    
	public String getClassName() {
		return className;
	}
	public String getFullPinyin() {
		return fullPinyin;
	}
	public int getRoomTotal() {
		return roomTotal;
	}
	public String getSearchId() {
		return searchId;
	}
	public String getType() {
		return type;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public void setFullPinyin(String fullPinyin) {
		this.fullPinyin = fullPinyin;
	}
	public void setRoomTotal(int roomTotal) {
		this.roomTotal = roomTotal;
	}
	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}
	public void setType(String type) {
		this.type = type;
	}

	
    
    
}
