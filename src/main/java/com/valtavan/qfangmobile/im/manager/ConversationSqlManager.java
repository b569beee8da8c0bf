package com.valtavan.qfangmobile.im.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.valtavan.qfangmobile.im.entity.IMConversation;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * 会话列表表数据引擎
 */
public class ConversationSqlManager extends AbstractSQLManager {

    /**
     * Holds the most recent instance only so release() can clear it.
     */
    private static ConversationSqlManager instance = null;

    private ConversationSqlManager() {

    }

    /**
     * Builds a new manager on every call instead of reusing one, so each query runs on its own
     * instance.
     */
    public static ConversationSqlManager getInstance() {
        instance = new ConversationSqlManager();
        return instance;
    }

    /**
     * 获得会话列表
     *
     * @return 会话列表
     */
    public static ArrayList<IMConversation> getConversations() {
        ArrayList<IMConversation> conversations = new ArrayList<IMConversation>();
        Cursor cursor = null;

        try {
            StringBuffer sbuffer = new StringBuffer();
            // Implicit inner join: threads with no matching contact row are dropped while at least
            // one thread does match.
            sbuffer.append("select * from im_thread,contacts");
            sbuffer.append(" where im_thread.sessionId = contacts.");
            sbuffer.append("contact_id").append(" order by dateTime desc");
            cursor = getInstance().sqliteDB().rawQuery(sbuffer.toString(), null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    IMConversation conversation = new IMConversation();
                    // getColumnIndex returns -1 for a missing column, and getString(-1) throws,
                    // which is caught below and yields a partial list.
                    String sessionId = cursor.getString(cursor.getColumnIndex("sessionId"));
                    String username = cursor.getString(cursor.getColumnIndex("username"));
                    String userid = cursor.getString(cursor.getColumnIndex("contact_userid"));
                    String contact_picurl = cursor.getString(cursor.getColumnIndex("contact_picurl"));
                    String contact_datasource = cursor.getString(cursor.getColumnIndex("contact_datasource"));
                    String dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
                    String text = cursor.getString(cursor.getColumnIndex("text"));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    int unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
                    conversation.setId(sessionId);
                    conversation.setDateCreated(dateTime);
                    conversation.setUnReadNum(unreadCount + "");
                    // The type is always forced to 1, whatever the stored message type.
                    conversation.setType(1);
                    if (TextUtils.isEmpty(username)) {

                        conversation.setContact(sessionId);
                    } else {
                        conversation.setContact(username);
                    }
                    if (TextUtils.isEmpty(userid)) {// 调度方那边会做判断
                        conversation.setUserid(sessionId);
                    } else {
                        conversation.setUserid(userid);
                    }

                    if (TextUtils.isEmpty(contact_picurl)) {
                        conversation.setPicurl("");
                    } else {
                        conversation.setPicurl(contact_picurl);
                    }

                    // Rows without a recorded source default to "SHENZHEN".
                    if (!TextUtils.isEmpty(contact_datasource)) {
                        conversation.setDataSource(contact_datasource);
                    } else {
                        conversation.setDataSource("SHENZHEN");
                    }

                    // Only message types 0, 1 and 4 get a preview; any other type leaves the
                    // recent message unset.
                    if (type == 0) {
                        conversation.setRecentMessage(text);
                    } else if (type == 1) {
                        conversation.setRecentMessage("[图片]");
                    } else if (type == 4) {
                        conversation.setRecentMessage("[语音]");
                    }
                    conversations.add(conversation);

                }
            } else {
                // The first cursor is closed before it is replaced; the finally block only sees
                // the second one.
                if (cursor != null) {
                    cursor.close();
                }

                sbuffer = new StringBuffer();
                sbuffer.append("select * from im_thread");
                sbuffer.append(" order by dateTime desc");
                cursor = getInstance().sqliteDB().rawQuery(sbuffer.toString(), null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        IMConversation conversation = new IMConversation();
                        String sessionId = cursor.getString(cursor.getColumnIndex("sessionId"));

                        String dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
                        String text = cursor.getString(cursor.getColumnIndex("text"));
                        int type = cursor.getInt(cursor.getColumnIndex("type"));
                        int unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
                        conversation.setId(sessionId);
                        conversation.setDateCreated(dateTime);
                        conversation.setUnReadNum(unreadCount + "");
                        conversation.setType(1);
                        conversation.setContact(sessionId);
                        conversation.setUserid(sessionId);
                        conversation.setDataSource("SHENZHEN");
                        if (type == 0) {
                            conversation.setRecentMessage(text);
                        } else if (type == 1) {
                            conversation.setRecentMessage("[图片]");
                        } else if (type == 4) {
                            conversation.setRecentMessage("[语音]");
                        }
                        conversations.add(conversation);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return conversations;
    }

    /**
     * 查询 sessionId 对应的会话ID
     *
     * @param sessionId
     * @return 会话ID
     */
    public static long querySessionIdForBySessionId(String sessionId) {
        long thread = 0;
        if (sessionId != null) {
            Cursor cursor = null;
            String where = "sessionId = ?";
            try {
                if (getInstance().sqliteDB() != null) {
                    cursor = getInstance().sqliteDB().query("im_thread", null, where, new String[] {
                            sessionId
                    }, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            thread = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
                        }
                    }
                }

            } catch (SQLException e) {
                // 查询失败时返回默认值
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return thread;
    }

    /**
     * insert IM session to db thread
     * 
     * @param message
     * @return
     */
    public static long insertSessionRecord(Message message) {
        // A missing target id is rejected up front because it becomes the sessionId key.
        if (null == message || TextUtils.isEmpty(message.getTargetId())) {
            throw new IllegalArgumentException("insert thread table im_thread" + "error , that Argument ECMessage:" + message);
        }
        ContentValues values = null;
        long row = -1;
        try {
            values = new ContentValues();
            values.put("sessionId", message.getTargetId());
            // dateTime is stored in epoch milliseconds, which is the order getConversations sorts
            // by.
            values.put("dateTime", System.currentTimeMillis());
            values.put("contactid", message.getSenderUserId());
            // insertOrThrow turns constraint errors into an exception, which is caught here and
            // leaves the result at -1.
            row = getInstance().sqliteDB().insertOrThrow("im_thread", null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (values != null) {
                values.clear();
            }
        }
        return row;
    }

    /**
     * 有未读消息的会话数
     */
    public int qureySessionUnreadCount() {
        int count = 0;
        String columnsList[] = {
                "count(unreadCount)"
        };
        // Counts threads that have any unread messages, not the messages themselves; for example
        // unread counts {3, 0, 2} give 2.
        String where = "unreadCount > 0";
        Cursor cursor = null;
        try {
            cursor = sqliteDB().query("im_thread", columnsList, where, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count(unreadCount)"));
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * 所有未读消息数
     */
    public int qureyAllSessionUnreadCount() {
        int count = 0;
        String columnsList[] = {
                "sum(unreadCount)"
        };
        Cursor cursor = null;
        try {
            // Sums unread messages across all threads: {3, 0, 2} gives 5. An empty table yields
            // SQL NULL, which getInt reads as 0.
            cursor = sqliteDB().query("im_thread", columnsList, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("sum(unreadCount)"));
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    public static long querySessionId(String sessionId) {
        return querySessionIdForBySessionId(sessionId);
    }

    public static long insertSession(Message message) {
        return insertSessionRecord(message);
    }

    /** 打开聊天库（登录或换用户后） */
    public static void init() {
        getInstance();
    }

    public static void releaseInstance() {
        reset();
    }

    public static void reset() {
        getInstance().release();
    }

    @Override
    protected void release() {

        super.release();
        // Clears the static reference after the base class releases its resources.
        instance = null;
    }

}
