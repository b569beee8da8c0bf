/*
 * Gives every subclass one shared SQLite connection. The first constructor call builds a DBHelper
 * on the application context and opens its writable database, and later instances reuse both
 * static fields. Subclasses supply table setup through initTables and use the nested column
 * classes for the im_message and im_voip_info column names.
 */
package com.valtavan.androidclient.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valtavan.androidclient.application.ValtavanApplication;

public abstract class AbstractSQLManager {

	public static final String CLASS_NAME = "com.valtavan.androidclient.utils.database.AbstractSQLManager";

	/**
	 * Static, so one helper and one open database are shared by all subclass instances for the
	 * life of the process.
	 */
	private static DBHelper dbHelper;
	private static SQLiteDatabase database;

	protected abstract void initTables();

	class BaseColumn {

	}

	/**
	 * Each value must match a column name in DBHelper's im_message CREATE statement, or queries
	 * built from these constants will fail.
	 */
	class IMMessageColumn extends BaseColumn {
		public static final String rowId = "_id";
		public static final String msgId = "MSGID"; // 消息ID
		public static final String sessionId = "SESSIONID";
		public static final String msgType = "MSG_TYPE"; // 文本,语音等
		public static final String sender = "SENDER"; // 消息发送方ID
		public static final String isRead = "ISREAD"; // 是否已读
		public static final String imState = "IM_STATE"; // 发送状态
		public static final String createDate = "CREATEDATE"; // 创建时间
		public static final String curDate = "CURDATE"; // 当前时间
		public static final String userData = "USERDATA";
		public static final String msgContent = "MSGCONTENT";
		public static final String fileUrl = "FILEURL";
		public static final String filePath = "FILEPATH";
		public static final String fileExt = "FILEEXT";
		public static final String duration = "DURATION";
	}

	/**
	 * Each value must match a column name in DBHelper's im_voip_info CREATE statement.
	 */
	class IMVoipInfoColumn extends BaseColumn {
		public static final String voipId = "VOIP_ID";
		public static final String voipUserId = "VOIP_USERID";
		public static final String voipPicUrl = "VOIP_PICURL";
		public static final String voipLatitude = "VOIP_LATITUDE";
		public static final String voipLongitude = "VOIP_LONGITUDE";
		public static final String voipName = "VOIP_NAME";
	}

	public AbstractSQLManager() {
		initDatabase(ValtavanApplication.getInstance());
	}

	/**
	 * getWritableDatabase opens or creates the file, running DBHelper.onCreate or onUpgrade on
	 * first open as needed. The null checks keep later constructors from building a second helper
	 * or reopening the database.
	 */
	private void initDatabase(Context context) {
		if (AbstractSQLManager.dbHelper == null)
			AbstractSQLManager.dbHelper = new DBHelper(context);
		if (AbstractSQLManager.database == null)
			AbstractSQLManager.database = AbstractSQLManager.dbHelper
					.getWritableDatabase();
	}
}
