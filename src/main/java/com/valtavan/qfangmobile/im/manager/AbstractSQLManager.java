/*
 * Gives every table-manager subclass one shared writable SQLite database, created on first use
 * with the message, thread and contact tables. The helper and database are static, so all
 * instances share them. openDatabase builds the helper once and reopens the database whenever it
 * is closed. notifySessionChanged recomputes a thread row's preview from its messages, and release
 * closes the database so that the next sqliteDB call reopens it.
 */
package com.valtavan.qfangmobile.im.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtavan.baselibrary.manager.CCPAppManager;

/**
 * 聊天本地库（qchat.db）：消息表 im_message、会话表 im_thread、联系人表 contacts。
 * 各表管理类共用一个打开的库。
 */
public abstract class AbstractSQLManager {

    private static final String DB_NAME = "qchat.db";
    private static final int DB_VERSION = 1;

    /**
     * Created once and kept in the static field; release does not clear it.
     */
    private static SQLiteOpenHelper helper;
    /**
     * The shared connection. Null or closed means the next access reopens it.
     */
    private static SQLiteDatabase database;

    /**
     * Opening in the constructor means every subclass instance starts with the database ready,
     * using the context from CCPAppManager.
     */
    protected AbstractSQLManager() {
        openDatabase(CCPAppManager.getContext());
    }

    /**
     * Synchronized on the class, the same lock release takes, so opening and closing never
     * interleave.
     */
    private static synchronized void openDatabase(Context context) {
        if (helper == null) {
            // The application context is used so the long-lived helper holds no shorter-lived
            // context.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // onCreate runs only when the database file does not exist yet, and IF NOT
                    // EXISTS keeps the statements harmless if they are repeated.
                    db.execSQL("CREATE TABLE IF NOT EXISTS im_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, sid INTEGER, sessionid TEXT, "
                            + "msgid TEXT, uid TEXT, sender TEXT, state INTEGER, isRead INTEGER DEFAULT 0, box_type INTEGER, msgType INTEGER, "
                            + "text TEXT, localPath TEXT, url TEXT, userData TEXT, duration INTEGER, createdTime INTEGER, serverTime INTEGER, "
                            + "request_phone_state INTEGER DEFAULT 0)");
                    // sessionId is UNIQUE, so each session has at most one thread row and a
                    // duplicate insert is rejected.
                    db.execSQL("CREATE TABLE IF NOT EXISTS im_thread (ID INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT UNIQUE, "
                            + "contactid TEXT, dateTime INTEGER, text TEXT, type INTEGER DEFAULT 0, unreadCount INTEGER DEFAULT 0)");
                    // contact_id is UNIQUE, giving one row per contact.
                    db.execSQL("CREATE TABLE IF NOT EXISTS contacts (ID INTEGER PRIMARY KEY AUTOINCREMENT, contact_id TEXT UNIQUE, username TEXT, "
                            + "remark TEXT, type INTEGER, token TEXT, subAccount TEXT, subToken TEXT, contact_userid TEXT, contact_picurl TEXT, "
                            + "contact_datasource TEXT, contact_latitude TEXT, contact_longtitude TEXT)");
                }

                // Empty, so a file created under an older DB_VERSION keeps its tables unchanged
                // when the version is raised.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // Reopens only when there is no database or it was closed. getWritableDatabase may create
        // the file and run onCreate.
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
    }

    /**
     * This check runs outside the lock, and openDatabase checks again inside it.
     */
    protected SQLiteDatabase sqliteDB() {
        if (database == null || !database.isOpen()) {
            openDatabase(CCPAppManager.getContext());
        }
        return database;
    }

    /**
     * Returns exactly what sqliteDB returns.
     */
    protected SQLiteDatabase getDatabase() {
        return sqliteDB();
    }

    /**
     * 会话的消息有变：按该会话最新一条消息和未读条数刷新会话表的预览（文本 0、图片 1、语音 4）。
     */
    protected void notifySessionChanged(String sessionId) {
        if (sessionId == null) {
            return;
        }
        SQLiteDatabase db = sqliteDB();
        // Newest message first by server time, with the row id breaking ties; only one row is
        // read.
        Cursor last = db.query("im_message", new String[]{"msgType", "text", "serverTime"}, "sessionid = ?",
                new String[]{sessionId}, null, null, "serverTime DESC, _id DESC", "1");
        // Counts the messages of this session whose isRead is 0.
        Cursor unread = db.rawQuery("select count(*) from im_message where sessionid = ? and isRead = 0", new String[]{sessionId});
        try {
            ContentValues values = new ContentValues();
            // With no messages, text, type and dateTime keep their old values, and only an unread
            // count of 0 is written.
            if (last.moveToFirst()) {
                int msgType = last.getInt(0);
                values.put("text", last.getString(1));
                // Maps the message type to the preview type: msgType 12 gives 1, 11 gives 4, and
                // anything else gives 0.
                values.put("type", msgType == 12 ? 1 : msgType == 11 ? 4 : 0);
                // A null or non-positive server time leaves the thread's dateTime as it was.
                if (!last.isNull(2) && last.getLong(2) > 0) {
                    values.put("dateTime", last.getLong(2));
                }
            }
            values.put("unreadCount", unread.moveToFirst() ? unread.getInt(0) : 0);
            // Only updates an existing thread row. For a session without one, nothing is created
            // and nothing changes.
            db.update("im_thread", values, "sessionId = ?", new String[]{sessionId});
        } finally {
            // Both cursors are closed even if the update throws.
            last.close();
            unread.close();
        }
    }

    /**
     * 关闭共用的库，下次使用时重新打开（例如换了登录用户）。
     */
    protected void release() {
        // The same lock that openDatabase holds.
        synchronized (AbstractSQLManager.class) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            // Cleared so that sqliteDB opens a new connection on the next use, while the helper
            // stays.
            database = null;
        }
    }
}
