/*
 * Serializable holder for an area the user likes: the area and sub-area names, each with a
 * full-pinyin string next to it. It only stores and returns these four strings, with no checks, so
 * any of them may be null.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse.pojo;

import java.io.Serializable;

/**
 * 用户喜欢的区域信息
 */
public class LikeAreaInfo implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after changes to the class, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -8765665978795257345L;
	private String areaName;
	private String areaSubName;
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
