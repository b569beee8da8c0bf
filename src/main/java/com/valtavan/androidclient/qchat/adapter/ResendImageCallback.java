/*
 * The adapter supplies the context, the handler and the upload builder, and the action is
 * optional. Both outcomes save the status through IMessageSqlManager and invalidate the session
 * before posting the refresh, so the reloaded chat reads the new state. An upload follows only a
 * success, and only when the thumbnail file exists.
 */
package com.valtavan.androidclient.qchat.adapter;

import android.text.TextUtils;
import android.util.Base64;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Callback for sending an image message: it records the sent or failed status locally, refreshes
 * the conversation, and after a successful send uploads the thumbnail as Base64 through the
 * action.
 */
class ResendImageCallback extends RongIMClient.SendImageMessageCallback {
    /**
     * Supplies the context for the toasts, the handler for the refresh messages and
     * buildUploadMessage for the upload payload.
     */
    final IMChatAdapter adapter;
    /**
     * May be null, in which case no upload is sent.
     */
    final IMAction action;

    ResendImageCallback(IMChatAdapter adapter, IMAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onAttached(Message message) {
        // Only logs, because state changes happen only in onError and onSuccess.
        Logger.d("发送图片onAttached");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // 消息发送失败
        NToast.showToast(adapter.context, "发送图片失败" + errorCode.name());
        // On failure the UId is null and the sent time is 0, because the message never reached the
        // server.
        IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0L, Message.SentStatus.FAILED.ordinal());
        // The session is invalidated before the refresh is posted, so the refreshed chat reads the
        // FAILED state.
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msg = new android.os.Message();
        msg.what = IMChatActivity.MSG_REFRESH_CHAT;
        // The handler refreshes the chat list on what 6. The same code is sent after success and
        // after failure.
        adapter.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(final Message message) {
        Logger.d("重发图片消息onSuccess");
        // The status is written before the upload. The local record shows SENT even if the upload
        // below never runs.
        IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msg = new android.os.Message();
        msg.what = IMChatActivity.MSG_REFRESH_CHAT;
        adapter.handler.sendMessage(msg);
        // The cast expects ImageMessage content, and any other content type throws here, after the
        // status is already saved.
        ImageMessage ic = (ImageMessage) message.getContent();
        if (ic == null) {
            return;
        }
        // Only the thumbnail is uploaded as bytes. The full image goes up as its media URL.
        String filePath = ic.getThumUri().toString();
        String filePath2 = filePath.substring(7, filePath.length());
        final File file = new File(filePath2);
        // If the thumbnail file is missing, no upload is made at all.
        if (!file.exists()) {
            return;
        }
        // 上传消息内容、图片url
        final ImageMessage content = ic;
        FileInputStream fImage = null;
        try {
            fImage = new FileInputStream(file);
            // The buffer is sized by available() and filled by a single read, whose returned count
            // is not used.
            final byte[] bytes = new byte[fImage.available()];
            fImage.read(bytes);
            // Base64.DEFAULT wraps lines at 76 characters, so the uploaded text contains newlines.
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            Logger.d("重发图片base64是" + base64);
            // The adapter fills the common fields, and the PICTURE type marks this as an image
            // upload.
            UploadIMMessage uploadIMMessage = adapter.buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name());
            // If the media URL is null or empty, an empty string is sent instead of null.
            uploadIMMessage.setPicture((content.getMediaUrl() != null && !TextUtils.isEmpty(content.getMediaUrl().toString())) ? content.getMediaUrl().toString() : "");
            uploadIMMessage.setMessage(base64);
            // The UId and sent time come from the confirmed message, the same values just saved
            // locally.
            uploadIMMessage.setMessageUid(message.getUId());
            // The time is sent as decimal text, so 12345 becomes "12345".
            uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
            // With no action, the bytes are still read but nothing is uploaded.
            if (action != null) {
                action.uploadMessage(uploadIMMessage);
            }
        } catch (Exception e) {
            // Any failure while reading or building the upload is only reported. The SENT status
            // already written stays as it is.
            ExceptionReportUtil.report(getClass(), e);
        } finally {
            // Closing in finally releases the stream even when the read or the upload throws. A
            // failed close is only printed.
            if (fImage != null) {
                try {
                    fImage.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Progress is ignored, so nothing shows upload progress.
     */
    @Override
    public void onProgress(Message message, int i) {
    }
}
