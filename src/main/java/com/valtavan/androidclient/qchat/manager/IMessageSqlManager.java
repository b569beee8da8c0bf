/*
 * Stores and reads Rong IM chat messages in the local "im_message" SQLite table through a lazily
 * created singleton whose database handle comes from AbstractSQLManager. An insert first resolves
 * or creates the conversation row through ConversationSqlManager, then writes the message columns.
 * fillContentValues maps text, voice and image content into the msgType, text, localPath, url and
 * duration columns, and the insert then calls notifySessionChanged for the session. Updates and
 * deletes address a row by msgid when the numeric id is positive and by uid otherwise. Queries
 * rebuild Message objects from rows, turning stored state ordinals and box_type back into
 * SentStatus and MessageDirection.
 */
package com.valtavan.androidclient.qchat.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.qchat.entity.ExtraMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.qfangmobile.im.manager.AbstractSQLManager;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

/**
 * Every public operation except getUnreadSessionCount is static and reaches the database through
 * getInstance. Calling any of them after releaseInstance therefore builds a new instance.
 */
public class IMessageSqlManager extends AbstractSQLManager {
    private static final String TAG = "IMessageSqlManager";

    /**
     * box_type values stored per row. BOX_RECEIVE and BOX_INBOX share the value 1.
     * toMessageDirection maps only 4 and 1 to a direction.
     */
    public static final int BOX_NONE = 0;
    public static final int BOX_RECEIVE = 1;
    public static final int BOX_INBOX = 1;
    public static final int BOX_SENDING = 3;
    public static final int BOX_SEND = 4;
    /**
     * msgType codes written by fillContentValues. The query methods skip rows carrying any other
     * code.
     */
    public static final int MSG_TYPE_TEXT = 10;
    public static final int MSG_TYPE_VOICE = 11;
    public static final int MSG_TYPE_IMAGE = 12;

    /**
     * Created on first use by getInstance and set back to null by release.
     */
    private static IMessageSqlManager instance;

    private IMessageSqlManager() {
    }

    /**
     * 插入一条消息
     *
     * @param message 消息对象
     * @param type    消息的box_type
     * @param isSend  发送的还是接收的消息
     * @return 插入数据库，返回行ID
     */
    public static long insertMessage(Message message, int type, boolean isSend) {
        // Delegates with request_phone_state 0. Only the non-sending branch of the full overload
        // writes that column.
        return insertMessage(message, type, isSend, 0);
    }


    /**
     * Moves every message of a session to a new state, except rows already in that state and rows
     * marked FAILED, which keep their failure. The returned row count is 0 when nothing matched or
     * the update threw.
     */
    public static int updateStateBySession(String sessionId, int state, int duration) {
        int count = 0;
        ContentValues values = new ContentValues();
        try{
            String where = "sessionid = ? and state != '" + state + "' and state != '"+ Message.SentStatus.FAILED.ordinal() +"'";
            values.put("state", state);
            // duration is written only when positive, so passing 0 leaves the stored duration
            // unchanged.
            if (duration > 0) {
                values.put("duration", duration);
            }
            count = getInstance().getDatabase().update("im_message", values, where, new String[]{sessionId});
        } catch (Exception e) {
            e.getStackTrace();
        }
        finally {
            values.clear();
        }
        return count;
    }

    public static void invalidateSession(String sessionId) {
        getInstance().notifySessionChanged(sessionId);
    }

    /**
     * Lazily creates the shared instance. release() clears the field, so the next call builds a
     * fresh one.
     */
    private static IMessageSqlManager getInstance() {
        if (instance == null) {
            instance = new IMessageSqlManager();
        }
        return instance;
    }

    /**
     * getInstance runs first, so releasing with no live instance creates one and releases it
     * straight away.
     */
    public static void releaseInstance() {
        getInstance().release();
    }

    /** 打开聊天库（登录或换用户后） */
    public static void init() {
        getInstance();
    }

    /**
     * Counts im_thread rows whose unreadCount is above zero, using the aggregate "count(uid)" as
     * the result column name. Returns 0 when the cursor is empty or the query throws.
     */
    public int getUnreadSessionCount() {
        int unCount = 0;
        Cursor cursor = null;
        String[] ss = {"count(uid)"};
        try {
            cursor = getDatabase().query("im_thread", ss, "unreadCount > 0", null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    unCount = cursor.getInt(cursor.getColumnIndex("count(uid)"));
                }
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor)
                cursor.close();
        }
        return unCount;
    }

    /**
     * Resolves the conversation row, then writes the message. The result is the SQLite row id, or
     * 0 when the target id is empty, no conversation row could be obtained, the sending insert
     * failed, or no database was open.
     */
    public static long insertMessage(Message message, int type, boolean isSend, int request_phone_state) {
        long newMsgId = 0;
        if (!TextUtils.isEmpty(message.getTargetId())) {
            String sessionId = message.getTargetId();
            // A result of 0 means no conversation row exists yet, so one is created from this
            // message.
            long sid = ConversationSqlManager.querySessionId(sessionId);
            if (sid == 0) {
                try {
                    sid = ConversationSqlManager.insertSession(message);
                } catch (Exception e) {
                    // A failed session insert is reported and leaves sid at 0, so no message row
                    // is written and 0 is returned.
                    ExceptionReportUtil.report(IMessageSqlManager.class, e);
                }
            }
            if (sid > 0) {
                // Outgoing messages (BOX_SEND or BOX_SENDING) are stored as already read. Incoming
                // ones start at 0 until markSessionRead sets them to 1.
                int isRead = 0;
                if (type == BOX_SEND || type == BOX_SENDING) {
                    isRead = 1;
                }
                ContentValues values = new ContentValues();
                // A text message that is still sending stores only its text. Other content fills
                // its type and media columns.
                if (type == BOX_SENDING) {
                    // This branch uses insertOrThrow. A constraint conflict raises SQLException,
                    // which is caught here and yields 0, so an existing row is never overwritten.
                    try {
                        values.put("sid", sid);
                        values.put("sessionid", sessionId);
                        values.put("sender", message.getSenderUserId());
                        values.put("msgid", String.valueOf(message.getMessageId()));
                        values.put("uid", message.getUId());
                        values.put("state", message.getSentStatus().ordinal());
                        values.put("isRead", isRead);
                        values.put("box_type", type);
                        if (message.getContent() instanceof TextMessage) {
                            values.put("text", ((TextMessage) message.getContent()).getContent());
                        } else {
                            // Non-text content is filled with isSend forced to true. For images
                            // this allows the local URI to fall back into url.
                            fillContentValues(message, values, type, true);
                        }
                        values.put("createdTime", System.currentTimeMillis());
                        values.put("serverTime", message.getSentTime());
                        newMsgId = getInstance().getDatabase().insertOrThrow("im_message", null, values);
                    } catch (SQLException e) {
                        // 插入失败时返回0
                        newMsgId = 0;
                    } finally {
                        values.clear();
                    }
                } else {
                    // This branch uses replaceOrThrow, which removes any row conflicting on a
                    // unique constraint before inserting. Its SQLException is not caught here and
                    // reaches the caller.
                    values.put("sid", sid);
                    values.put("sessionid", sessionId);
                    values.put("msgid", String.valueOf(message.getMessageId()));
                    values.put("uid", message.getUId());
                    values.put("state", message.getSentStatus().ordinal());
                    values.put("isRead", isRead);
                    values.put("box_type", type);
                    values.put("createdTime", System.currentTimeMillis());
                    values.put("serverTime", message.getSentTime());
                    values.put("sender", message.getSenderUserId());
                    values.put("request_phone_state", request_phone_state);
                    fillContentValues(message, values, type, isSend);
                    SQLiteDatabase db = getInstance().getDatabase();
                    // With no open database nothing is written and 0 is returned, but the session
                    // is still notified below.
                    if (null != db) {
                        Logger.d("发消息调用插入数据库");
                        newMsgId = db.replaceOrThrow("im_message", null, values);
                    }
                }
                // Runs whenever a conversation row exists, even if the message write did not
                // succeed.
                getInstance().notifySessionChanged(sessionId);
            }
        }
        return newMsgId;
    }

    /**
     * 删除当前sessionid下的所有消息记录
     */
    public static void deleteSessionMessages(String sessionId) throws SQLException {
        try {
            if (TextUtils.isEmpty(sessionId)) {
                Logger.d("删除消息sessionId为空");
                return;
            }
            String where = "sessionid= ?";
            getInstance().getDatabase().delete("im_message", where, new String[]{sessionId});
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Clears the static field after the base release, so getInstance cannot hand out the released
     * object.
     */
    @Override
    protected void release() {
        super.release();
        instance = null;
    }

    /**
     * Only logs when both identifiers are missing and still forwards the call. In that case the
     * five-argument overload falls into its uid branch.
     */
    public static int updateMessageState(int int_id, String uid, long serverTime, int state) {
        if (int_id <= 0 && TextUtils.isEmpty(uid)) {
            Logger.e("更新消息的状态条件不够 msgId" + int_id + " uid:" + uid);
        }
        return updateMessageState(int_id, uid, serverTime, state, 0);
    }

    /**
     * 按消息ID（字符串形式，如发送回调给出的ID）更新消息的状态
     */
    public static int updateMessageState(String msgId, int state) {
        // Integer.parseInt throws NumberFormatException for a non-numeric msgId. uid is null and
        // serverTime is 0, so only state is written.
        return updateMessageState(Integer.parseInt(msgId), null, 0, state);
    }

    /**
     * 根据 int_id更新消息的状态
     */
    public static int updateMessageState(int int_id, String uid, long serverTime, int state, int duration) {
        int count = 0;
        ContentValues values = new ContentValues();
        try{
            String where;
            String[] whereArgs = null;
            if (int_id > 0) {
                where = "msgid = '" + int_id + "' and state != '" + state + "'";
                if (!TextUtils.isEmpty(uid)) {
                    values.put("uid", uid);
                }
            } else {
                where = "uid = ? and state != '" + state + "'";
                whereArgs = new String[]{uid};
            }
            values.put("state", state);
            // serverTime and duration are written only when positive, so 0 leaves the stored
            // values untouched.
            if (serverTime > 0) {
                values.put("serverTime", serverTime);
            }
            if (duration > 0) {
                values.put("duration", duration);
            }
            count = getInstance().getDatabase().update("im_message", values, where, whereArgs);
        } catch (Exception e) {
            e.getStackTrace();
        }finally {
            values.clear();
        }
        return count;
    }

    /**
     * Adds the type-specific columns to values. Content that is not text, voice or image adds
     * nothing, so msgType stays unset for it.
     */
    private static void fillContentValues(Message im_message, ContentValues values, int type, boolean isSend) {
        if (im_message.getContent() instanceof TextMessage) {
            values.put("msgType", MSG_TYPE_TEXT);
            values.put("text", ((TextMessage) im_message.getContent()).getContent());
        } else if (im_message.getContent() instanceof VoiceMessage) {
            values.put("msgType", MSG_TYPE_VOICE);
            // Voice rows store a placeholder text, and the URI path goes into both localPath and
            // url.
            values.put("text", "[语音]");
            VoiceMessage voiceMessage = (VoiceMessage) im_message.getContent();
            values.put("localPath", voiceMessage.getUri().getPath());
            values.put("url", voiceMessage.getUri().getPath());
            values.put("duration", voiceMessage.getDuration());
        } else if (im_message.getContent() instanceof ImageMessage) {
            values.put("msgType", MSG_TYPE_IMAGE);
            values.put("text", "[图片]");
            // localPath choice: a received image uses its thumbnail. Otherwise the local URI is
            // used, then the thumbnail. For example, a sent image with a local URI and a thumbnail
            // stores the local URI.
            if (type == BOX_RECEIVE && im_message.getContent() != null && ((ImageMessage) im_message.getContent()).getThumUri() != null) {
                values.put("localPath", ((ImageMessage) im_message.getContent()).getThumUri().toString());
            } else if (im_message.getContent() != null && ((ImageMessage) im_message.getContent()).getLocalUri() != null) {
                values.put("localPath", ((ImageMessage) im_message.getContent()).getLocalUri().toString());
            } else if (im_message.getContent() != null && ((ImageMessage) im_message.getContent()).getThumUri() != null) {
                values.put("localPath", ((ImageMessage) im_message.getContent()).getThumUri().toString());
            }

            // url prefers the remote URI. Only when isSend is true does it fall back to the local
            // URI.
            if (im_message.getContent() != null && ((ImageMessage) im_message.getContent()).getRemoteUri() != null) {
                values.put("url", ((ImageMessage) im_message.getContent()).getRemoteUri().toString());
            } else if (isSend && ((ImageMessage) im_message.getContent()).getLocalUri() != null) {
                values.put("url", ((ImageMessage) im_message.getContent()).getLocalUri().toString());
            }
        }
    }

    /**
     * 分页读取聊天记录
     *
     * @param pageSize  每页条数
     * @param start     分页的起始条数
     */
    public static ArrayList<Message> queryMessages(String sessionId, int pageSize, int start) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        Cursor cursor = null;
        ArrayList<Message> msgs = null;
        try {
            String where = "sessionid =?";
            String limit = start + "," + pageSize;
            cursor = getInstance().getDatabase().query("im_message", null, where, new String[]{sessionId}, null, null, "serverTime DESC", limit);
            if (cursor != null && cursor.getCount() > 0) {
                msgs = new ArrayList<Message>();
                while (cursor.moveToNext()) {
                    String sender = cursor.getString(cursor.getColumnIndexOrThrow("sender"));
                    String int_id = cursor.getString(cursor.getColumnIndexOrThrow("msgid"));
                    String uid = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
                    long sid = cursor.getLong(cursor.getColumnIndexOrThrow("sid"));
                    long servertime = cursor.getLong(cursor.getColumnIndexOrThrow("serverTime"));
                    long createtime = cursor.getLong(cursor.getColumnIndexOrThrow("createdTime"));
                    String userData = cursor.getString(cursor.getColumnIndexOrThrow("userData"));
                    int isRead = cursor.getInt(cursor.getColumnIndexOrThrow("isRead"));
                    int box_type = cursor.getInt(cursor.getColumnIndexOrThrow("box_type"));

                    int msgType = cursor.getInt(cursor.getColumnIndexOrThrow("msgType"));
                    int state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
                    int requestPhoneState = cursor.getInt(cursor.getColumnIndexOrThrow("request_phone_state"));
                    Message im_message = new Message();
                    // Text rows are rebuilt from the text column only. Voice and image rows also
                    // need url and localPath.
                    if (msgType == MSG_TYPE_TEXT) {
                        TextMessage textMessage = TextMessage.obtain(cursor.getString(cursor.getColumnIndexOrThrow("text")));
                        im_message.setContent(textMessage);
                    } else {
                        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                        String localPath = cursor.getString(cursor.getColumnIndexOrThrow("localPath"));
                        if (msgType == MSG_TYPE_VOICE) {
                            int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                            // The voice URI and the extra field are both taken from localPath.
                            VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.parse(localPath), duration);
                            voiceMessage.setExtra(localPath);
                            im_message.setContent(voiceMessage);
                        } else if (msgType == MSG_TYPE_IMAGE) {
                            ImageMessage imageMessage = ImageMessage.obtain();
                            // Local and thumbnail URIs both come from the single localPath column,
                            // because only one path is stored per row.
                            imageMessage.setLocalUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setThumUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setRemoteUri(url == null ? null : Uri.parse(url));
                            im_message.setContent(imageMessage);
                        } else {
                            // 未知类型的消息跳过
                            continue;
                        }
                    }
                    // msgid is stored as a string, so it is parsed back to the int message id when
                    // present.
                    if (!TextUtils.isEmpty(int_id))
                        im_message.setMessageId(Integer.parseInt(int_id));
                    im_message.setUId(uid);
                    im_message.setSenderUserId(sender);
                    im_message.setSentTime(servertime);
                    im_message.setReceivedTime(createtime);
                    // The extra field is replaced by a JSON object carrying only
                    // request_phone_state, which is read back here from its column.
                    ExtraMessage extraMessage = new ExtraMessage();
                    extraMessage.setRequestPhoneState(requestPhoneState);
                    im_message.setExtra(new Gson().toJson(extraMessage));
                    // Maps the stored ordinal back to SentStatus. An ordinal matching none of the
                    // five listed values leaves the status unset.
                    if (state == Message.SentStatus.SENDING.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.SENDING);
                    } else if (state == Message.SentStatus.RECEIVED.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.RECEIVED);
                    } else if (state == Message.SentStatus.SENT.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.SENT);
                    } else if (state == Message.SentStatus.FAILED.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.FAILED);
                    } else if (state == Message.SentStatus.READ.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.READ);
                    }

                    // box_type values other than 1 and 4 yield a null direction.
                    im_message.setMessageDirection(toMessageDirection(box_type));

                    msgs.add(im_message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return msgs;
    }

    /**
     * 查找指定时间之前的聊天记录
     */
    public static ArrayList<Message> queryMessagesBefore(String sessionId, long time) {
        if (TextUtils.isEmpty(sessionId)) {
            throw new RuntimeException("Error , sessionId is " + sessionId);
        }
        Cursor cursor = null;
        ArrayList<Message> msgs = null;
        try {
            // time is concatenated as a number, while the session id is bound as an argument.
            String where = "sessionid =? AND serverTime <=" + time;
            cursor = getInstance().getDatabase().query("im_message", null, where, new String[]{sessionId}, null, null, "createdTime DESC");
            if (cursor != null && cursor.getCount() > 0) {
                msgs = new ArrayList<Message>();
                while (cursor.moveToNext()) {
                    String sender = cursor.getString(cursor.getColumnIndexOrThrow("sender"));
                    String int_id = cursor.getString(cursor.getColumnIndexOrThrow("msgid"));
                    String uid = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
                    long sid = cursor.getLong(cursor.getColumnIndexOrThrow("sid"));
                    long servertime = cursor.getLong(cursor.getColumnIndexOrThrow("serverTime"));
                    long createtime = cursor.getLong(cursor.getColumnIndexOrThrow("createdTime"));
                    String userData = cursor.getString(cursor.getColumnIndexOrThrow("userData"));
                    int isRead = cursor.getInt(cursor.getColumnIndexOrThrow("isRead"));
                    int box_type = cursor.getInt(cursor.getColumnIndexOrThrow("box_type"));

                    int msgType = cursor.getInt(cursor.getColumnIndexOrThrow("msgType"));
                    int state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));

                    Message im_message = new Message();
                    if (msgType == MSG_TYPE_TEXT) {
                        TextMessage textMessage = TextMessage.obtain(cursor.getString(cursor.getColumnIndexOrThrow("text")));
                        im_message.setContent(textMessage);
                    } else {
                        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                        String localPath = cursor.getString(cursor.getColumnIndexOrThrow("localPath"));
                        if (msgType == MSG_TYPE_VOICE) {
                            int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                            VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.parse(localPath), duration);
                            voiceMessage.setExtra(localPath);
                            im_message.setContent(voiceMessage);
                        } else if (msgType == MSG_TYPE_IMAGE) {
                            ImageMessage imageMessage = ImageMessage.obtain();
                            imageMessage.setLocalUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setThumUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setRemoteUri(url == null ? null : Uri.parse(url));
                            im_message.setContent(imageMessage);
                        } else {
                            // 未知类型的消息跳过
                            continue;
                        }
                    }
                    im_message.setSenderUserId(sender);
                    if (!TextUtils.isEmpty(int_id))
                        im_message.setMessageId(Integer.parseInt(int_id));
                    im_message.setUId(uid);
                    im_message.setSentTime(servertime);
                    if (state == Message.SentStatus.SENDING.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.SENDING);
                    } else if (state == Message.SentStatus.RECEIVED.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.RECEIVED);
                    } else if (state == Message.SentStatus.SENT.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.SENT);
                    } else if (state == Message.SentStatus.FAILED.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.FAILED);
                    } else if (state == Message.SentStatus.READ.ordinal()) {
                        im_message.setSentStatus(Message.SentStatus.READ);
                    }

                    im_message.setMessageDirection(toMessageDirection(box_type));
                    msgs.add(im_message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return msgs;
    }

    /**
     * Example: 4 maps to SEND and 1 maps to RECEIVE. 0 (BOX_NONE) and 3 (BOX_SENDING) return null.
     */
    public static Message.MessageDirection toMessageDirection(int box_type) {
        if (box_type == BOX_SEND) {
            return Message.MessageDirection.SEND;
        } else if (box_type == BOX_INBOX) {
            return Message.MessageDirection.RECEIVE;
        }
        return null;
    }

    /**
     * Marks every unread message of the conversation row sid as read. Returns the number of rows
     * changed, or 0 on exception.
     */
    public static int markSessionRead(long sid) {
        int result = 0;
        ContentValues values = new ContentValues();
        try {
            String where = "sid = " + sid + " and isRead = 0";
            values.put("isRead", 1);
            result = getInstance().getDatabase().update("im_message", values, where, null);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            values.clear();
        }
        return result;
    }

    /**
     * 更新发送失败的消息的uid、状态和时间
     *
     * @param id      DB ID
     */
    public static int updateMessageSendInfo(long id, Message message) {
        if (message == null || TextUtils.isEmpty("" + message.getMessageId()))
            return -1;
        if (id == -1)
            return -1;
        ContentValues values = null;
        int update = 0;
        // The caller's message is modified too: its sent time becomes now. The same value is
        // written to both createdTime and serverTime.
        message.setSentTime(System.currentTimeMillis());
        String where = "ID=" + id + " and state = " + Message.SentStatus.FAILED.ordinal();
        try {
            values = new ContentValues();
            values.put("uid", message.getUId());
            values.put("state", message.getSentStatus().ordinal());
            values.put("createdTime", message.getSentTime());
            values.put("serverTime", message.getSentTime());
            update = getInstance().getDatabase().update("im_message", values,
                    where, null);
        } catch (Exception e) {
            // Unlike the other update methods, a failure is not swallowed but rethrown as
            // SQLException.
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        } finally {
            if (values != null)
                values.clear();
        }
        return update;
    }

    /**
     * 判断指定的房源是否在一个聊天的对话里面发送过
     */
    public static boolean hasSharedHouse(String sessionId, String id) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // sessionId is bound as an argument. No ordering is requested because the scan stops
            // at any match.
            cursor = getInstance().getDatabase().query("im_message", new String[]{"msgType", "text"}, "sessionid=?", new String[]{sessionId}, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int msgType = cursor.getInt(cursor.getColumnIndex("msgType"));
                    String textJson = cursor.getString(cursor.getColumnIndex("text"));
                    if (MSG_TYPE_TEXT == msgType) {
                        IMMessage imMessage = new Gson().fromJson(textJson, IMMessage.class);
                        if (2 == imMessage.getType()) {
                            if (id.equals(imMessage.getHouse().getId())) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) cursor.close();
        }
        return result;
    }


    /**
     * 删除指定的消息记录
     *
     * @param int_id 消息ID
     */
    public static void deleteMessage(int int_id, String uid) throws SQLException {
        try {
            if (int_id <= 0 && TextUtils.isEmpty(uid)) {
                Logger.e("删除消息记录条件不够 msgId" + int_id + " uid:" + uid);
                return;
            }

            String where = int_id > 0 ? "msgid= '" + int_id + "'" : "uid= ?";
            String[] whereArgs = int_id > 0 ? null : new String[]{uid};
            getInstance().getDatabase().delete("im_message", where, whereArgs);
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * 更新电话状态
     */
    public static void updateRequestPhoneState(int int_id, String uid, int requestPhoneState) throws SQLException {
        try {
            if (int_id <= 0 && TextUtils.isEmpty(uid)) {
                Logger.e("更新消息记录条件不够 msgId" + int_id + " uid:" + uid);
                return;
            }

            String where = int_id > 0 ? "msgid= '" + int_id + "'" : "uid= ?";
            String[] whereArgs = int_id > 0 ? null : new String[]{uid};
            ContentValues cv = new ContentValues();
            cv.put("request_phone_state", requestPhoneState);
            getInstance().getDatabase().update("im_message", cv, where, whereArgs);
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }
}
