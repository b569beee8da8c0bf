/*
 * Keeps a response cache in an OrmLite table, with one row per key holding the response text and a
 * saved time. getDao makes sure the table exists before handing out the DAO, and clearAll empties
 * the table in one statement.
 */
package com.valtavan.qfangmobile.entity;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.utils.DataHelper;

import java.sql.SQLException;

/**
 * 接口返回内容的本地缓存：以完整的请求地址为键，保存返回的文本和保存时间（毫秒）。
 */
@DatabaseTable
public class HttpCache {

    /**
     * Primary key, so there is at most one row per key.
     */
    @DatabaseField(id = true)
    private String key;
    @DatabaseField
    private String value;
    @DatabaseField
    private long date;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /** 缓存表的 DAO（表在第一次使用时建立） */
    public static Dao<HttpCache, String> getDao(Context context) throws SQLException {
        DataHelper helper = DataHelper.getHelper(context);
        // Runs on every call, so callers need no setup step. An existing table is left untouched.
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), HttpCache.class);
        return helper.getDao(HttpCache.class);
    }

    /** 清空全部缓存（下拉刷新时用，保证重新请求） */
    public static void clearAll(Context context) {
        try {
            // A delete builder with no where clause deletes every row.
            getDao(context).deleteBuilder().delete();
        } catch (SQLException e) {
            // A database error is only printed, and the cache may then stay filled.
            e.printStackTrace();
        }
    }
}
