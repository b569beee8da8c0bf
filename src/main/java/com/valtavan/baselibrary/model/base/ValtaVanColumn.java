/*
 * Collects, as string constants, the column names used for local building, unit, floor, garden and
 * room data. It implements BaseColumns, so Android's standard _ID and _COUNT names are available
 * too. Each constant's value is the literal column name, so changing a value changes which column
 * queries read.
 */
package com.valtavan.baselibrary.model.base;

import android.provider.BaseColumns;

public class ValtaVanColumn implements BaseColumns {
    public static final String building_begin = "building_begin";// 编号
    public static final String building_id = "building_id";     //楼座id
    public static final String building_name = "building_name";
    public static final String unit_id = "unit_id";     //单元id
    public static final String unit_name = "unit_name";

    /**
     * Holds the same string as BaseColumns._ID, so either constant names that column.
     */
    public static final String ID = "_id"; //服务器的默认Id
    public static final String floor_name = "floor_name"; //楼盘名
    public static final String floor_id = "floor_id";     //楼盘id
    public static final String garden_name = "garden_name"; //楼盘名
    public static final String garden_id = "garden_id";     //楼盘id
    public static final String area_id = "area_id";        //区域id

    public static final String base_data = "base_data";     //小区旧数据
    public static final String image_data = "image_data";   //小区旧数据

    /**
     * Shares its string with garden_id, so both constants resolve to one column name.
     */
    public static final String server_garden_id = "garden_id";      //服务器楼盘id
    public static final String floor_type = "floor_type";   //小区类型新house 二手

    public static final String pinyin = "pinyin";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String area_text = "area_text";
    public static final String distance = "distance";
    public static final String adress = "adress";
    public static final String search_text = "search_text";
    public static final String remark = "remark";

    public static final String property_type = "property_type";        //物业类型
    public static final String property_type_text = "property_type_text";    //物业类型
    public static final String room_name = "room_name";         //房源名称
    public static final String room_type = "room_type";         //房源户型
    public static final String room_structure = "room_structure";       //户型结构
    public static final String use_value = "use_value";         // 默认上次使用
    public static final String spread_name = "spread_name";        //拼写

    public static final String building_end = "building_end";       // 楼幛结束
}
