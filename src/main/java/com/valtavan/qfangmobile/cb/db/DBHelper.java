/*
 * Creates and upgrades the local SQLite database QModel.db. It caches a garden, building, unit,
 * floor and room hierarchy, plus an instant-messaging message table and a VoIP info table. The
 * CREATE TABLE strings are built from ValtaVanColumn names, and each child table points to its
 * parent through an integer id column: garden_id, building_id, unit_id or floor_id.
 * SQLiteOpenHelper calls onCreate once for a fresh database and onUpgrade when the stored version
 * is lower than DATABASE_VERSION. Every statement uses IF NOT EXISTS, so running it against a
 * table that already exists does not fail.
 */
package com.valtavan.qfangmobile.cb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldetec.framework.network.utils.NLog;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Log tag used by onUpgrade: the simple class name.
     */
    private static final String tag = DBHelper.class.getSimpleName();
    public static final String DATABASE_NAME = "QModel.db";
    /**
     * Raising this value makes SQLiteOpenHelper run onUpgrade on existing installs the next time
     * the database is opened.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String TABLE_q_garden = "q_garden";  //小区
    public static final String TABLE_q_buiding = "q_buiding"; //楼栋
    public static final String TABLE_q_unit = "q_unit";       //单元
    public static final String TABLE_q_floor = "q_floor";     //楼层
    public static final String TABLE_q_room = "q_room";       //房号
    public static final String TABLES_NAME_IM_MESSAGE = "im_message"; //即时通讯对话
    public static final String TABLES_NAME_IM_VOIP_INFO = "im_voip_info"; //即时通讯对话

    /**
     * SQL keyword for a descending sort, for appending to ORDER BY clauses.
     */
    public static final String DESC = "DESC"; // 下降

    // 创建表garden， 住宅小区
    public static final String DATABASE_CREATE_SHORTCUT = ""
            + "CREATE TABLE IF NOT EXISTS " + TABLE_q_garden + " ( "
            + ValtaVanColumn.ID + " integer primary key," // 0 id
            + ValtaVanColumn.garden_id + " text," // 1 服务器id
            + ValtaVanColumn.garden_name + " text," // 2 小区名称
            + ValtaVanColumn.spread_name + " text," // 3 推广名称
            + ValtaVanColumn.adress + " text," // 4 地址
            + ValtaVanColumn.latitude + " text," // 5 纬度
            + ValtaVanColumn.longitude + " text," // 6 经度
            + ValtaVanColumn.property_type + " text," // 7 客户端物业类型id
            + ValtaVanColumn.property_type_text + " text," // 8 客户端物业类型显示
            + ValtaVanColumn.area_id + " text," // 9 区域ID
            + ValtaVanColumn.area_text + " text," // 10 区域显示
            + ValtaVanColumn.use_value + " text," // 11 使用值
            + ValtaVanColumn.search_text + " text," // 12 搜索返回结果列表中的显示文本
            + ValtaVanColumn.pinyin + " text," // 13 小区名称的拼音
            + ValtaVanColumn.base_data + " text," // 14其他参考信息
            + ValtaVanColumn.image_data + " text," // 15其他参考信息
            + ValtaVanColumn.remark + " text," // 16搜索历史备注字段
            + ValtaVanColumn.distance + " text);";//17位置纠错返回的距离字段

    // 创建表unit， 单元
    public static final String DATABASE_CREATE_AREA = ""
            + "CREATE TABLE IF NOT EXISTS " + TABLE_q_unit + " ( "
            + ValtaVanColumn.ID + " integer primary key," // 0 id
            + ValtaVanColumn.building_id + " integer ," // 1 服务器按数据对应id
            + ValtaVanColumn.unit_name + " text);"; // 2 单元名称



    // 创建表buidling， 楼栋
    public static final String DATABASE_CREATE_SEARCHHISTORY = ""
            + "CREATE TABLE IF NOT EXISTS " + TABLE_q_buiding + " ( "
            + ValtaVanColumn.ID + " integer primary key," // 0 id
            + ValtaVanColumn.garden_id + " integer ," // 1 服务器按数据对应id
            + ValtaVanColumn.building_name + " text);"; // 2 楼栋名称

    // 创建表floor， 楼层
    public static final String DATABASE_SOURCE = ""
            + "CREATE TABLE IF NOT EXISTS " + TABLE_q_floor + " ( "
            + ValtaVanColumn.ID + " integer primary key," // 0 id
            + ValtaVanColumn.unit_id+ " integer," // 1 服务器按数据对应id
            + ValtaVanColumn.floor_type + " text," // 2 楼层类型
            + ValtaVanColumn.floor_name+ " text);"; // 3 楼层名称

    // 创建表room， 房号
    public static final String DATABASE_CREATE_DISTRICT = ""
            + "CREATE TABLE IF NOT EXISTS " + TABLE_q_room + " ( "
            + ValtaVanColumn.ID + " integer primary key," // 0 id
            + ValtaVanColumn.floor_id+ " integer ," // 1 服务器按数据对应id
            + ValtaVanColumn.room_type+ " text," // 2 房号类型
            + ValtaVanColumn.room_name + " text);"; // 3 房号名称

    // 创建表im_message， 即时通讯对话
    public static final String DATABASE_CREATE_IM_MESSAGE = "CREATE TABLE IF NOT EXISTS "
            + TABLES_NAME_IM_MESSAGE
            + " ( "
            + "_id INTEGER PRIMARY KEY,"
            + " MSGID TEXT ,"
            + " SESSIONID TEXT NOT NULL,"
            + " MSG_TYPE  INTEGER NOT NULL,"
            + " SENDER TEXT ,"
            + "ISREAD  INTEGER NOT NULL DEFAULT 0,"
            + " IM_STATE  INTEGER NOT NULL,"
            + " CREATEDATE TEXT ,"
            + " CURDATE TEXT ,"
            + " USERDATA TEXT ,"
            + " MSGCONTENT TEXT ,"
            + " FILEURL TEXT ,"
            + " FILEPATH TEXT ,"
            + " FILEEXT TEXT ,"
            + " DURATION INTEGER)";

    // 创建表im_voip_info， 音视频群对话
    public static final String DATABASE_CREATE__IM_VOIP_INFO = "CREATE TABLE IF NOT EXISTS "
            + TABLES_NAME_IM_VOIP_INFO
            + " ( "
            + "VOIP_ID TEXT primary key,"
            + "VOIP_USERID text,"
            + "VOIP_PICURL text,"
            + "VOIP_LATITUDE REAL,"
            + "VOIP_LONGITUDE REAL,"
            + "VOIP_NAME text);";

    /**
     * Removes every row of q_garden but keeps the table and its schema; onUpgrade runs it.
     */
    public static final String DELETE_TABLE_SHORTCUT = "delete from " + TABLE_q_garden;

    /**
     * Opens QModel.db at DATABASE_VERSION with the default cursor factory (null); the file is
     * created or upgraded on first access, not here.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The five hierarchy tables refer to each other only through plain integer columns without
        // REFERENCES clauses, so the order of these statements imposes no constraint.
        db.execSQL(DATABASE_CREATE_SHORTCUT);
        db.execSQL(DATABASE_CREATE_SEARCHHISTORY);
        db.execSQL(DATABASE_CREATE_AREA);
        db.execSQL(DATABASE_SOURCE);
        db.execSQL(DATABASE_CREATE_DISTRICT);
        // The two IM tables are also created in onUpgrade, so a fresh install and an upgraded one
        // end up with the same set of tables.
        db.execSQL(DATABASE_CREATE_IM_MESSAGE);
        db.execSQL(DATABASE_CREATE__IM_VOIP_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions at error level on every upgrade, for example
        // "oldVersion:2/newVersion:3".
        NLog.e(tag, "oldVersion:" + oldVersion + "/newVersion:" + newVersion);
        // An upgrade such as 2 to 3 passes this check; SQLiteOpenHelper sends downgrades to
        // onDowngrade, not here.
        if(newVersion>oldVersion) {
            // 清空小区缓存，并补建即时通讯相关表
            db.execSQL(DELETE_TABLE_SHORTCUT);
            // Only q_garden rows are removed; rows in the building, unit, floor and room tables,
            // and in existing IM tables, are kept, because IF NOT EXISTS skips tables already
            // present.
            db.execSQL(DATABASE_CREATE_IM_MESSAGE);
            db.execSQL(DATABASE_CREATE__IM_VOIP_INFO);
        }
    }
}
