/*
 * Handles send results for text and voice messages, using the adapter's context, handler and
 * upload builder. Both outcomes save the state, invalidate the session and post a refresh, and
 * only a success goes on to an upload. Text content is parsed as JSON into an IMMessage, whose
 * type picks TEXT or HOUSE. Voice content is read from its local file and sent as Base64 together
 * with its duration.
 */
package com.valtavan.androidclient.qchat.adapter;

import android.util.Base64;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Send callback for text and voice messages. On success it marks the message SENT and uploads its
 * content to the action, with the upload type taken from the payload.
 */
class ResendMessageCallback implements IRongCallback.ISendMessageCallback {
    /**
     * Provides the context for toasts, the handler for refreshes and buildUploadMessage for the
     * payloads.
     */
    final IMChatAdapter adapter;
    final IMAction action;

    ResendMessageCallback(IMChatAdapter adapter, IMAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    /**
     * Only logs that the message was stored, and no status is written at this point.
     */
    @Override
    public void onAttached(Message message) {
        // 消息保存成功
        Logger.d("消息存库成功");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // 消息发送失败
        NToast.showToast(adapter.context, "发送消息失败" + errorCode.name());
        // On failure there is no server UId, and the sent time is stored as 0.
        IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0L, Message.SentStatus.FAILED.ordinal());
        // Invalidating the session before the refresh lets the refreshed list read the new FAILED
        // state.
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msg = new android.os.Message();
        msg.what = IMChatActivity.MSG_REFRESH_CHAT;
        adapter.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(final Message message) {
        Logger.d("重发消息onSuccess");
        // The server UId and sent time are saved with SENT before any upload, so a later upload
        // failure leaves the local status unchanged.
        IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msg = new android.os.Message();
        msg.what = IMChatActivity.MSG_REFRESH_CHAT;
        adapter.handler.sendMessage(msg);
        // The text content is itself JSON for an IMMessage. Its type field picks the upload type:
        // 1 is TEXT and 2 is HOUSE. Any other type is not uploaded.
        if (message.getContent() != null && message.getContent() instanceof TextMessage) {//判断消息类型
            TextMessage textMsg = (TextMessage) message.getContent();
            // Gson returns null for empty or null text and throws JsonSyntaxException for
            // malformed text. That exception is not caught here, and SENT is already saved by
            // then.
            IMMessage msgIM = new Gson().fromJson(textMsg.getContent(), IMMessage.class);
            // For example, a parsed type 1 whose message is hi uploads TEXT carrying hi, and a
            // parsed type 3 uploads nothing.
            if (msgIM != null && 1 == msgIM.getType()) {
                String type = IMAction.UploadTypeEnum.TEXT.name();
                UploadIMMessage uploadIMMessage = adapter.buildUploadMessage(message, type);
                uploadIMMessage.setMessageUid(message.getUId());
                if (msgIM != null) {
                    uploadIMMessage.setMessage(msgIM.getMessage());
                }
                uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                // Unlike the voice branch, this one does not check action for null.
                action.uploadMessage(uploadIMMessage);
            } else if (msgIM != null && 2 == msgIM.getType()) {
                // Type 2 is a house card, so the payload below is the house object rather than the
                // text.
                String type = IMAction.UploadTypeEnum.HOUSE.name();
                UploadIMMessage uploadIMMessage = adapter.buildUploadMessage(message, type);
                uploadIMMessage.setMessageUid(message.getUId());
                if (msgIM != null) {
                    // For a house message, the house object is uploaded again as JSON instead of
                    // the text.
                    uploadIMMessage.setMessage(new Gson().toJson(msgIM.getHouse()));
                }
                uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                action.uploadMessage(uploadIMMessage);
            }
        } else if (message.getContent() != null && message.getContent() instanceof VoiceMessage) {//判断消息类型
            VoiceMessage content = (VoiceMessage) message.getContent();
            String filePathAudio = content.getUri().toString();
            String filePathAudio2 = filePathAudio.substring(7, filePathAudio.length());
            File fileAudio = new File(filePathAudio2);
            // If the voice file is missing, the upload is skipped without any notice.
            if (fileAudio.exists()) {
                FileInputStream fAudio = null;
                try {
                    fAudio = new FileInputStream(fileAudio);
                    // The buffer is sized by available() and filled by a single read, whose
                    // returned count is not checked.
                    final byte[] bytesAudio = new byte[fAudio.available()];
                    fAudio.read(bytesAudio);
                    // DEFAULT flags insert a line break every 76 encoded characters.
                    String base64 = Base64.encodeToString(bytesAudio, Base64.DEFAULT);
                    Logger.d("重发语音base64是" + base64);
                    UploadIMMessage uploadIMMessage = adapter.buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name());
                    uploadIMMessage.setMessageUid(message.getUId());
                    uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                    uploadIMMessage.setMessage(base64);
                    // The duration is sent as a string, for example 5 becomes "5".
                    uploadIMMessage.setDuration(content.getDuration() + "");
                    // When the action is null, the upload is skipped silently, after the file has
                    // already been read and encoded.
                    if (action != null) {
                        action.uploadMessage(uploadIMMessage);
                    }
                } catch (Exception e) {
                    // Read or upload errors are only reported. The message stays marked SENT.
                    ExceptionReportUtil.report(getClass(), e);
                } finally {
                    // Closing in finally frees the file handle on every path, and a failed close
                    // is only printed.
                    if (fAudio != null) {
                        try {
                            fAudio.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
