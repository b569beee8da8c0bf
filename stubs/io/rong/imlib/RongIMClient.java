// Stand-in for RongCloud IM SDK io.rong.imlib.RongIMClient. The IM server can't be reached here, so
// this keeps conversations and messages in the process, one store per connected user:
// - connect(token) takes the token the app got from its backend; the user id is the part of the
//   token before the first ':' (the whole token when it has none); an empty token is "incorrect".
// - a sent message gets an id and a time, is stored in its conversation and history, and the send
//   callbacks are told (attached, then success; failure when not connected).
// - a message whose target is the connected user himself, or one handed to receive(), arrives: it is
//   stored as received, the conversation's unread count goes up and the receive listener is told.
// - sendReadReceiptMessage clears the unread count up to the given time.
// Callbacks run on the main thread, posted, as the service's would.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class RongIMClient {

    /**
     * Only four codes exist here, while the RongCloud SDK's ErrorCode enum has many more, so an
     * error code an app checks for may be missing from this stub.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "Unknown error."),
        PARAMETER_ERROR(33003, "Parameter error."),
        RC_NET_UNAVAILABLE(30002, "Network is unavailable."),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "Token is incorrect.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token is empty or not one the service issued. */
        public abstract void onTokenIncorrect();
    }

    /** Old send API: told the stored message id. */
    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages are still to come in this batch. */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    /** One user's conversations and history. */
    private static class Store {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> history = new HashMap<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Context appContext;
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private static ReadReceiptListener readReceiptListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Store> stores = new HashMap<>();
    private String currentUserId;
    private int nextMessageId = 1;
    private long lastTime;

    private RongIMClient() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Only stored here: this stub never calls the read receipt listener, while the RongCloud SDK
     * calls it when the other party's read receipt or receipt request arrives.
     */
    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        client.notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userIdOf(token))) {
                    client.setCurrentUser(null);
                    client.notifyStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                String userId = userIdOf(token);
                client.setCurrentUser(userId);
                client.notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(userId);
            }
        });
        return client;
    }

    private static String userIdOf(String token) {
        int i = token.indexOf(':');
        return (i < 0 ? token : token.substring(0, i)).trim();
    }

    private synchronized void setCurrentUser(String userId) {
        currentUserId = userId;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Disconnects and stops pushes for this user; his stored messages stay for the next connect. */
    public void logout() {
        setCurrentUser(null);
        notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void disconnect() {
        logout();
    }

    private void notifyStatus(final ConnectionStatusListener.ConnectionStatus status) {
        final ConnectionStatusListener l = statusListener;
        if (l == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onChanged(status);
            }
        });
    }

    // ---- sending ----

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error = attach(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAttached(message);
                if (error != null) {
                    if (callback != null) callback.onError(message, error);
                    return;
                }
                deliverSent(message);
                if (callback != null) callback.onSuccess(message);
                loopBack(message);
            }
        });
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final SendMessageCallback callback, final ResultCallback<Message> resultCallback) {
        final ErrorCode error = attach(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) resultCallback.onSuccess(message);
                if (error != null) {
                    if (callback != null) callback.onError(message.getMessageId(), error);
                    return;
                }
                deliverSent(message);
                if (callback != null) callback.onSuccess(message.getMessageId());
                loopBack(message);
            }
        });
    }

    /** The image is "uploaded" in place: its remote uri becomes the local file's uri. */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageCallback callback) {
        final ErrorCode error = attach(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAttached(message);
                if (error != null) {
                    if (callback != null) callback.onError(message, error);
                    return;
                }
                // Progress goes from 0 straight to 100 with no upload in between, while the
                // RongCloud SDK uploads the image to its server and reports the progress as it
                // goes.
                if (callback != null) callback.onProgress(message, 0);
                MessageContent content = message.getContent();
                if (content instanceof ImageMessage) {
                    ImageMessage image = (ImageMessage) content;
                    Uri local = image.getLocalUri() != null ? image.getLocalUri() : image.getThumUri();
                    if (image.getRemoteUri() == null) image.setRemoteUri(local);
                }
                if (callback != null) callback.onProgress(message, 100);
                deliverSent(message);
                if (callback != null) callback.onSuccess(message);
                loopBack(message);
            }
        });
    }

    /** Stores the outgoing message; returns the error it fails with, or null. */
    private synchronized ErrorCode attach(Message message) {
        if (message == null) {
            throw new IllegalArgumentException("message is null");
        }
        if (message.getConversationType() == null) {
            message.setConversationType(Conversation.ConversationType.PRIVATE);
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setMessageId(nextMessageId++);
        message.setSentTime(now());
        ErrorCode error = null;
        if (TextUtils.isEmpty(message.getTargetId()) || message.getContent() == null) {
            error = ErrorCode.PARAMETER_ERROR;
        } else if (currentUserId == null) {
            error = ErrorCode.RC_NET_UNAVAILABLE;
        }
        message.setSenderUserId(currentUserId);
        message.setSentStatus(error == null ? Message.SentStatus.SENDING : Message.SentStatus.FAILED);
        if (currentUserId != null && !TextUtils.isEmpty(message.getTargetId())) {
            store(currentUserId, message);
        }
        return error;
    }

    private synchronized void deliverSent(Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        message.setUId(currentUserId + "-" + message.getMessageId() + "-" + message.getSentTime());
    }

    /** A message the user sent to himself arrives back as a received one. */
    private void loopBack(Message sent) {
        String me = getCurrentUserId();
        if (me != null && me.equals(sent.getTargetId())) {
            Message in = sent.copy();
            in.setMessageDirection(Message.MessageDirection.RECEIVE);
            in.setTargetId(sent.getSenderUserId());
            receive(in);
        }
    }

    /**
     * A message from another party arrives for the connected user (what the service would push):
     * it is stored with a new id as unread, the conversation's unread count goes up, and the receive
     * listener is told. The message's target id is the other party's id (the conversation).
     */
    public void receive(final Message message) {
        // The RongCloud SDK has no such public method, because there incoming messages come only
        // from the server; in this stub it is the only way, besides sending to oneself, for a
        // message to arrive.
        final String me;
        synchronized (this) {
            me = currentUserId;
            if (me == null) return;
            if (message.getConversationType() == null) {
                message.setConversationType(Conversation.ConversationType.PRIVATE);
            }
            if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setMessageId(nextMessageId++);
            message.setReceivedTime(now());
            if (message.getSentTime() == 0) message.setSentTime(message.getReceivedTime());
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedStatus(new Message.ReceivedStatus(false, false));
            Conversation c = store(me, message);
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (receiveListener != null && me.equals(getCurrentUserId())) {
                    receiveListener.onReceived(message, 0);
                }
            }
        });
    }

    /** Marks the conversation read up to the given sent time and clears its unread count. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        // Nothing goes to the other party here, and the unread count is only worked out locally,
        // while the RongCloud SDK sends a read receipt message to the other party of the
        // conversation.
        synchronized (this) {
            if (currentUserId == null) return;
            Store s = stores.get(currentUserId);
            if (s == null) return;
            List<Message> list = s.history.get(key(type, targetId));
            Conversation c = s.conversations.get(key(type, targetId));
            if (list == null || c == null) return;
            int unread = 0;
            for (Message m : list) {
                if (m.getMessageDirection() != Message.MessageDirection.RECEIVE) continue;
                if (m.getSentTime() <= timestamp) {
                    if (m.getReceivedStatus() != null) m.getReceivedStatus().setRead();
                } else if (m.getReceivedStatus() == null || !m.getReceivedStatus().isRead()) {
                    unread++;
                }
            }
            c.setUnreadMessageCount(unread);
        }
    }

    private Conversation store(String userId, Message message) {
        Store s = stores.get(userId);
        if (s == null) {
            s = new Store();
            stores.put(userId, s);
        }
        String k = key(message.getConversationType(), message.getTargetId());
        Conversation c = s.conversations.get(k);
        if (c == null) {
            c = new Conversation(message.getConversationType(), message.getTargetId());
            s.conversations.put(k, c);
        }
        List<Message> list = s.history.get(k);
        if (list == null) {
            list = new ArrayList<>();
            s.history.put(k, list);
        }
        list.add(message);
        c.setLatestMessage(message);
        return c;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** Strictly increasing, so messages sort in the order they were made. */
    private synchronized long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTime) t = lastTime + 1;
        lastTime = t;
        return t;
    }
}
