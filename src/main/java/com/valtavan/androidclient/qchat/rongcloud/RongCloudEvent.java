/*
 * Turns RongCloud IM client callbacks (incoming messages, connection status changes and read
 * receipts) into writes to the app's local SQL stores, server uploads, EventBus events and system
 * notifications. init creates the single instance and stores the Context that later preference
 * lookups read, and registerListeners then hands that instance to RongIMClient as all three
 * listeners. onReceived sorts each message by content class (text, image or voice). It stores the
 * sender's agent info from the JSON extra as a contact, inserts the message into the local
 * database, and for recognised kinds builds an UploadIMMessage through buildUploadMessage and
 * passes it to IMAction. The senderUserId field is overwritten on each processed message and read
 * afterwards by saveAgentInfo, buildUploadMessage and onReadReceiptReceived.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.androidclient.event.OffLineEvent;
import com.valtavan.baselibrary.event.VRCallMessageEvent;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.entity.ECContacts;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.baselibrary.manager.CCPAppManager;
import com.valtavan.qfangmobile.im.manager.ContactSqlManager;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.baselibrary.manager.GroupMemberSqlManager;
import com.valtavan.baselibrary.manager.GroupNoticeSqlManager;
import com.valtavan.baselibrary.manager.GroupSqlManager;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云SDK事件监听处理<p>
 * 把事件统一处理，开发者直接相应需要的事件<p>
 */
public final class RongCloudEvent implements RongIMClient.OnReceiveMessageListener,
        RongIMClient.ConnectionStatusListener, RongIMClient.ReadReceiptListener {
    /**
     * Tag passed to Logger.t for the upload and VR-call log lines.
     */
    private static final String TAG = RongCloudEvent.class.getSimpleName();

    /**
     * Stays null until init runs, so getInstance returns null before then.
     */
    private static RongCloudEvent instance;
    /**
     * Static, and replaced on every init call even when the instance already exists. onReceived
     * and isNotCurrentChat read preferences through it.
     */
    private static Context context;
    /**
     * Sender id of the message onReceived is currently handling or handled last. It is shared
     * state that saveAgentInfo, buildUploadMessage and the read-receipt broadcast all read.
     */
    private String senderUserId;

    /**
     * Private so that the only way to create the object is through init.
     */
    private RongCloudEvent() {
    }

    /**
     * The context is replaced on every call, but the instance is built at most once. The second
     * null check inside the lock stops two threads that both saw null from each creating one.
     */
    public static void init(Context c) {
        context = c;
        if (instance == null) {
            synchronized (RongCloudEvent.class) {
                if (instance == null) {
                    instance = new RongCloudEvent();
                }
            }
        }
    }

    /**
     * Cached profile of the logged-in user. It may be null, and buildUploadMessage then falls back
     * to empty phone and name strings.
     */
    private UserInfo getCurrentUserInfo() {
        return CacheManager.getUserInfo();
    }

    public static RongCloudEvent getInstance() {
        return instance;
    }


    /**
     * Resets the seven SQL manager singletons that the message handlers write through. It is
     * static, so it does not need init to have run.
     */
    public static void releaseSqlManagers() {
        ContactSqlManager.releaseInstance();
        ConversationSqlManager.releaseInstance();
        GroupMemberSqlManager.releaseInstance();
        GroupNoticeSqlManager.releaseInstance();
        GroupSqlManager.releaseInstance();
        IMessageSqlManager.releaseInstance();
        ImgInfoSqlManager.releaseInstance();
    }

    /** 连接状态变化 */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // CONNECTED is the only status that sets the logged-in flag to true. Being kicked offline
        // posts OffLineEvent but leaves the flag as it was, and any status not listed here is
        // ignored.
        switch (connectionStatus) {
            case CONNECTED:// 连接成功。
                Logger.d("融云连接成功");
                ValtavanApplication.getInstance().setLoggedIn(true);
                break;
            case DISCONNECTED:// 断开连接。
                Logger.d("融云断开连接");
                ValtavanApplication.getInstance().setLoggedIn(false);
                break;
            case CONNECTING:// 连接中。
                Logger.d("融云连接中");
                ValtavanApplication.getInstance().setLoggedIn(false);
                break;
            case NETWORK_UNAVAILABLE:// 网络不可用。
                Logger.d("融云网络不可用");
                ValtavanApplication.getInstance().setLoggedIn(false);
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                Logger.d("其他设备登录");
                EventBus.getDefault().post(new OffLineEvent());
                break;
        }
    }

    /**
     * 消息不属于当前聊天时弹出通知
     *
     * @param message 消息内容
     */
    private static void showNotification(Message message) {
        // Alerts only for messages whose target differs from the chat open on screen.
        if (isNotCurrentChat(message)) {
            // Any earlier notification is cancelled first, so at most the newest one stays
            // visible.
            ECNotificationManager.getInstance().cancelNotification();
            // Image and voice messages get an empty notification body.
            String content = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
            ECContacts c = ContactSqlManager.getContact(message.getSenderUserId());
            // No notification appears for senders not yet stored as contacts.
            if (c != null) {
                Logger.d("最后聊天的经纪人名称是" + c.getNickname());
                ECNotificationManager.getInstance().showNotification(CCPAppManager.getContext(), content, c.getNickname(), c, message);
            }
        }
    }

    /**
     * 自行注册监听
     */
    public void registerListeners() {
        // Makes this single instance the receiver for incoming messages, connection changes and
        // read receipts.
        RongIMClient.setOnReceiveMessageListener(this);// 监听来消息。
        RongIMClient.setConnectionStatusListener(this);// 监听连接状态变化。
        RongIMClient.setReadReceiptListener(this); // 监听回执消息是否已读。
    }

    /*===========================event method=================================*/
    // 来消息时候调用此回调可以调到这个方法
    @Override
    public boolean onReceived(Message message, int left) {
        // Created fresh for each callback and used only to send the upload request.
        IMAction action = new IMAction();
        Logger.d("RongCloudEvent..." + message.getSenderUserId() + " " + message.getSentStatus());
        // 消息接收
        if (message == null) {
            // Returning true here and below reports the message as handled.
            return true;
        }
        // Messages flagged as retrieved, and messages going in the SEND direction, are dropped:
        // they are neither stored, uploaded nor notified.
        if ((message.getReceivedStatus() != null && message.getReceivedStatus().isRetrieved()) || message.getMessageDirection() == Message.MessageDirection.SEND) {
            return true;
        }
        // This user's own contact id, sent as the upload receiver when the message was received.
        String currentMyContactId = MySharedPreferences.getString(context, CacheManager.Keys.MY_CONTACT_ID);
        // Must be set before saveAgentInfo, which stamps this id onto the stored contact.
        senderUserId = message.getSenderUserId();
        MessageContent content = message.getContent();
        if (content != null) {
            if (content instanceof TextMessage) {// 文本消息
                TextMessage textMessage = (TextMessage) content;
                // The text body is itself JSON that is parsed into IMMessage to read its type.
                String data = textMessage.getContent();
                Logger.d("收发消息原始文本消息是 " + data);
                // 解析收到的extra信息
                String extra = textMessage.getExtra();
                try {
                    // Runs before the body is parsed, so the contact is saved even when parsing
                    // the body throws.
                    saveAgentInfo(extra, message.getMessageDirection());
                    // A body that is not JSON throws here and falls to the catch block, which
                    // still stores the raw message.
                    IMMessage rongMessage = new Gson().fromJson(data, IMMessage.class);
                    if (extra != null && rongMessage != null) {
                        IMMessage extraAgentInfo = new Gson().fromJson(extra, IMMessage.class);
                        VoipInfo extraInfo = extraAgentInfo != null ? extraAgentInfo.getUserInfo() : null;
                        // Local sent status: 1 for RECEIVE, 4 for any other direction.
                        int sentStatus = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4;
                        UploadIMMessage uploadMessage = null;

                        // Type 99 is handled even without sender info. Types 1, 2 and 5 read the
                        // agent id and name from extraInfo.
                        if (extraInfo != null || 99 == rongMessage.getType()) {
                            if (1 == rongMessage.getType()) {// 文本消息
                                // The last argument becomes the receiver: the target id for a
                                // message that was not received, otherwise the user's own contact
                                // id.
                                uploadMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.TEXT.name(), extraInfo.getUserid(), extraInfo.getName(), getCurrentUserInfo(),
                                                                   Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : currentMyContactId);
                                uploadMessage.setMessageUid(message.getUId());
                                uploadMessage.setMessage(rongMessage.getMessage());
                            } else if (2 == rongMessage.getType()) {// 房源信息
                                // A type 2 message with no house object gets no upload, but it is
                                // still inserted below.
                                if (rongMessage.getHouse() != null) {
                                    uploadMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.HOUSE.name(), extraInfo.getUserid(), extraInfo.getName(), getCurrentUserInfo(),
                                                                       Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : currentMyContactId);
                                    uploadMessage.setMessageUid(message.getUId());
                                    // The house object is re-serialised to JSON and uploaded as
                                    // the message text.
                                    uploadMessage.setMessage(new Gson().toJson(rongMessage.getHouse()));
                                }
                            } else if (5 == rongMessage.getType()) {// 请求电话消息
                                if (rongMessage.getRequestPhone() != null) {
                                    uploadMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.REQUEST.name(), extraInfo.getUserid(), extraInfo.getName(), getCurrentUserInfo(),
                                                                       Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : currentMyContactId);
                                    uploadMessage.setMessageUid(message.getUId());
                                    // The phone-request object is uploaded as JSON text, in the
                                    // same way as the house object.
                                    uploadMessage.setMessage(new Gson().toJson(rongMessage.getRequestPhone()));
                                }
                            } else if (99 == rongMessage.getType()) {
                                //VR语音带看
                                String vrCallJson = "";
                                // With no vrCall payload, an empty string is posted.
                                if (rongMessage.getVrCall() != null) {
                                    vrCallJson = rongMessage.getVrCall().getData();
                                }
                                Logger.t(TAG).e("VR语音带看消息..." + vrCallJson);
                                EventBus.getDefault().post(new VRCallMessageEvent(vrCallJson));
                                // Returning here skips the local insert, the new-message event and
                                // the notification for VR calls.
                                return true;
                            }
                            // Any other type (for example 3) leaves uploadMessage null, so the
                            // message is only stored locally.
                            if (uploadMessage != null) {
                                Logger.t(TAG).e("上传消息动作...");
                                action.uploadMessage(uploadMessage);
                            }
                        }

                        // Stored whether or not an upload happened. A positive row id counts as
                        // success in the log.
                        long bInsert = IMessageSqlManager.insertMessage(message, sentStatus, false);// 将消息保存到本地数据库
                        Logger.e("未读取信息插入本地数据库：" + bInsert + (bInsert > 0 ? "成功:" : "失败:" + bInsert));
                    } else if (99 == rongMessage.getType()) {
                        //VR语音带看
                        String vrCallJson = "";
                        // A VR call whose extra is null is handled the same way as one that has an
                        // extra.
                        if (rongMessage.getVrCall() != null) {
                            vrCallJson = rongMessage.getVrCall().getData();
                        }
                        Logger.t(TAG).e("VR语音带看消息..." + vrCallJson);
                        EventBus.getDefault().post(new VRCallMessageEvent(vrCallJson));
                        return true;
                    } else {
                        // With no extra, or a body that parses to null, the raw message is simply
                        // stored.
                        int sentStatus = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4;
                        IMessageSqlManager.insertMessage(message, sentStatus, false);
                    }
                } catch (Exception e) {
                    // Any parse or upload failure still ends with the message saved locally.
                    e.printStackTrace();
                    int sentStatus = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4;
                    IMessageSqlManager.insertMessage(message, sentStatus, false);
                }
            } else if (content instanceof ImageMessage) {// 图片消息
                ImageMessage imageMessage = (ImageMessage) content;
                VoipInfo extraInfo = null;
                if (imageMessage != null) {// 图片信息
                    saveAgentInfo(imageMessage.getExtra(), message.getMessageDirection());
                    String extra = imageMessage.getExtra();
                    // parseExtra returns null instead of throwing, so a malformed extra only
                    // blocks the upload.
                    IMMessage rongMessage = parseExtra(extra);
                    extraInfo = rongMessage != null ? rongMessage.getUserInfo() : null;
                    int sentStatus = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4;
                    // Uploads only when the insert did not return -1, sender info is present and
                    // the thumbnail URI is non-empty.
                    if (IMessageSqlManager.insertMessage(message, sentStatus, false) != -1
                            && null != extraInfo && imageMessage.getThumUri() != null && !TextUtils.isEmpty(imageMessage.getThumUri().toString())) {
                        // Records image metadata for the message next to the message row.
                        ImgInfo oldImgInfo = ImgInfoSqlManager.getInstance().createImgInfo(message);
                        ImgInfoSqlManager.getInstance().insertImgInfo(oldImgInfo);

                        Logger.d("远端大图地址是 " + imageMessage.getMediaUrl() + "缩略图地址是 " + imageMessage.getThumUri() + "本地地址是 " + imageMessage.getLocalUri());
                        String imagePath = imageMessage.getThumUri().toString().substring(7, imageMessage.getThumUri().toString().length());
                        File file = new File(imagePath);
                        // A missing thumbnail file means no upload, although the message is
                        // already stored.
                        if (file.exists()) {
                            FileInputStream is = null;
                            try {
                                is = new FileInputStream(file);
                                // The buffer is sized from available() and filled in one read.
                                // Base64.DEFAULT wraps the encoded output with line breaks.
                                byte[] buffer = new byte[is.available()];
                                is.read(buffer);
                                String picInfo = Base64.encodeToString(buffer, Base64.DEFAULT);
                                UploadIMMessage uploadMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(), extraInfo.getUserid(), extraInfo.getName(), getCurrentUserInfo(),
                                                                                   Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : currentMyContactId);
                                uploadMessage.setMessage(picInfo);// 图片base64数据
                                // Besides the inline thumbnail bytes, the remote media URL and the
                                // thumbnail URI go up as strings, or as empty strings when absent.
                                uploadMessage.setPicture(imageMessage.getMediaUrl() != null ? imageMessage.getMediaUrl().toString() : "");
                                uploadMessage.setThumbUrl(imageMessage.getThumUri() != null ? imageMessage.getThumUri().toString() : "");
                                uploadMessage.setMessageUid(message.getUId());
                                uploadMessage.setMsgDateCreated("" + message.getSentTime());
                                action.uploadMessage(uploadMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The stream is closed in finally so that a failed read or upload
                                // does not leave the file open.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (content instanceof VoiceMessage) {// 语音消息
                VoiceMessage voiceMessage = (VoiceMessage) content;
                VoipInfo extraInfo = null;
                if (voiceMessage != null) {// 语音信息
                    // Voice messages follow the image path: save the contact, parse the extra,
                    // store, then upload the file contents.
                    saveAgentInfo(voiceMessage.getExtra(), message.getMessageDirection());
                    String extra = voiceMessage.getExtra();
                    IMMessage rongMessage = parseExtra(extra);
                    extraInfo = rongMessage != null ? rongMessage.getUserInfo() : null;
                }
                int sentStatus = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4;
                // Uploads only when the insert did not return -1 and the SDK gave a non-empty
                // local audio URI.
                if (IMessageSqlManager.insertMessage(message, sentStatus, false) != -1
                        && voiceMessage.getUri() != null && !TextUtils.isEmpty(voiceMessage.getUri().toString())) {
                    String audioPath = voiceMessage.getUri().toString();
                    Logger.d("收到语音sdk保存地址：" + audioPath);
                    // Strips the same seven-character prefix as the thumbnail path to turn the URI
                    // string into a file path.
                    audioPath = audioPath.substring(7, audioPath.length());
                    File file = new File(audioPath);
                    if (file.exists()) {
                        FileInputStream is = null;
                        try {
                            is = new FileInputStream(file);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            String audioInfo = Base64.encodeToString(buffer, Base64.DEFAULT);// Base64编码
                            UploadIMMessage uploadMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name(), extraInfo.getUserid(), extraInfo.getName(), getCurrentUserInfo(),
                                                                               Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : currentMyContactId);
                            uploadMessage.setMessageUid(message.getUId());
                            uploadMessage.setMsgDateCreated("" + message.getSentTime());
                            uploadMessage.setMessage(audioInfo);// 语音base64数据
                            // Duration is sent as a decimal string, so 12 becomes "12".
                            uploadMessage.setDuration("" + voiceMessage.getDuration());// 语音长度
                            action.uploadMessage(uploadMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                    }
                }
            }
        }
        // Reached for every message that was not filtered out earlier and is not a VR call. It
        // posts the new-message event and may show a notification.
        postNewMessageEvent(message,senderUserId, "");

        return true;
    }

    /**
     * Parses an extra field, giving null when it is not valid JSON.
     */
    private static IMMessage parseExtra(String extra) {
        // Gson returns null for a null extra, and malformed JSON is caught, so callers only ever
        // need a null check.
        try {
            return new Gson().fromJson(extra, IMMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 存储经纪人信息
     */
    private void saveAgentInfo(String extra, Message.MessageDirection direction) {
        // Any failure while parsing the extra is reported together with the raw extra text rather
        // than passed on to onReceived.
        try {
            // Null or empty extras store nothing.
            if (extra != null && !TextUtils.isEmpty(extra)) {
                Logger.d("调用RongCloudEvent的saveAgentInfo()存储经纪人信息到数据库");
                IMMessage rongMessage = new Gson().fromJson(extra, IMMessage.class);
                VoipInfo extraInfo = rongMessage.getUserInfo();
                if (null != extraInfo) {
                    try {
                        // Uses the senderUserId field, so onReceived must assign it before calling
                        // this method.
                        extraInfo.setVoipId(senderUserId);
                        // A SQLException from the insert is only printed. Other exceptions reach
                        // the outer reporter.
                        ContactSqlManager.insertContact(extraInfo, direction);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(RongCloudEvent.class, e, "extraAgentInfo: " + extra);
        }
    }

    /**
     * 构建上传消息
     */
    private UploadIMMessage buildUploadMessage(Message message, String type, String userId, String userName, UserInfo userInfo, String phoneNum) {
        // Combines message fields with the agent id and name from the extra and the cached user
        // profile. The phoneNum argument becomes the receiver.
        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setMessageUid(message.getUId());
        uploadIMMessage.setPersonId(userId);// 获取用户方经纪人Id
        uploadIMMessage.setPersonName(userName);// 获取经纪人名称
        uploadIMMessage.setMsgType(type);
        uploadIMMessage.setUserPhone(userInfo != null ? userInfo.getPhone() : ""); // 通过CacheHelper保存的用户信息里面获取固定字段
        uploadIMMessage.setMsgReceiver(phoneNum);
        // The sender comes from the field that onReceived set, not from the message argument.
        uploadIMMessage.setMsgSender(senderUserId);
        // Sent time in epoch milliseconds, turned into a decimal string.
        uploadIMMessage.setMsgDateCreated("" + message.getSentTime());
        uploadIMMessage.setNickName(userInfo != null ? userInfo.getName() : ""); // 通过CacheHelper保存的用户信息里面获取固定字段
        Message.MessageDirection messageDirection = message.getMessageDirection();
        // Any direction other than RECEIVE or SEND leaves the trans type unset.
        if (Message.MessageDirection.RECEIVE == messageDirection) {
            uploadIMMessage.setTransType("RECEIVE");
        } else if (Message.MessageDirection.SEND == messageDirection) {
            uploadIMMessage.setTransType("SEND");
        }
        return uploadIMMessage;
    }

    private void postNewMessageEvent(Message data, String userId, String meId) {
        // Nothing is posted when the message is null or the sender id is empty, and the
        // notification check is skipped as well.
        if (data != null && !TextUtils.isEmpty(userId)) {
            // The second event argument is always the empty string passed in by onReceived.
            EventBus.getDefault().post(new NewMessageReceiveEvent(userId, meId));
            showNotification(data);
        }
    }

    /** 已读回执请求回调 */
    @Override
    public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s2) {

    }

    /** 已读回执响应回调 */
    @Override
    public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s2, HashMap<String, Long> hashMap) {

    }

    /** 已读回执回调 */
    @Override
    public void onReadReceiptReceived(Message message) {
        Logger.d("执行RongCloudEvent onReadReceiptReceived");
        // Only receipts for private conversations are handled. Receipts for other conversation
        // types are ignored.
        if (message != null && Conversation.ConversationType.PRIVATE == message.getConversationType()) {
            // Marks the stored messages of the target's session as READ, using the enum ordinal as
            // the stored state.
            IMessageSqlManager.updateStateBySession(message.getTargetId(), Message.SentStatus.READ.ordinal(),0);

            // The broadcast carries senderUserId, the last sender seen by onReceived, not the id
            // taken from this receipt.
            Intent intent = new Intent("com.voice.demo.INTENT_IM_RECEIVE");
            intent.putExtra("receiver_id", senderUserId);
            CCPAppManager.getContext().sendBroadcast(intent);
        }
    }

    /** 消息是否不属于当前聊天 */
    public static boolean isNotCurrentChat(Message message) {
        // Id of the contact whose chat screen is marked as current in preferences.
        String currentChattingId = MySharedPreferences.getString(context, MySharedPreferences.PreferenceKeys.imchatCurrentContactId);
        Logger.e(TAG, "接收到消息currentChattingContactId= " + currentChattingId + "......." + message.getTargetId());
        // True when the message target differs from that id, which includes the case where no chat
        // is open at all.
        return !message.getTargetId().equals(currentChattingId);
    }
}
