/*
 * Owns the group-notice table in the shared group database file through an open helper, kept in a
 * static instance between init and releaseInstance. init creates the helper from CCPAppManager's
 * context on first use and runs the create statement each time. releaseInstance closes the helper
 * and clears the instance so a later init starts over. Both methods lock on the class.
 */
package com.valtavan.baselibrary.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The 群组通知 table (group_notice) of the chat store "qchat_group.db"; init() opens the store and makes the
 * table when it is not there yet.
 */
public class GroupNoticeSqlManager {

    private static final String DB_NAME = "qchat_group.db";
    private static final String TABLE = "group_notice";

    private static GroupNoticeSqlManager instance;
    private final SQLiteOpenHelper helper;

    private GroupNoticeSqlManager(Context context) {
        // Version 1 with an empty onUpgrade. onCreate only fires when the file itself is new,
        // which it may not be if another group manager opened it first.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static void createTable(SQLiteDatabase db) {
        // IS_READ is an INTEGER column, and the dates are kept as text. IF NOT EXISTS makes the
        // repeated call in init a no-op once the table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, GROUP_ID TEXT, GROUP_NAME TEXT, SENDER TEXT, CONTENT TEXT, DATE_CREATED TEXT, IS_READ INTEGER)");
    }

    /** Opens the store (at the start of the chat module). */
    public static synchronized void init() {
        if (instance == null) {
            // If no application context can be found, getContext throws here and no instance is
            // kept.
            instance = new GroupNoticeSqlManager(CCPAppManager.getContext());
        }
        // the three group tables share one database file, so each makes its own table here
        createTable(instance.helper.getWritableDatabase());
    }

    /** Closes the store and drops the instance; the next init() opens it again (e.g. after another user logs in). */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance.helper.close();
            instance = null;
        }
    }
}
