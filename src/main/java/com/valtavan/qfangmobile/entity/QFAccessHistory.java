/*
 * ORMLite table of browsing history. It adds columns for label, decoration, office grade,
 * features, property type, title and sale status to the inherited louPan record.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

/**
 * 浏览记录
 */
@DatabaseTable
public class QFAccessHistory extends QFLouPanDatabase {
	
	/**标签*/
	@DatabaseField
	public String favorableTitle;

	/**装修类型*/
	@DatabaseField
	public String decoration;
	
	/**写字楼等级*/
	@DatabaseField
	public String officeGrade;

	/**
	 * DataType.SERIALIZABLE stores the whole list as one serialized byte column, so every element
	 * must stay Serializable.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public ArrayList<String> features;
	
	/**楼盘类型*/
	@DatabaseField
	public String propertyType;
	
	@DatabaseField
	String title;
	
	@DatabaseField
	String saleStatusStr;
	
	public String getSaleStatusStr() {
		return saleStatusStr;
	}

	public void setSaleStatusStr(String saleStatusStr) {
		this.saleStatusStr = saleStatusStr;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Prints only title plus four parent fields, which it reads directly because they are
	 * package-private in QFLouPanDatabase.
	 */
	@Override
	public String toString() {
		return "QFSecondHandFangCollect [title=" + title
				+ ", FangTingChuWeiMieji=" + FangTingChuWeiMieji + ", price="
				+ price + ", gardenName=" + gardenName + ", mieji=" + mieji
				+ "]";
	}

}
