/*
 * Wraps the map filter parameters: areas with centre coordinates, plus price and room-type
 * options.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 二手房地图参数：区域、价格与户型筛选项
 */
public class QFSecondHandFangMapParamResult extends QFJSONResult<QFSecondHandFangMapParamResult.Result> {
	/**
	 * Extends CommonResult, so it also carries whatever fields that type declares.
	 */
	public static class Result extends CommonResult {
		public List<Areas> areas;
		public List<ConditionEnum> prices;
		public List<ConditionEnum> roomTypes;

		/** 区域：名称、拼音与中心点 */
		public static class Areas implements Serializable {
			public String id;
			public String name;
			public String fullPinyin;
			/**
			 * Coordinates are text, so convert them before using them as numbers.
			 */
			public String lat;
			public String lng;
		}

		/** 筛选项：显示文字与请求值 */
		public static class ConditionEnum implements Serializable {
			public String desc;
			public String value;
		}
	}
}
