/*
 * Receives instant messages, connection changes and read receipts from RongIMClient. It stores
 * incoming messages in local SQL tables, uploads copies to a backend through IMAction, and raises
 * in-app events and notifications. init stores the context and builds the single instance,
 * registerListeners installs it on the client, and initDatabases readies the SQL managers. Each
 * message goes through onReceived, which skips retrieved or sent messages, saves the agent from
 * the content's extra JSON as a contact, inserts the message, builds an UploadIMMessage and ends
 * with postReceiveEvent. The senderUserId field is overwritten per message and read by
 * saveAgentInfo, buildUploadMessage and read-receipt handling.
 */
package com.valtavan.baselibrary.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.event.OffLineEvent;
import com.valtavan.baselibrary.event.VRCallMessageEvent;
import com.valtavan.baselibrary.manager.CCPAppManager;
import com.valtavan.qfangmobile.im.manager.ContactSqlManager;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.baselibrary.manager.GroupMemberSqlManager;
import com.valtavan.baselibrary.manager.GroupNoticeSqlManager;
import com.valtavan.baselibrary.manager.GroupSqlManager;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.entity.ECContacts;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.qchat.IMAction;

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
 * 融云消息接收、连接状态及已读回执监听
 */
public final class RongCloudEvent
        implements RongIMClient.OnReceiveMessageListener, RongIMClient.ConnectionStatusListener, RongIMClient.ReadReceiptListener {
    private static final String TAG = "RongCloudEvent";
    /**
     * Set by init on every call and read by onReceived and isNotCurrentChat for shared
     * preferences, so init must run before any message arrives.
     */
    private static Context context;
    /**
     * Created once by init; getInstance returns null until init has run.
     */
    private static RongCloudEvent instance;
    /**
     * Sender of the last message handled by onReceived; it also becomes msgSender in uploads, the
     * stored contact's voip id and the read-receipt broadcast's receiver_id.
     */
    private String senderUserId;

    private RongCloudEvent() {

    }

    /**
     * 初始化 RongCloud.
     *
     * @param context 上下文。
     */
    public static void init(Context context) {
        // The context is replaced on every call, even when the instance already exists.
        RongCloudEvent.context = context;
        // Double-checked locking makes concurrent first calls build only one instance.
        if (instance == null) {
            synchronized (RongCloudEvent.class) {
                if (instance == null) {
                    instance = new RongCloudEvent();
                }
            }

        }
    }

    /**
     * Read again for each upload, so a change of cached user between messages is picked up;
     * buildUploadMessage accepts a null result.
     */
    private UserInfo currentUserInfo() {
        return CacheManager.getUserInfo();
    }

    public static RongCloudEvent getInstance() {
        return instance;
    }

    /**
     * 初始化数据库
     */
    public static void initDatabases() {
        // The insert, update and lookup calls elsewhere in this class go through these managers.
        ContactSqlManager.init();
        ConversationSqlManager.init();
        GroupMemberSqlManager.init();
        GroupNoticeSqlManager.init();
        GroupSqlManager.init();
        IMessageSqlManager.init();
        ImgInfoSqlManager.init();

    }


    /**
     * 连接状态监听器，以获取与服务器的连接状态
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only KICKED_OFFLINE_BY_OTHER_CLIENT triggers an action, an OffLineEvent for subscribers.
        // The other listed states are only logged, and any unlisted state does nothing.
        switch (connectionStatus) {

            case CONNECTED://连接成功。
                Logger.d("融云连接成功");
                break;
            case DISCONNECTED://断开连接。
                Logger.d("融云断开连接");
                break;
            case CONNECTING://连接中。
                Logger.d("融云连接中");
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                Logger.d("融云网络不可用");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                Logger.d("其他设备登录");
                EventBus.getDefault().post(new OffLineEvent());
                break;
        }

    }

    @Override
    public void onReadReceiptReceived(final Message message) {
        Logger.d("执行RongCloudEvent onReadReceiptReceived");
        // Only private conversations are handled; a null message or another conversation type is
        // ignored.
        if (message != null && Conversation.ConversationType.PRIVATE == message.getConversationType()) {
            // Marks the stored messages of this conversation, keyed by target id, as read, storing
            // the READ enum's ordinal as the state.
            IMessageSqlManager.updateStateBySession(message.getTargetId(), Message.SentStatus.READ.ordinal(), 0);
            Intent intent = new Intent("com.voice.demo.INTENT_IM_RECEIVE");
            // receiver_id carries senderUserId from the latest onReceived call, not a value taken
            // from this receipt.
            intent.putExtra("receiver_id", senderUserId);
            CCPAppManager.getContext().sendBroadcast(intent);
        }
    }

    /**
     * 接收消息的监听器：保存消息、上传至后台并发送通知。
     */
    @Override
    public boolean onReceived(Message message, int left) {
        // 负责上传消息动作
        IMAction imAction = new IMAction();
        Logger.d("RongCloudEvent..." + message.getSenderUserId() + " " + message.getSentStatus());
        if (message != null) {
            // Retrieved messages and messages this client sent are not saved or uploaded, and they
            // raise no event or notification.
            if ((message.getReceivedStatus() != null && message.getReceivedStatus().isRetrieved() )|| message.getMessageDirection() == Message.MessageDirection.SEND) {
                return true;
            }
            // Own chat id, used as the upload receiver for received messages.
            String ownId = MySharedPreferences.getString(context, CacheManager.Keys.OWN_CHAT_ID);
            // Set before saveAgentInfo and buildUploadMessage, which both read this field.
            senderUserId = message.getSenderUserId();
            MessageContent messageContent = message.getContent();
            if (null != messageContent) {
                if (messageContent instanceof TextMessage) {// 文本消息
                    TextMessage textMessage = (TextMessage) messageContent;
                    String text = textMessage.getContent();
                    Logger.d("收发消息原始文本消息是 " + text);
                    String extra = textMessage.getExtra();
                    // 保存消息
                    try {
                        // Runs before the body is parsed, so the agent is stored as a contact even
                        // if the body is not valid JSON.
                        saveAgentInfo(extra, message.getMessageDirection());
                        // The text body is itself JSON, and its type picks the branch: 1 text, 2
                        // house, 5 phone request, 99 VR call.
                        IMMessage imMessage = new Gson().fromJson(text, IMMessage.class);
                        if (extra != null && imMessage != null) {
                            IMMessage extraMsg = new Gson().fromJson(extra, IMMessage.class);
                            VoipInfo voipInfo = null;
                            if (extraMsg != null) {
                                voipInfo = extraMsg.getUserInfo();
                            }
                            // 1 is stored for received messages and 4 for any other direction.
                            int direction = message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4;
                            // An upload needs agent info from the extra; type 99 continues without
                            // it because it only raises an event.
                            if(voipInfo!= null || 99 == imMessage.getType()) {
                                UploadIMMessage uploadIMMessage = null;
                                // Types 2 and 5 also need their payload, a house or a phone
                                // request, which is serialised back to JSON as the message. Any
                                // other type leaves uploadIMMessage null, so nothing is uploaded.
                                if (1 == imMessage.getType()) {
                                    // The receiver is the conversation target for messages not
                                    // marked RECEIVE, and the own chat id for received ones.
                                    uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.TEXT.name(), voipInfo.getUserid(), voipInfo.getName(), currentUserInfo(),
                                            Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : ownId);
                                    uploadIMMessage.setMessageUid(message.getUId());
                                    uploadIMMessage.setMessage(imMessage.getMessage());
                                } else if (2 == imMessage.getType() && imMessage.getHouse() != null) {
                                    uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.HOUSE.name(), voipInfo.getUserid(), voipInfo.getName(), currentUserInfo(),
                                            Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : ownId);
                                    uploadIMMessage.setMessageUid(message.getUId());
                                    uploadIMMessage.setMessage(new Gson().toJson(imMessage.getHouse()));
                                } else if (5 == imMessage.getType()&&imMessage.getRequestPhone()!=null) {
                                    uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.REQUEST.name(), voipInfo.getUserid(), voipInfo.getName(), currentUserInfo(),
                                            Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : ownId);
                                    uploadIMMessage.setMessageUid(message.getUId());
                                    uploadIMMessage.setMessage(new Gson().toJson(imMessage.getRequestPhone()));
                                }
                                // A VR call returns here, before the database insert and
                                // postReceiveEvent, so it is neither stored nor notified; a
                                // missing vrCall gives empty data.
                                if (99 == imMessage.getType()) {
                                    String vrCallData = "";
                                    if(imMessage.getVrCall() != null) {
                                        vrCallData = imMessage.getVrCall().getData();
                                    }
                                    Logger.t(TAG).e("VR语音带看消息..." + vrCallData);
                                    EventBus.getDefault().post(new VRCallMessageEvent(vrCallData));
                                    return true;
                                }else if(uploadIMMessage!=null) {
                                    Logger.t(TAG).e("上传消息动作...");
                                    imAction.uploadMessage(uploadIMMessage);
                                }
                            }
                            // A rowId above 0 is logged as success; otherwise the returned value
                            // is logged as a failure.
                            long rowId = IMessageSqlManager.insertMessage(message, direction, false);
                            Logger.e("未读取信息插入本地数据库："+rowId+(rowId > 0 ? "成功:":"失败:"+rowId));
                        }else if (99 == imMessage.getType()) {
                            String vrCallData = "";
                            if(imMessage.getVrCall() != null) {
                                vrCallData = imMessage.getVrCall().getData();
                            }
                            Logger.t(TAG).e("VR语音带看消息..." + vrCallData);
                            EventBus.getDefault().post(new VRCallMessageEvent(vrCallData));
                            return true;
                        } else {
                            IMessageSqlManager.insertMessage(message, message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        IMessageSqlManager.insertMessage(message, message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4, false);
                    }
                } else if (messageContent instanceof ImageMessage) {// 图片消息
                    ImageMessage imageMessage = (ImageMessage) messageContent;
                    VoipInfo voipInfo = null;
                    if (imageMessage != null) {
                        saveAgentInfo(imageMessage.getExtra(), message.getMessageDirection());
                        String extra = imageMessage.getExtra();
                        // parseExtra returns null for bad JSON, which leaves voipInfo null and
                        // skips the upload below.
                        IMMessage imMessage = parseExtra(extra);
                        if (imMessage != null) {
                            voipInfo = imMessage.getUserInfo();
                        }
                    }
                    long rowId = IMessageSqlManager.insertMessage(message, message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4, false);
                    // Upload happens only when the insert did not return -1, agent info exists and
                    // a thumbnail URI is set.
                    if (rowId != -1 && voipInfo != null && null != imageMessage.getThumUri() && !TextUtils.isEmpty(imageMessage.getThumUri().toString())) {
                        // 保存图片消息元信息
                        ImgInfo info = ImgInfoSqlManager.getInstance().createImgInfo(message);
                        ImgInfoSqlManager.getInstance().insertImgInfo(info);
                        Logger.d("远端大图地址是 " + imageMessage.getMediaUrl() + "缩略图地址是 " + imageMessage.getThumUri() + "本地地址是 " + imageMessage.getLocalUri());
                        String imgThumUrl = imageMessage.getThumUri().toString();
                        // Drops the first seven characters of the URI string and uses the rest as
                        // a local file path.
                        String buffer = imgThumUrl.substring(7, imgThumUrl.length());
                        File file = new File(buffer);
                        FileInputStream fis = null;
                        try {
                            if (file.exists()) {
                                fis = new FileInputStream(file);
                                // Reads the file into a buffer sized by available() and sends
                                // those bytes Base64-encoded as the message body.
                                byte[] b = new byte[fis.available()];
                                fis.read(b);
                                String imgContent = Base64.encodeToString(b, Base64.DEFAULT);
                                // 上传图片消息给后台
                                UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(),
                                        voipInfo.getUserid(), voipInfo.getName(), currentUserInfo(),
                                        Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : ownId);
                                uploadIMMessage.setMessage(imgContent);
                                // The remote media and thumbnail addresses are sent too, as empty
                                // strings when absent.
                                uploadIMMessage.setPicture(imageMessage.getMediaUrl() != null ? imageMessage.getMediaUrl().toString() : "");
                                uploadIMMessage.setThumbUrl(imageMessage.getThumUri() != null ? imageMessage.getThumUri().toString() : "");
                                uploadIMMessage.setMessageUid(message.getUId());
                                uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                                imAction.uploadMessage(uploadIMMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Once opened, the stream is closed whether the upload succeeded or
                            // failed.
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (messageContent instanceof VoiceMessage) {// 语音消息
                    VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                    VoipInfo voipInfo = null;
                    if (voiceMessage != null) {
                        saveAgentInfo(voiceMessage.getExtra(), message.getMessageDirection());

                        String extra = voiceMessage.getExtra();
                        IMMessage imMessage = parseExtra(extra);
                        if (imMessage != null) {
                            voipInfo = imMessage.getUserInfo();
                        }
                    }
                    long rowId = IMessageSqlManager.insertMessage(message, message.getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 4, false);
                    // A voice upload is tried after an insert that did not return -1 and only with
                    // a non-empty audio URI; the file path is derived as for images.
                    if (rowId != -1 && null != voiceMessage.getUri() && !TextUtils.isEmpty(voiceMessage.getUri().toString())) {
                        String audioPath = voiceMessage.getUri().toString();
                        Logger.d("收到语音sdk保存地址：" + audioPath);
                        String buffer = audioPath.substring(7, audioPath.length());
                        File file = new File(buffer);
                        FileInputStream fis = null;
                        try {
                            if (file.exists()) {
                                fis = new FileInputStream(file);
                                byte[] b = new byte[fis.available()];
                                fis.read(b);
                                String audioContent = Base64.encodeToString(b, Base64.DEFAULT);
                                // 向后台上传语音消息
                                UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name(),
                                        voipInfo.getUserid(), voipInfo.getName(), currentUserInfo(),
                                        Message.MessageDirection.RECEIVE != message.getMessageDirection() ? message.getTargetId() : ownId);
                                uploadIMMessage.setMessageUid(message.getUId());
                                uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                                uploadIMMessage.setMessage(audioContent);
                                // The duration is sent as a string.
                                uploadIMMessage.setDuration(voiceMessage.getDuration() + "");
                                imAction.uploadMessage(uploadIMMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Reached by every handled type except VR calls, which returned earlier.
            postReceiveEvent(message, senderUserId, "");

            return true;
        }
        return true;
    }

    private static void notifyIfNotChatting(Message message) {
        // The previous notification is cancelled before the new one is shown.
        boolean isNotChatting = isNotCurrentChat(message);
        if (isNotChatting) {
            ECNotificationManager.getInstance().cancelNotification();
            // Non-text messages are notified with empty content.
            String content = "";
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                content = textMessage.getContent();
            }
            ECContacts contact = ContactSqlManager.getContact(message.getSenderUserId());
            // No notification is shown when the sender is not a stored contact; saveAgentInfo adds
            // contacts from message extras.
            if (contact != null) {
                Logger.d("最后聊天的经纪人名称是" + contact.getNickname());
                ECNotificationManager.getInstance().showNotification(CCPAppManager.getContext(), content, contact.getNickname(), contact, message);
            }
        }
    }

    /**
     * Call after init, so that the client gets this instance as its receive, connection and
     * read-receipt listener.
     */
    public void registerListeners() {
        /**
         * OnReceiveMessageListener 信息监听接口
         * ConnectionStatusListener 融云连接状态监听
         **/

        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setReadReceiptListener(this);
    }

    /**
     * Receipt requests and responses are accepted and take no action.
     */
    @Override
    public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUId) {

    }

    @Override
    public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUId, HashMap<String, Long> respondUserIdList) {

    }


    /**
     * Parses an extra field, giving null when it is not valid JSON.
     */
    private static IMMessage parseExtra(String extra) {
        // Any parse exception is printed and mapped to null, so callers only need a null check.
        try {
            return new Gson().fromJson(extra, IMMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析扩展消息里的经纪人信息，存入联系人数据库
     *
     * @param extraAgentInfo   扩展消息
     * @param messageDirection 消息方向
     */
    private void saveAgentInfo(String extraAgentInfo, Message.MessageDirection messageDirection) {
        try {
            // Null or empty extras are skipped. Other failures, such as bad JSON or a body that
            // parses to null, are reported with the raw extra text.
            if (!TextUtils.isEmpty(extraAgentInfo)) {
                Logger.d("调用RongCloudEvent的saveAgentInfo()存储经纪人信息到数据库");
                IMMessage msg = new Gson().fromJson(extraAgentInfo, IMMessage.class);
                VoipInfo voipInfo = msg.getUserInfo();
                if (voipInfo != null) {
                    try {
                        // Replaces the agent's voip id with the message sender id, the same id
                        // notifyIfNotChatting passes to getContact.
                        voipInfo.setVoipId(senderUserId);
                        ContactSqlManager.insertContact(voipInfo, messageDirection);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(RongCloudEvent.class, e, "extraAgentInfo: " + extraAgentInfo);
        }
    }

    private void postReceiveEvent(Message message, String userId, String sourceName) {
        // An empty sender id suppresses both the event and the notification; sourceName is passed
        // on as given, and onReceived passes an empty one.
        if (message != null && !TextUtils.isEmpty(userId)) {
            EventBus.getDefault().post(new NewMessageReceiveEvent(userId, sourceName));
            notifyIfNotChatting(message); // 发送系统通知栏通知
        }
    }

    /**
     * 判断消息是否不属于当前正在聊天的对象
     *
     * @param message 接收到的消息
     */
    public static boolean isNotCurrentChat(final Message message) {
        // Defaults to true, so a message counts as outside the current chat unless its target
        // matches the stored contact id.
        boolean flag = true;
        // 当前使用客户代表id（或经纪人id），在消息页面单聊使用
        String currentChattingContactId = MySharedPreferences.getString(context, MySharedPreferences.PreferenceKeys.imchatCurrentContactId);
        Logger.e(TAG, "接收到消息currentChattingContactId= " + currentChattingContactId + "......." + message.getTargetId());
        // Compares the conversation target, not the sender; e.g. target "a1" with stored "a1"
        // returns false, and no notification is shown.
        if (message.getTargetId().equals(currentChattingContactId)) { // 正在和接收消息的对象聊天
            flag = false;
        }
        return flag;
    }

    /**
     * 融云消息转换为上传会话中的IM消息类
     *
     * @param message         接收到的消息
     * @param msgType         消息类型
     * @param personId        经纪人id
     * @param personName      经纪人名称
     * @param receiverId      消息接收者id
     * @param userInfo        用户详细信息
     */
    private UploadIMMessage buildUploadMessage(final Message message,
                                               String msgType,
                                               String personId,
                                               String personName,
                                               UserInfo userInfo,
                                               String receiverId) {
        // Fills fields from the message, the arguments and senderUserId, so senderUserId must
        // already hold the current message's sender.
        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setMessageUid(message.getUId());
        uploadIMMessage.setPersonId(personId);
        uploadIMMessage.setPersonName(personName);
        uploadIMMessage.setMsgType(msgType);
        // Phone and nickname fall back to empty strings when no user is cached.
        uploadIMMessage.setUserPhone(userInfo != null ? userInfo.getPhone() : "");
        uploadIMMessage.setMsgReceiver(receiverId);
        uploadIMMessage.setMsgSender(senderUserId);
        uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
        uploadIMMessage.setNickName(userInfo != null ? userInfo.getName() : "");
        Message.MessageDirection messageDirection = message.getMessageDirection();
        // transType stays unset for any direction other than RECEIVE or SEND.
        if (Message.MessageDirection.RECEIVE == messageDirection) {
            uploadIMMessage.setTransType("RECEIVE");
        } else if (Message.MessageDirection.SEND == messageDirection) {
            uploadIMMessage.setTransType("SEND");
        }
        return uploadIMMessage;
    }
}
