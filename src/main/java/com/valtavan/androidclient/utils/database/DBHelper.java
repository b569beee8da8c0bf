/*
 * Defines the on-device SQLite schema at version 3. Five tables form a garden, building, unit,
 * floor and room hierarchy linked only by parent id columns, and two more hold IM messages and
 * VoIP contact info. SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored
 * version is older.
 */
package com.valtavan.androidclient.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orhanobut.logger.Logger;

public class DBHelper extends SQLiteOpenHelper {

	private static final String tag = DBHelper.class.getSimpleName();

	public static final String DATABASE_NAME = "QModel.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open for databases created
	 * with a lower version.
	 */
	public static final int DATABASE_VERSION = 3;

	public static final String TABLE_q_garden = "q_garden";
	public static final String TABLE_q_buiding = "q_buiding";
	public static final String TABLE_q_unit = "q_unit";
	public static final String TABLE_q_floor = "q_floor";
	public static final String TABLE_q_room = "q_room";

	public static final String TABLES_NAME_IM_MESSAGE = "im_message";
	public static final String TABLES_NAME_IM_VOIP_INFO = "im_voip_info";

	public static final String DESC = "DESC";

	public static final String DELETE_TABLE_SHORTCUT = "delete from "
			+ TABLE_q_garden;

	/**
	 * Coordinates and the other fields are stored as text, and no foreign keys are declared
	 * between the hierarchy tables.
	 */
	public static final String DATABASE_CREATE_SHORTCUT = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_q_garden
			+ " ( _id integer primary key,garden_id text,garden_name text,spread_name text,adress text,latitude text,longitude text,property_type text,property_type_text text,area_id text,area_text text,use_value text,search_text text,pinyin text,base_data text,image_data text,remark text,distance text);";
	public static final String DATABASE_CREATE_SEARCHHISTORY = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_q_buiding + " ( _id integer primary key,garden_id integer ,building_name text);";
	public static final String DATABASE_CREATE_AREA = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_q_unit
			+ " ( _id integer primary key,building_id integer ,unit_name text);";
	public static final String DATABASE_SOURCE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_q_floor
			+ " ( _id integer primary key,unit_id integer,floor_type text,floor_name text);";

	public static final String DATABASE_CREATE_DISTRICT = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_q_room
			+ " ( _id integer primary key,floor_id integer ,room_type text,room_name text);";

	/**
	 * _id INTEGER PRIMARY KEY aliases the rowid, so SQLite assigns it when omitted. ISREAD starts
	 * at 0, and SESSIONID, MSG_TYPE and IM_STATE must be given on insert.
	 */
	public static final String DATABASE_CREATE_IM_MESSAGE = "CREATE TABLE IF NOT EXISTS "
			+ TABLES_NAME_IM_MESSAGE
			+ " ( _id INTEGER PRIMARY KEY, MSGID TEXT , SESSIONID TEXT NOT NULL, MSG_TYPE  INTEGER NOT NULL, SENDER TEXT ,ISREAD  INTEGER NOT NULL DEFAULT 0, IM_STATE  INTEGER NOT NULL, "
			+ "CREATEDATE TEXT , CURDATE TEXT , USERDATA TEXT , MSGCONTENT TEXT , FILEURL TEXT , FILEPATH TEXT , FILEEXT TEXT , DURATION INTEGER)";

	/**
	 * VOIP_ID is the key, so inserting a second row with the same id fails unless a conflict
	 * strategy is used.
	 */
	public static final String DATABASE_CREATE__IM_VOIP_INFO = "CREATE TABLE IF NOT EXISTS "
			+ TABLES_NAME_IM_VOIP_INFO
			+ " ( VOIP_ID TEXT primary key,VOIP_USERID text,VOIP_PICURL text,VOIP_LATITUDE REAL,VOIP_LONGITUDE REAL,VOIP_NAME text);";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement uses IF NOT EXISTS, so running one against a table that already exists
		// leaves it unchanged.
		db.execSQL(DATABASE_CREATE_SHORTCUT);
		db.execSQL(DATABASE_CREATE_SEARCHHISTORY);
		db.execSQL(DATABASE_CREATE_AREA);
		db.execSQL(DATABASE_SOURCE);
		db.execSQL(DATABASE_CREATE_DISTRICT);
		db.execSQL(DATABASE_CREATE_IM_MESSAGE);
		db.execSQL(DATABASE_CREATE__IM_VOIP_INFO);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.d("oldVersion:" + oldVersion + "/newVersion:" + newVersion);
		// For example, going from 2 to 3 empties q_garden with DELETE, which keeps the table, and
		// adds the two IM tables if they are missing. The other hierarchy tables keep their rows.
		if (newVersion > oldVersion) {
			db.execSQL(DELETE_TABLE_SHORTCUT);
			db.execSQL(DATABASE_CREATE_IM_MESSAGE);
			db.execSQL(DATABASE_CREATE__IM_VOIP_INFO);
		}
	}
}
