/*
 * Column-name constants that DBHelper uses in its CREATE TABLE strings, so table definitions and
 * any query built from these names spell each column the same way. The class implements
 * BaseColumns, which supplies _ID with the value "_id"; the ID constant here holds the same text.
 * Each constant is a plain column name, not bound to one table: garden_id, for example, appears in
 * both q_garden and q_buiding.
 */
package com.valtavan.qfangmobile.cb.db;

import android.provider.BaseColumns;

public class ValtaVanColumn implements BaseColumns {

    /**
     * Same value as BaseColumns._ID; Android's CursorAdapter requires a column with this name.
     */
    public static final String ID = "_id";

    /**
     * Holds the same string as garden_id, so both constants name one column.
     */
    public static final String server_garden_id = "garden_id"; // 小区ID

    public static final String garden_id = "garden_id"; // 服务器ID

    public static final String garden_name = "garden_name"; // 小区名称

    public static final String spread_name = "spread_name"; // 推广名称

    public static final String adress = "adress"; // 地址

    public static final String latitude = "latitude"; // 纬度

    public static final String longitude = "longitude"; // 经度

    public static final String property_type = "property_type"; // 物业类型id

    public static final String property_type_text = "property_type_text"; // 客户端物业类型显示

    public static final String area_id = "area_id"; //区域id

    public static final String area_text = "area_text"; //区域显示

    public static final String use_value = "use_value"; // 使用值

    public static final String search_text = "search_text"; // 搜索返回结果列表中的显示文本

    public static final String pinyin = "pinyin"; // 小区名称的拼音

    public static final String base_data = "base_data"; //其他参考信息

    //搜索历史相加字段
    public static final String building_id = "building_id";

    /**
     * Parent links: building_id in q_unit, unit_id in q_floor and floor_id in q_room, each
     * declared integer.
     */
    public static final String unit_id = "unit_id";

    public static final String floor_id = "floor_id";

    public static final String building_name = "building_name";

    public static final String unit_name = "unit_name";

    public static final String floor_name = "floor_name";

    public static final String floor_type = "floor_type";

    public static final String room_type = "room_type";

    public static final String room_name = "room_name";

    public static final String room_structure = "room_structure";

    public static final String building_begin= "building_begin";

    public static final String building_end="building_end";

    public static final String image_data="image_data";

    public static final String remark="remark";

    /**
     * Stored as text in q_garden, like latitude and longitude, so compare it only after parsing.
     */
    public static final String distance="distance";//位置纠错返回小区距离经纬度中心的位置

}
