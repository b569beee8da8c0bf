/*
 * Stores and reads chat contacts in a "contacts" table through one lazily built manager whose
 * database handle comes from the inherited sqliteDB(). Broker VoipInfo records are upserted:
 * isExistsVoipId picks between an update keyed on contact_id and a plain insert. ECContacts
 * objects are inserted directly and read back by getContact. Every static method goes through the
 * shared sInstance, and reset releases it and drops it so the next call builds a fresh one.
 */
package com.valtavan.qfangmobile.im.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.androidclient.qchat.entity.ECContacts;

import io.rong.imlib.model.Message;

import java.sql.SQLException;

public class ContactSqlManager extends AbstractSQLManager {

    /**
     * Null until the first getInstance call and again after reset.
     */
    private static ContactSqlManager sInstance;

    /**
     * Creates the manager on first use; being private, callers reach the database only through the
     * static methods.
     */
    private static ContactSqlManager getInstance() {
        if (sInstance == null)
            sInstance = new ContactSqlManager();

        return sInstance;
    }

    /**
     * Upserts a broker record and also stores dataSource in contact_datasource, overwriting that
     * column on every update even when dataSource is null. Any failure inside the try, runtime
     * exceptions included, is logged and rethrown as java.sql.SQLException carrying only the
     * original message.
     */
    public static void insertVoipInfo(VoipInfo voipinfo, String dataSource) throws SQLException {
        if (voipinfo == null)
            throw new SQLException("[AbstractSQLManager] The inserted data is empty : " + voipinfo);

        ContentValues values = null;
        try {
            // The existence check is its own query, run before and separately from the write.
            if (isExistsVoipId(voipinfo.getVoipId())) {
                // 已存在更新记录
                values = new ContentValues();
                values.put("contact_id", voipinfo.getVoipId());
                // The stored username is left as it was when the new name is empty or equals the
                // user id; for example, name "1001" with userid "1001" keeps the old username.
                if (voipinfo.getName().equals(voipinfo.getUserid()) || TextUtils.isEmpty(voipinfo.getName())) {
                    // 不更新username字段
                } else {
                    values.put("username", voipinfo.getName());
                }
                values.put("contact_userid", voipinfo.getUserid());
                // 更新头像地址
                if (!TextUtils.isEmpty(voipinfo.getPicurl()))
                    values.put("contact_picurl", voipinfo.getPicurl());
                // 保存数据源
                values.put("contact_datasource", dataSource);

                // 经纬度
                values.put("contact_latitude", voipinfo.getLatitude());
                // Coordinates are overwritten on every update, unlike the name and picture, which
                // only non-empty values replace.
                values.put("contact_longtitude", voipinfo.getLongitude());
                String where = "contact_id = ?";
                // Every row whose contact_id matches is updated, with the id bound as a parameter.
                getInstance().sqliteDB().update("contacts", values, where, new String[] {
                        voipinfo.getVoipId()
                });
            } else {
                // A new row copies every field as given, empty or null values included, since
                // there is no earlier value to keep.
                values = new ContentValues();
                values.put("contact_id", voipinfo.getVoipId());
                values.put("username", voipinfo.getName());
                values.put("contact_userid", voipinfo.getUserid());
                values.put("contact_picurl", voipinfo.getPicurl());
                values.put("contact_datasource", dataSource);

                // 经纬度
                values.put("contact_latitude", voipinfo.getLatitude());
                values.put("contact_longtitude", voipinfo.getLongitude());
                getInstance().sqliteDB().insert("contacts", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        } finally {
            // The map is cleared whether the write succeeded or threw.
            if (values != null) {
                values.clear();
            }
        }
    }

    // 插入IM 联系人
    public static void insertVoipInfo(VoipInfo voipinfo) throws SQLException {
        // Same upsert as the overload above, but contact_datasource is never written, so an update
        // keeps the stored source and an insert leaves it unset.
        if (voipinfo == null)
            throw new SQLException("[AbstractSQLManager] The inserted data is empty : " + voipinfo);

        ContentValues values = null;
        try {
            if (isExistsVoipId(voipinfo.getVoipId())) {
                // 已存在更新记录
                values = new ContentValues();
                values.put("contact_id", voipinfo.getVoipId());
                if (voipinfo.getName().equals(voipinfo.getUserid()) || TextUtils.isEmpty(voipinfo.getName())) {
                    // 不更新username字段
                } else {
                    values.put("username", voipinfo.getName());
                }
                values.put("contact_userid", voipinfo.getUserid());
                // 更新头像地址
                if (!TextUtils.isEmpty(voipinfo.getPicurl()))
                    values.put("contact_picurl", voipinfo.getPicurl());
                // 经纬度
                values.put("contact_latitude", voipinfo.getLatitude());
                values.put("contact_longtitude", voipinfo.getLongitude());
                String where = "contact_id = ?";
                getInstance().sqliteDB().update("contacts", values, where, new String[] {
                        voipinfo.getVoipId()
                });
            } else {
                values = new ContentValues();
                values.put("contact_id", voipinfo.getVoipId());
                values.put("username", voipinfo.getName());
                values.put("contact_userid", voipinfo.getUserid());
                values.put("contact_picurl", voipinfo.getPicurl());

                // 经纬度
                values.put("contact_latitude", voipinfo.getLatitude());
                values.put("contact_longtitude", voipinfo.getLongitude());

                getInstance().sqliteDB().insert("contacts", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        } finally {
            if (values != null) {
                values.clear();
            }
        }
    }

    /**
     * 在联系人表中查询是否存在该voipId
     *
     * @param voipId voipID
     * @return 是否存在
     * @throws SQLException
     */
    public static boolean isExistsVoipId(String voipId) throws SQLException {
        // True only when the query yields at least one row; a null cursor, zero rows or any
        // exception all give false, so a database error sends insertVoipInfo down the insert path.
        Cursor cursor = null;
        try {
            String where = "contact_id = ?";
            // Only contact_id is projected because only the row count is read.
            cursor = getInstance().sqliteDB().query("contacts", new String[] {
                    "contact_id"
            }, where, new String[] {
                    voipId
            }, null, null, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The cursor is closed even when a return inside the try has already been chosen.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 插入一条群组通知会话记录
     * 
     * @return
     */
    private static long insertSystemNoticeContact() {
        // Builds a fixed system contact for group notices, whose remark holds an image file name,
        // and stores it through insertContact, returning its result.
        ECContacts contact = new ECContacts("ec_group@yuntongxun.com");
        contact.setNickname("群组通知");
        contact.setRemark("touxiang_notice.png");
        return insertContact(contact);
    }

    // 插入联系人
    public static long insertContact(ECContacts contact) {
        // A null contact or an empty contact id returns -1 without touching the database;
        // otherwise the insert's result is passed back.
        long row = -1;

        if ((contact == null) || TextUtils.isEmpty(contact.getContactId())) {
            return row;
        }
        // Plain insert with no existence check, unlike insertVoipInfo.
        row = getInstance().sqliteDB().insert("contacts", null, contact.toContentValues());
        return row;
    }

    // 得到联系人
    public static ECContacts getContact(String id) {
        // Stays null for an empty id, for no matching row, and is returned as null on any
        // exception.
        ECContacts contact = null;
        try {
            if (TextUtils.isEmpty(id)) {
                return contact;
            }
            // This column order fixes the indices read below: 0 ID, 1 username, 2 contact_id, 3
            // remark, 4 contact_userid, 5 contact_picurl, 6 latitude, 7 longitude.
            Cursor cursor = getInstance().sqliteDB().query("contacts", new String[] {
                    "ID",
                    "username",
                    "contact_id",
                    "remark",
                    "contact_userid",
                    "contact_picurl", "contact_latitude", "contact_longtitude",
            }, "contact_id=?", new String[] {
                    id
            }, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {

                // Each row replaces contact, so if several rows match, the last one is returned.
                while (cursor.moveToNext()) {
                    contact = new ECContacts(cursor.getString(2));
                    contact.setNickname(cursor.getString(1));
                    contact.setRemark(cursor.getString(3));
                    contact.setId(cursor.getInt(0));
                    contact.setContactUserId(cursor.getString(4));

                    contact.setContactPicurl(cursor.getString(5));
                    contact.setLatitude(cursor.getLong(6));
                    contact.setLongitude(cursor.getLong(7));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {

            ex.printStackTrace();
            return null;
        }
        return contact;
    }

    /** 保存消息里带来的经纪人信息（数据源为城市等） */
    public static void insertContact(VoipInfo voipinfo, String dataSource) throws SQLException {
        // Delegates to the overload that also stores dataSource.
        insertVoipInfo(voipinfo, dataSource);
    }

    /** 保存收发消息时带来的经纪人信息 */
    public static void insertContact(VoipInfo voipinfo, Message.MessageDirection direction) throws SQLException {
        // direction is not read; the record is saved as by the one-argument insertVoipInfo,
        // leaving contact_datasource untouched.
        insertVoipInfo(voipinfo);
    }

    /** 打开聊天库（登录或换用户后） */
    public static void init() {
        // Only forces creation of the shared instance.
        getInstance();
    }

    public static void releaseInstance() {
        reset();
    }

    public static void reset() {
        // Releases through the inherited release(); if no instance existed, getInstance first
        // creates one just to release it.
        getInstance().release();
        // Clearing the field makes the next call build a new manager.
        sInstance = null;
    }
}
