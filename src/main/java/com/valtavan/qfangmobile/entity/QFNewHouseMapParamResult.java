/*
 * JSON result of new-house map filter parameters: areas and room types reuse the second-hand map
 * parameter types, while prices use the local Price type.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 新房地图参数
 */
public class QFNewHouseMapParamResult extends QFJSONResult<QFNewHouseMapParamResult.Result> {
	public static class Result extends CommonResult {
		public List<QFSecondHandFangMapParamResult.Result.Areas> areas;
		public List<Price> prices;
		public List<QFSecondHandFangMapParamResult.Result.ConditionEnum> roomTypes;
		public static class Price implements Serializable {
			public String name;
			/**
			 * Starts as "不限" on construction and keeps it unless a value is assigned.
			 */
			public String title = "不限";
		}

	}
}
