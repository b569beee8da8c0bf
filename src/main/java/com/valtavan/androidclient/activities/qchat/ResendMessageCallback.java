/*
 * Handles the result of resending a text, house or voice message through RongIMClient. As with
 * images, both outcomes first write the status, invalidate the target's session and post
 * MSG_REFRESH_LIST to the adapter's handler. On success the content type decides the upload.
 * TextMessage bodies are parsed as IMMessage JSON, and VoiceMessage audio is read from its local
 * file and Base64-encoded. Each becomes an UploadIMMessage carrying the server UID and sent time
 * for IMAction. Any other content type is only marked SENT.
 */
package com.valtavan.androidclient.activities.qchat;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.qchat.IMAction;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Callback for resending text, house and voice messages: it updates the local status and then
 * uploads the content by type.
 */
class ResendMessageCallback implements IRongCallback.ISendMessageCallback {
    /**
     * Supplies the context for the toast, the handler for refreshes and buildUploadMessage for
     * uploads.
     */
    final IMChatAdapter adapter;
    final IMAction action;

    ResendMessageCallback(IMChatAdapter adapter, IMAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onAttached(Message message) {
        // Only logs; nothing is stored or refreshed here.
        Logger.d("消息存库成功");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        NToast.showToast(adapter.context, "发送消息失败");

        IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msgD = new android.os.Message();
        msgD.what = IMChatActivity.MSG_REFRESH_LIST;
        adapter.handler.sendMessage(msgD);
    }

    @Override
    public void onSuccess(Message message) {
        Logger.d("重发消息onSuccess");
        // The SENT row is written before any parsing or upload, so later problems never change the
        // status shown.
        IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msgD = new android.os.Message();
        msgD.what = IMChatActivity.MSG_REFRESH_LIST;
        adapter.handler.sendMessage(msgD);
        // Text content is parsed as JSON into IMMessage, and its type decides the upload kind: 1
        // means text and 2 means house; any other type uploads nothing.
        if(message.getContent() != null && message.getContent() instanceof TextMessage){
            // The same Gson instance parses the body and, for house messages, writes the house
            // back to JSON.
            Gson gson = new Gson();
            // fromJson returns null for empty input and throws on malformed input; either way
            // nothing is uploaded.
            IMMessage incomingMsg = null;
            try {
                incomingMsg = gson.fromJson(((TextMessage)message.getContent()).getContent(), IMMessage.class);
            } catch (JsonSyntaxException e) {
                ExceptionReportUtil.report(this.getClass(), e);
            }
            if (incomingMsg == null) {
                return;
            }
            if (1 == incomingMsg.getType()) {
                String uploadType = IMAction.UploadTypeEnum.TEXT.name();
                // Text uploads carry the parsed message field, not the raw JSON string.
                UploadIMMessage uploadMessage = adapter.buildUploadMessage(message, uploadType);
                uploadMessage.setMessageUid(message.getUId());
                if (incomingMsg != null) {
                    uploadMessage.setMessage(incomingMsg.getMessage());
                }
                uploadMessage.setMsgDateCreated(message.getSentTime() + "");

                // Unlike the voice branch, action is not null-checked here.
                action.uploadMessage(uploadMessage);

            } else if (2 == incomingMsg.getType()) {
                String uploadType = IMAction.UploadTypeEnum.HOUSE.name();

                UploadIMMessage uploadMessage = adapter.buildUploadMessage(message, uploadType);
                uploadMessage.setMessageUid(message.getUId());
                if (incomingMsg != null) {
                    // The house payload is serialized back to JSON as the message body.
                    uploadMessage.setMessage(gson.toJson(incomingMsg.getHouse()));
                }
                uploadMessage.setMsgDateCreated(message.getSentTime() + "");


                action.uploadMessage(uploadMessage);
            }
        } else if (message.getContent() != null && (message.getContent() instanceof VoiceMessage)) {
            VoiceMessage vm = (VoiceMessage)message.getContent();
            // Voice uses the message's main URI, which points at the local recording.
            String uri = vm.getUri().toString();
            // strip the "file://" prefix
            uri = uri.substring(7, uri.length());
            File voiceFile = new File(uri);
            // If the recording file is missing, nothing is uploaded and no error is reported.
            if(voiceFile.exists()){
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(voiceFile);
                    byte[] buffer = new byte[fis.available()];
                    fis.read(buffer);
                    //进行Base64编码
                    String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                    // Base64.DEFAULT output contains line breaks, and that text is logged and
                    // uploaded as it is.
                    Logger.d("重发语音base64是" + base64);
                    //传递base64编码字符串
                    UploadIMMessage uploadMessage = adapter.buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name());
                    uploadMessage.setMessageUid(message.getUId());
                    uploadMessage.setMsgDateCreated(message.getSentTime() + "");
                    uploadMessage.setMessage(base64);
                    // The duration is sent as a string, along with the Base64 audio.
                    uploadMessage.setDuration(vm.getDuration() + "");

                    if (action != null) {
                        action.uploadMessage(uploadMessage);
                    }

                }catch (Exception e){
                    // Read or upload errors are reported and swallowed; the SENT status already
                    // written stays in place.
                    ExceptionReportUtil.report(this.getClass(), e);
                }finally {
                    // Closing runs whether the upload succeeded or not; a failure to close is only
                    // printed.
                    try {
                        if(fis != null){
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
}
