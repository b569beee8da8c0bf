/*
 * Serializable value object for a preferred area: a larger area name and a sub-area name, each
 * paired with a full-pinyin string, all read and written through plain getters and setters with no
 * checks.
 */
package com.valtavan.androidclient.activities.autofindhouse.pojo;

import java.io.Serializable;

public class LikeAreaInfo implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable as long as the field set stays compatible.
	 */
	private static final long serialVersionUID = -8765665978795257345L;
	
	private String areaName;                                // 大的区域名  北京 或 哪个区
	private String areaSubName;                            // 北京的某个区 或 哪个区的片区
	/**
	 * Set on its own, apart from areaName; nothing here keeps the two in step.
	 */
	private String areaNamefullPinyin;
	private String areaSubNamefullPinyin;
	
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaSubName() {
		return areaSubName;
	}
	public void setAreaSubName(String areaSubName) {
		this.areaSubName = areaSubName;
	}
	public String getAreaNamefullPinyin() {
		return areaNamefullPinyin;
	}
	public void setAreaNamefullPinyin(String areaNamefullPinyin) {
		this.areaNamefullPinyin = areaNamefullPinyin;
	}
	public String getAreaSubNamefullPinyin() {
		return areaSubNamefullPinyin;
	}
	public void setAreaSubNamefullPinyin(String areaSubNamefullPinyin) {
		this.areaSubNamefullPinyin = areaSubNamefullPinyin;
	}
	
}
