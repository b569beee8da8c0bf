/*
 * Persists instant-messaging messages from the Rong IM library into the local SQLite table
 * im_message and rebuilds Message objects from its rows. Almost every method is static and reaches
 * the database through a lazily created singleton that inherits getDatabase, notifyChange and
 * destroy from AbstractSQLManager. Inserting first makes sure a conversation row exists through
 * ConversationSqlManager and stores that thread id in the sid column; it then writes the message
 * and calls refreshThread. Later updates and deletes find a row by msgid when a positive id is
 * given, and otherwise by uid. Reads rebuild text, voice and image content from the msgType column
 * and skip any other type.
 */
package com.valtavan.baselibrary.manager;

import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.qchat.entity.ExtraMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;

import io.rong.imlib.common.NetUtils;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

/***
 * 数据库管理
 */
public class IMessageSqlManager extends AbstractSQLManager {

    private final static String TAG = "IMessageSqlManager";
    /**
     * Box types are stored in the box_type column. When rows are read back, toDirection turns only
     * BOX_TYPE_SEND and BOX_TYPE_RECEIVE into a direction.
     */
    public static final int BOX_TYPE_NONE = 0;
    public static final int BOX_TYPE_RECEIVE = 1;
    public static final int BOX_TYPE_OTHER = 1;

    /**
     * insertMessage gives this value its own text-only branch. That branch uses insertOrThrow and
     * writes neither msgType nor request_phone_state. Such rows are inserted with isRead 1.
     */
    public static final int BOX_TYPE_TEXT_INSERT = 3;
    public static final int BOX_TYPE_SEND = 4;

    /**
     * These are the values of the msgType column. setContentValues writes them, and getMessages
     * and getMessagesBefore switch on them; a row holding any other value is skipped when read.
     */
    public static final int MSG_TYPE_TEXT = 10;
    public static final int MSG_TYPE_VOICE = 11;
    public static final int MSG_TYPE_IMAGE = 12;

    /**
     * The constructor is private, so getInstance is the only place an instance is created.
     */
    private IMessageSqlManager() {
    }

    /**
     * The shared instance is created on first use by getInstance and set back to null by destroy,
     * so the next call after release builds a fresh one.
     */
    private static IMessageSqlManager instance;

    /**
     * 刷新一条[ThreadSession]消息
     */
    public static void refreshThread(String sessionId) {
        // insertMessage calls this after every write attempt that got past the session and thread
        // checks.
        getInstance().notifyChange(sessionId);
    }

    /***
     * 更新消息状态
     */
    public static int updateMessageStatus(int msgId, String uid, long serverTime, int state) {
        // A call with neither identifier is only logged. The update still runs, and in that case
        // it matches no row by uid.
        if (msgId <= 0 && TextUtils.isEmpty(uid)) {
            Logger.e("更新消息的状态条件不够 " + "msgId" + msgId + " uid:" + uid);
        }
        // Passing 0 as the duration makes the five-argument overload leave the duration column
        // unchanged.
        int result = updateMessageStatus(msgId, uid, serverTime, state, 0);
        return result;
    }

    /**
     * 更新会话中消息的状态（发送失败的消息除外）
     */
    public static int updateMessageState(String sessionId, int state, int duration) {
        // The result stays 0 if the update throws, so 0 means either no matching row or a failure.
        int result = 0;
        ContentValues values = new ContentValues();
        try {
            // Rows already in the target state are left out, and so are rows in FAILED, so this
            // bulk update never changes the state of a failed send. Only sessionId is bound as an
            // argument; the two state numbers are written into the SQL text.
            String where = "sessionid = ?" + " and state != '" + state + "'"
                    + " and state != '" + Message.SentStatus.FAILED.ordinal() + "'";

            values.put("state", state);
            // The duration is written only when it is positive, so passing 0 keeps each row's
            // stored duration.
            if (duration > 0) {
                values.put("duration", duration);
            }
            result = getInstance().getDatabase().update("im_message", values,
                    where, new String[]{sessionId});
            return result;
        } catch (Exception e) {
            e.getStackTrace();

        } finally {
            values.clear();
        }
        return result;
    }

    /**
     * The instance is created lazily on the first call and reused until destroy clears it.
     */
    private static IMessageSqlManager getInstance() {
        if (instance == null) {
            instance = new IMessageSqlManager();
        }
        return instance;
    }

    /**
     * This goes through getInstance, so calling it when no instance exists first creates one and
     * then destroys it.
     */
    public static void release() {
        getInstance().destroy();
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Clearing the reference makes the next getInstance build a new manager instead of reusing
        // the destroyed one.
        instance = null;
    }

    /**
     * 获取有未读消息的会话数
     */
    public int getUnreadCount() {
        // This counts conversations, not messages. It reads im_thread rows whose unreadCount is
        // above 0, so threads with counts 5, 0 and 2 give 2.
        int unreadCount = 0;
        String[] columns = new String[]{"count(uid)"};
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("im_thread", columns,
                    "unreadCount > 0", null, null, null,
                    null);
            // The aggregate query returns a single row. If the cursor is empty or the query
            // throws, the method returns 0.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                unreadCount = cursor.getInt(cursor.getColumnIndex("count(uid)"));
            }
        } catch (Exception e) {
            // 查询失败时返回 0
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return unreadCount;
    }

    /**
     * 插入消息记录
     */
    public static long insertMessage(Message resultMessage, int boxType, boolean useLocalAsUrl, Context mContext) {
        // This overload stores a request_phone_state of 0.
        return insertMessage(resultMessage, boxType, useLocalAsUrl, 0, mContext);
    }

    /**
     * 插入消息记录
     */
    public static long insertMessage(Message resultMessage, int boxType, boolean useLocalAsUrl, int requestPhoneState, Context mContext) {
        // The network state is used only as a fallback when the message carries no sent status:
        // SENT when the device is online, FAILED when it is offline.
        boolean netWorkAvailabel = NetUtils.isNetWorkAvailable(mContext);
        String sessionId;
        // A message with an empty target id writes nothing, does not refresh the thread, and
        // returns 0.
        if (!TextUtils.isEmpty(resultMessage.getTargetId())) {
            sessionId = resultMessage.getTargetId();
        } else {
            return 0;
        }

        // A thread id of 0 means the conversation has no row yet, so one is created from this
        // message. If insertThread throws, the error is reported and threadId stays 0.
        long threadId = ConversationSqlManager.getThreadId(sessionId);
        if (threadId == 0) {
            try {
                threadId = ConversationSqlManager.insertThread(resultMessage);
            } catch (Exception e) {
                ExceptionReportUtil.report(IMessageSqlManager.class, e);
            }
        }

        // Without a positive thread id, the method returns 0 before writing anything, and
        // refreshThread is not called.
        if (threadId <= 0) {
            return 0;
        }

        long result = 0;
        ContentValues values = new ContentValues();
        // Inserted text rows and sent messages are stored as read; received messages and every
        // other box type start unread until markAsRead flips them.
        int isRead = 0;
        if (boxType == BOX_TYPE_TEXT_INSERT) {
            isRead = 1;
        } else if (boxType == BOX_TYPE_SEND) {
            isRead = 1;
        } else {
            isRead = 0;
        }


        // This branch assumes the content is a TextMessage. It catches only SQLException, which
        // sets the result to 0; values are cleared either way.
        if (boxType == BOX_TYPE_TEXT_INSERT) {
            try {
                values.put("sid", threadId);
                values.put("sessionid", sessionId);
                values.put("sender", resultMessage.getSenderUserId());
                values.put("msgid", String.valueOf(resultMessage.getMessageId()));
                values.put("uid", resultMessage.getUId());
                Message.SentStatus sentStatus = resultMessage.getSentStatus();
                if (sentStatus == null) {
                    sentStatus = netWorkAvailabel ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
                }
                values.put("state", sentStatus.ordinal());
                values.put("isRead", isRead);
                values.put("box_type", boxType);
                TextMessage textMessage = (TextMessage) resultMessage.getContent();
                values.put("text", textMessage.getContent());
                values.put("createdTime", System.currentTimeMillis());
                values.put("serverTime", resultMessage.getSentTime());
                // insertOrThrow does not replace an existing row. Any SQLException it raises, such
                // as a constraint conflict, leaves the result at 0.
                result = getInstance().getDatabase().insertOrThrow("im_message", null,
                        values);
            } catch (SQLException e) {
                result = 0;
            } finally {
                values.clear();
            }
        } else {
            // The general branch uses replaceOrThrow, so a row that conflicts on a unique
            // constraint is replaced rather than rejected. A SQLException from it is not caught
            // here.
            values.put("sid", threadId);
            values.put("sessionid", sessionId);
            values.put("msgid", String.valueOf(resultMessage.getMessageId()));
            values.put("uid", resultMessage.getUId());
            Message.SentStatus sentStatus = resultMessage.getSentStatus();
            if (sentStatus == null) {
                sentStatus = netWorkAvailabel ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
            }
            values.put("state", sentStatus.ordinal());
            values.put("isRead", isRead);
            values.put("box_type", boxType);
            values.put("createdTime", System.currentTimeMillis());
            values.put("serverTime", resultMessage.getSentTime());
            values.put("sender", resultMessage.getSenderUserId());
            values.put("request_phone_state", requestPhoneState);
            // This adds msgType, text and the media columns for text, voice and image content.
            // Other content types add none of these.
            setContentValues(resultMessage, values, boxType, useLocalAsUrl);

            SQLiteDatabase database = getInstance()
                    .getDatabase();
            // If no database is available, the result stays 0, but the thread is still refreshed.
            if (database != null) {
                Logger.d("发消息调用插入数据库");
                result = database.replaceOrThrow("im_message", null,
                        values);
            }
        }

        // 刷新会话
        refreshThread(sessionId);

        // The result is the row id returned by the insert or replace, or 0 when nothing was
        // written.
        return result;
    }

    /**
     * 删除消息
     *
     * @throws SQLException
     */
    public static void deleteMessages(String sessionId) throws SQLException {
        // Every failure inside, including a SQLiteException, is rethrown as a plain SQLException
        // carrying only the original message.
        try {
            String deleteCondition;
            // An empty session id only logs and returns, so no rows are removed.
            if (TextUtils.isEmpty(sessionId)) {
                Logger.d("删除消息sessionId为空");
                return;
            }
            deleteCondition = "sessionid= ?";

            // This removes every message of the session. The conversation row in im_thread is not
            // touched here.
            getInstance().getDatabase().delete("im_message", deleteCondition, new String[]{sessionId});
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * 删除消息
     *
     * @throws SQLException
     */
    public static void deleteMessage(int msgId, String uid) throws SQLException {
        try {
            // At least one identifier is needed. Otherwise the call logs and returns without
            // deleting anything.
            if (msgId <= 0 && TextUtils.isEmpty(uid)) {
                Logger.e("删除消息记录条件不够 " + "msgId" + msgId + " uid:" + uid);
                return;
            }

            String deleteMessage;
            String[] deleteArgs = null;
            // msgId takes priority. For example, msgId 7 with uid "x" deletes by msgid, while
            // msgId 0 with uid "x" deletes by uid.
            if (msgId > 0) {
                deleteMessage = "msgid= '"
                        + msgId + "'";
            } else {
                deleteMessage = "uid= ?";
                deleteArgs = new String[]{uid};
            }
            // deleteArgs is null when matching by msgid, because the id is written into the
            // condition itself.
            getInstance().getDatabase().delete("im_message", deleteMessage, deleteArgs);
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * 更新消息的电话请求状态
     *
     * @throws SQLException
     */
    public static void updateRequestPhoneState(int msgId, String uid, int requestPhoneState) throws SQLException {
        try {
            // The same identifier rule applies as in deleteMessage: a positive msgId is used
            // first, uid only when the id is not positive, and with neither the call returns.
            if (msgId <= 0 && TextUtils.isEmpty(uid)) {
                Logger.e("更新消息记录条件不够 " + "msgId" + msgId + " uid:" + uid);
                return;
            }

            String whereCondition;
            String[] whereArgs = null;
            if (msgId > 0) {
                whereCondition = "msgid= '"
                        + msgId + "'";
            } else {
                whereCondition = "uid= ?";
                whereArgs = new String[]{uid};
            }

            // Only the request_phone_state column changes; state and times are untouched.
            ContentValues values = new ContentValues();
            values.put("request_phone_state", requestPhoneState);
            getInstance().getDatabase().update("im_message", values, whereCondition, whereArgs);
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }

    /***
     * 更新消息状态
     */
    public static int updateMessageStatus(int msgId, String uid, long serverTime, int state, int duration) {
        // This returns the number of updated rows, or 0 when the update throws.
        int result = 0;
        ContentValues values = new ContentValues();
        String where = null;
        String[] whereArgs = null;
        try {
            // When matching by msgId, a non-empty uid is also written into the row, so a row found
            // by its local id gains its uid.
            if (msgId > 0) {
                where = "msgid = '" + msgId + "'" + " and " + "state != '" + state + "'";
                if (!TextUtils.isEmpty(uid)) {
                    values.put("uid", uid);
                }
            } else {
                where = "uid = ?" + " and " + "state != '" + state + "'";
                whereArgs = new String[]{uid};
            }
            values.put("state", state);
            // serverTime and duration are written only when they are positive, so passing 0 keeps
            // the stored values.
            if (serverTime > 0) {
                values.put("serverTime", serverTime);
            }
            if (duration > 0) {
                values.put("duration", duration);
            }
            result = getInstance().getDatabase().update("im_message", values,
                    where, whereArgs);
        } catch (Exception e) {
            e.getStackTrace();

        } finally {
            values.clear();
        }
        return result;
    }

    /**
     * This fills the type-specific columns. getMessages later reads these same columns back to
     * rebuild the content.
     */
    private static void setContentValues(Message message, ContentValues values, int boxType, boolean useLocalAsUrl) {
        if (message.getContent() instanceof TextMessage) {
            values.put("msgType", MSG_TYPE_TEXT);
            TextMessage textMessage = (TextMessage) message.getContent();
            values.put("text", textMessage.getContent());
        } else if (message.getContent() instanceof VoiceMessage) {
            values.put("msgType", MSG_TYPE_VOICE);
            values.put("text", "[语音]");
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            values.put("localPath", voiceMessage.getUri().getPath());
            values.put("url", voiceMessage.getUri().getPath());
            values.put("duration", voiceMessage.getDuration());
        } else if (message.getContent() instanceof ImageMessage) {
            values.put("msgType", MSG_TYPE_IMAGE);
            values.put("text", "[图片]");
            // localPath order: a received image with a thumbnail stores the thumbnail, otherwise
            // the local uri, otherwise the thumbnail. A sent image with both therefore stores the
            // local uri, and a received one stores the thumbnail.
            if (boxType == IMessageSqlManager.BOX_TYPE_RECEIVE && message.getContent() != null && ((ImageMessage) message
                    .getContent()).getThumUri() != null) {
                values.put("localPath", ((ImageMessage) message
                        .getContent()).getThumUri().toString());
            } else if (message.getContent() != null && ((ImageMessage) message
                    .getContent()).getLocalUri() != null) {
                values.put("localPath", ((ImageMessage) message
                        .getContent()).getLocalUri().toString());
            } else if (message.getContent() != null && ((ImageMessage) message
                    .getContent()).getThumUri() != null) {
                values.put("localPath", ((ImageMessage) message.getContent()).getThumUri().toString());
            }

            // url prefers the remote uri. The local uri is used only when useLocalAsUrl is true;
            // with neither, url is not written.
            if (message.getContent() != null && ((ImageMessage) message
                    .getContent()).getRemoteUri() != null) {
                values.put("url", ((ImageMessage) message.getContent())
                        .getRemoteUri().toString());
            } else if (useLocalAsUrl && ((ImageMessage) message
                    .getContent()).getLocalUri() != null) {
                values.put("url", ((ImageMessage) message.getContent())
                        .getLocalUri().toString());
            }
        }
    }

    /***
     * 分页从数据库中获取消息记录
     */
    public static ArrayList<Message> getMessages(String sessionId, int number,
                                                 int page) {

        // This returns null for an empty session id, when no rows match, or when the query fails.
        // If every matched row has an unsupported type, the list is empty.
        ArrayList<Message> messages = null;
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        Cursor cursor = null;
        String mStrCondition = "sessionid =?";

        String mStrLimit;
        // SQLite reads "offset,count" here, so page acts as a row offset. For example, page 20 and
        // number 10 skip the 20 newest rows and return the next 10.
        mStrLimit = page + "," + number;
        try {
            // Rows come back ordered by serverTime with the newest first.
            cursor = getInstance().getDatabase().query(
                    "im_message", null, mStrCondition, new String[]{sessionId},
                    null, null, "serverTime DESC", mStrLimit);
            if (cursor != null && cursor.getCount() > 0) {

                messages = new ArrayList<Message>();

                while (cursor.moveToNext()) {
                    String sender = cursor.getString(cursor
                            .getColumnIndexOrThrow("sender"));
                    String msgid = cursor.getString(cursor
                            .getColumnIndexOrThrow("msgid"));

                    String uid = cursor.getString(cursor
                            .getColumnIndexOrThrow("uid"));

                    cursor.getLong(cursor
                            .getColumnIndexOrThrow("sid"));

                    long serverTime = cursor.getLong(cursor
                            .getColumnIndexOrThrow("serverTime"));

                    long createdTime = cursor.getLong(cursor
                            .getColumnIndexOrThrow("createdTime"));

                    cursor.getString(cursor
                            .getColumnIndexOrThrow("userData"));

                    cursor.getInt(cursor
                            .getColumnIndexOrThrow("isRead"));

                    int boxType = cursor.getInt(cursor
                            .getColumnIndexOrThrow("box_type"));

                    int messageType = cursor.getInt(cursor
                            .getColumnIndexOrThrow("msgType"));
                    int state = cursor.getInt(cursor
                            .getColumnIndexOrThrow("state"));

                    // request_phone_state is carried into the message extra as JSON further down.
                    int requestPhoneState = cursor.getInt(cursor.getColumnIndexOrThrow("request_phone_state"));

                    Message message = new Message();
                    // Text content is rebuilt from the text column alone; url and localPath are
                    // read only for media types.
                    if (messageType == IMessageSqlManager.MSG_TYPE_TEXT) {
                        message.setContent(TextMessage.obtain(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("text"))));
                    } else {
                        String url = cursor.getString(cursor
                                .getColumnIndexOrThrow("url"));
                        String localPath = cursor.getString(cursor
                                .getColumnIndexOrThrow("localPath"));
                        if (messageType == IMessageSqlManager.MSG_TYPE_VOICE) {
                            int duration = cursor.getInt(cursor
                                    .getColumnIndexOrThrow("duration"));
                            VoiceMessage voiceMessage = VoiceMessage.obtain(
                                    Uri.parse(localPath), duration);
                            voiceMessage.setExtra(localPath);
                            message.setContent(voiceMessage);
                        } else if (messageType == IMessageSqlManager.MSG_TYPE_IMAGE) {
                            ImageMessage imageMessage = ImageMessage.obtain();
                            // The stored localPath becomes both the local and the thumbnail uri.
                            // Any null path or url stays null.
                            imageMessage.setLocalUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setThumUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setRemoteUri(url == null ? null : Uri.parse(url));
                            message.setContent(imageMessage);
                        } else {
                            // 跳过不支持的消息类型
                            continue;
                        }
                    }
                    // msgid is stored as a string and parsed back to an int. If the text is not
                    // numeric, the exception ends the loop, and the messages collected so far are
                    // returned.
                    if (!TextUtils.isEmpty(msgid)) {
                        message.setMessageId(Integer.parseInt(msgid));
                    }
                    message.setUId(uid);
                    message.setSenderUserId(sender);
                    message.setSentTime(serverTime);
                    message.setReceivedTime(createdTime);
                    // The message extra is the Gson JSON of an ExtraMessage that holds only
                    // requestPhoneState.
                    ExtraMessage extraMessage = new ExtraMessage();
                    extraMessage.setRequestPhoneState(requestPhoneState);
                    message.setExtra(new Gson().toJson(extraMessage));

                    // The state is matched by enum ordinal. A value matching none of these five
                    // leaves the sent status unset.
                    if (state == Message.SentStatus.SENDING.ordinal()) {
                        message.setSentStatus(Message.SentStatus.SENDING);
                    } else if (state == Message.SentStatus.RECEIVED.ordinal()) {
                        message.setSentStatus(Message.SentStatus.RECEIVED);
                    } else if (state == Message.SentStatus.SENT.ordinal()) {
                        message.setSentStatus(Message.SentStatus.SENT);
                    } else if (state == Message.SentStatus.FAILED.ordinal()) {
                        message.setSentStatus(Message.SentStatus.FAILED);
                    } else if (state == Message.SentStatus.READ.ordinal()) {
                        message.setSentStatus(Message.SentStatus.READ);
                    }
                    // Box types other than SEND and RECEIVE, including BOX_TYPE_TEXT_INSERT, give
                    // a null direction.
                    message.setMessageDirection(toDirection(boxType));
                    messages.add(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    public static ArrayList<Message> getMessagesBefore(String sessionId, long givenUnixtimestamp) {
        // Unlike getMessages, an empty session id throws here instead of returning null.
        if (TextUtils.isEmpty(sessionId)) {
            throw new RuntimeException("Error , sessionId is " + sessionId);
        }
        ArrayList<Message> messages = null;
        Cursor cursor = null;
        String mStrCondition = "sessionid =?";
        // The bound is inclusive and has no limit, so every message up to the timestamp is
        // returned, ordered by createdTime with the newest first.
        mStrCondition += " AND serverTime <=" + givenUnixtimestamp;
        try {
            cursor = getInstance().getDatabase().query(
                    "im_message", null, mStrCondition, new String[]{sessionId},
                    null, null, "createdTime DESC");
            if (cursor != null && cursor.getCount() > 0) {

                messages = new ArrayList<Message>();

                while (cursor.moveToNext()) {
                    String sender = cursor.getString(cursor
                            .getColumnIndexOrThrow("sender"));
                    String msgid = cursor.getString(cursor
                            .getColumnIndexOrThrow("msgid"));

                    String uid = cursor.getString(cursor
                            .getColumnIndexOrThrow("uid"));

                    cursor.getLong(cursor
                            .getColumnIndexOrThrow("sid"));

                    long serverTime = cursor.getLong(cursor
                            .getColumnIndexOrThrow("serverTime"));

                    cursor.getLong(cursor
                            .getColumnIndexOrThrow("createdTime"));

                    cursor.getString(cursor
                            .getColumnIndexOrThrow("userData"));

                    cursor.getInt(cursor
                            .getColumnIndexOrThrow("isRead"));

                    int boxType = cursor.getInt(cursor
                            .getColumnIndexOrThrow("box_type"));

                    int messageType = cursor.getInt(cursor
                            .getColumnIndexOrThrow("msgType"));
                    int state = cursor.getInt(cursor
                            .getColumnIndexOrThrow("state"));

                    Message message = new Message();
                    if (messageType == IMessageSqlManager.MSG_TYPE_TEXT) {
                        message.setContent(TextMessage.obtain(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("text"))));
                    } else {
                        String url = cursor.getString(cursor
                                .getColumnIndexOrThrow("url"));
                        String localPath = cursor.getString(cursor
                                .getColumnIndexOrThrow("localPath"));
                        if (messageType == IMessageSqlManager.MSG_TYPE_VOICE) {
                            int duration = cursor.getInt(cursor
                                    .getColumnIndexOrThrow("duration"));
                            VoiceMessage voiceMessage = VoiceMessage.obtain(
                                    Uri.parse(localPath), duration);
                            voiceMessage.setExtra(localPath);
                            message.setContent(voiceMessage);
                        } else if (messageType == IMessageSqlManager.MSG_TYPE_IMAGE) {
                            ImageMessage imageMessage = ImageMessage.obtain();
                            imageMessage.setLocalUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setThumUri(localPath == null ? null : Uri.parse(localPath));
                            imageMessage.setRemoteUri(url == null ? null : Uri.parse(url));
                            message.setContent(imageMessage);
                        } else {
                            // 跳过不支持的消息类型
                            continue;
                        }
                    }
                    // Unlike getMessages, this does not set the received time or the extra JSON.
                    message.setSenderUserId(sender);
                    if (!TextUtils.isEmpty(msgid)) {
                        message.setMessageId(Integer.parseInt(msgid));
                    }
                    message.setUId(uid);
                    message.setSentTime(serverTime);

                    if (state == Message.SentStatus.SENDING.ordinal()) {
                        message.setSentStatus(Message.SentStatus.SENDING);
                    } else if (state == Message.SentStatus.RECEIVED.ordinal()) {
                        message.setSentStatus(Message.SentStatus.RECEIVED);
                    } else if (state == Message.SentStatus.SENT.ordinal()) {
                        message.setSentStatus(Message.SentStatus.SENT);
                    } else if (state == Message.SentStatus.FAILED.ordinal()) {
                        message.setSentStatus(Message.SentStatus.FAILED);
                    } else if (state == Message.SentStatus.READ.ordinal()) {
                        message.setSentStatus(Message.SentStatus.READ);
                    }
                    message.setMessageDirection(toDirection(boxType));
                    messages.add(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * Every value other than BOX_TYPE_SEND and BOX_TYPE_RECEIVE maps to null.
     */
    public static Message.MessageDirection toDirection(int box_type) {
        if (box_type == BOX_TYPE_SEND) {
            return Message.MessageDirection.SEND;
        } else if (box_type == BOX_TYPE_RECEIVE) {
            return Message.MessageDirection.RECEIVE;
        } else {
            return null;
        }
    }

    /**
     * tid is the thread id that insertMessage stores in sid. Only unread rows are counted, so a
     * second call on the same thread returns 0.
     */
    public static int markAsRead(long tid) {
        int result = 0;
        ContentValues values = new ContentValues();
        try {
            String where = "sid = " + tid + " and isRead = 0";

            values.put("isRead", 1);
            result = getInstance().getDatabase().update("im_message", values,
                    where, null);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            values.clear();
        }
        return result;
    }

    public static int updateFailedMessage(long localId, Message msg) {
        // A null message or a localId of -1 returns -1 without touching the database.
        if (msg == null || TextUtils.isEmpty("" + msg.getMessageId()) || localId == -1) {
            return -1;
        } else {
            // This changes the caller's message, setting its sent time to now before it is written
            // as both createdTime and serverTime.
            msg.setSentTime(System.currentTimeMillis());
            // The update matches only the row with this local ID that is still FAILED. For
            // example, after row 42 is resent as SENDING, a repeat call finds no FAILED row and
            // returns 0.
            String where = "ID=" + localId
                    + " and state = " + Message.SentStatus.FAILED.ordinal();

            ContentValues values = null;
            try {
                values = new ContentValues();
                values.put("uid", msg.getUId());
                // A message with no sent status throws here. That error, like any failure in this
                // block, is rethrown as SQLException.
                values.put("state", msg.getSentStatus().ordinal());
                values.put("createdTime", msg.getSentTime());
                values.put("serverTime", msg.getSentTime());
                int result = getInstance().getDatabase().update("im_message",
                        values, where, null);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                throw new SQLException(e.getMessage());
            } finally {
                if (values != null)
                    values.clear();
            }
        }
    }

    /**
     * 是否存在对应的房源推荐消息
     */
    public static boolean hasHouseMessage(String sessionId, String houseId) {
        // This scans every message of the session and parses each text row's content as an
        // IMMessage JSON. It returns true on the first row whose type is 2 and whose house id
        // equals houseId.
        boolean hasHouse = false;
        Cursor cursor = null;
        try {
            cursor = getInstance().getDatabase().query("im_message",
                    new String[]{"msgType", "text"},
                    "sessionid=?", new String[]{sessionId},
                    null, null, null);

            // The first exception from any row, such as text that is not that JSON, ends the scan.
            // The method then returns false unless a match was already found.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int messageType = cursor.getInt(cursor.getColumnIndex("msgType"));
                    String text = cursor.getString(cursor
                            .getColumnIndex("text"));
                    if (IMessageSqlManager.MSG_TYPE_TEXT == messageType) {
                        Gson gson = new Gson();
                        IMMessage imMessage = gson.fromJson(text, IMMessage.class);
                        if (2 == imMessage.getType()) {
                            String existsHouseId = imMessage.getHouse().getId();
                            if (houseId.equals(existsHouseId)) {
                                hasHouse = true;
                                break;
                            }
                        }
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

        return hasHouse;
    }
}
