/*
 * Serializable holder pairing a keyword string with a list of QFCity entries, set and read through
 * plain accessors with no checks.
 */
package com.valtavan.androidclient.pojo.house;

import com.valtavan.baselibrary.model.city.QFCity;

import java.io.Serializable;
import java.util.List;

public class ChangeDataSourBean implements Serializable{
	
	/**
	 * Fixed stream version id, so serialized instances stay readable while the field layout stays
	 * the same.
	 */
	private static final long serialVersionUID = 8785519652714920681L;
	private String keyword;
	private List<QFCity> recommendCityList;
	public String getKeyword() {
		return keyword;
	}

	public List<QFCity> getRecommendCityList() {
		return recommendCityList;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setRecommendCityList(List<QFCity> recommendCityList) {
		this.recommendCityList = recommendCityList;
	}
	
	
}
