/*
 * Response wrapper over QFJSONResult that carries a separate hot-city list next to its typed
 * payload; the list stays null until it is set.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.androidclient.pojo.city.QFCityListResult;

import java.util.List;

public class CityJson<T> extends QFJSONResult<T> {
	private List<QFCityListResult.QFCity> hotCities;

	public List<QFCityListResult.QFCity> getHotCities() {
		return hotCities;
	}

	public void setHotCities(List<QFCityListResult.QFCity> hotCities) {
		this.hotCities = hotCities;
	}

}
