package com.valtavan.androidclient.pojo.base;

import android.provider.BaseColumns;

/*
 * 数据库字段常量
 */
public class ValtaVanColumn implements BaseColumns {

	// 客户模块保存任务数据本地数据库结构定义
	public static final String garden_name = "garden_name";
	/**
	 * The column name is spelled "adress"; existing tables use this exact string.
	 */
	public static final String adress = "adress";
	public static final String garden_id = "garden_id";
	public static final String spread_name = "spread_name";
	public static final String distance = "distance";
	public static final String longitude = "longitude";
	public static final String latitude = "latitude";
	/**
	 * Same column name as garden_id, so both constants refer to one column.
	 */
	public static final String server_garden_id = "garden_id";
	/**
	 * Matches BaseColumns._id, the key name Android cursor adapters expect.
	 */
	public static final String ID = "_id";

	public static final String remark = "remark"; // 房源描述信息

	public static final String area_text = "area_text"; // 地区名称

	public static final String area_id = "area_id"; // 地区id

	public static final String building_name = "building_name";
	public static final String building_id = "building_id";
	public static final String building_begin = "building_begin"; // 开始楼号
	public static final String building_end = "building_end"; // 结束楼号

	/* 0 标识室, 1 标识厅, 2 标识卫, 3 标识阳台 */
	public static final String property_type = "property_type"; // 标识几室几厅

	/* 0 标识室, 1 标识厅, 2 标识卫, 3 标识阳台 */
	public static final String property_type_text = "property_type_text"; // 标识几室几厅

	public static final String floor_id = "floor_id"; // 楼层范围id

	public static final String floor_name = "floor_name"; // 楼层范围名称

	/*
	 * 1 标识中层, 2 标识顶层, 3 标识底层, 4 标识多层, 5 标识地上层, 6 标识地下层,
	 * 7 标识多层
	 */
	public static final String floor_type = "floor_type";

	public static final String unit_id = "unit_id"; // 单元id

	public static final String unit_name = "unit_name"; // 单元名称

	/**
	 * Column name only; no meaning is defined for its contents here.
	 */
	public static final String use_value = "use_value";
	public static final String base_data = "base_data";

	public static final String room_name = "room_name"; // 房号

	/* (来自字典表 1 房改房,2 商品房 3 动迁房,4 售后房,5 已购公房,6 集资房,7 餐饮住宅,8 联体别墅) */
	public static final String room_type = "room_type"; // 房屋类型

	/* (来自字典表 1 非正常房,2 平层,3 错层,4 复式) */
	public static final String room_structure = "room_structure"; // 房屋结构

	public static final String image_data = "image_data"; // 图片存放路径

	public static final String pinyin = "pinyin";
	
	public static final String search_text = "search_text";
}
