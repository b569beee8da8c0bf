/*
 * Keeps the local chat store and list in step with the outcome of resending an image through
 * RongIMClient. Both outcomes do the same three steps in order: write the status through
 * IMessageSqlManager, invalidate the target's session, then post MSG_REFRESH_LIST to the adapter's
 * handler. On success the local thumbnail file is read and sent, together with the server UID and
 * sent time, to IMAction. The adapter's context, handler and buildUploadMessage are used
 * throughout, so the adapter must still exist when the callback fires.
 */
package com.valtavan.androidclient.activities.qchat;

import android.text.TextUtils;
import android.util.Base64;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.qchat.IMAction;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Callback for resending an image message: it records the outcome in the local message table,
 * tells the adapter's handler to refresh, and on success uploads the thumbnail as Base64.
 */
class ResendImageCallback extends RongIMClient.SendImageMessageCallback {
    final IMChatAdapter adapter;
    /**
     * May be null, in which case the image is read and encoded but never handed on.
     */
    final IMAction action;

    ResendImageCallback(IMChatAdapter adapter, IMAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onAttached(Message message) {
        // Only logs; the stored status changes only in onError or onSuccess.
        Logger.d("发送图片onAttached");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        NToast.showToast(adapter.context, "发送图片失败");

        // A failed send has no server UID or sent time, so null and 0 are stored together with the
        // FAILED status.
        IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
        // Runs after the FAILED row is written, for the conversation the message belongs to.
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msgD = new android.os.Message();
        // What 6 is the signal the adapter's handler receives after every status change, on
        // failure and on success alike.
        msgD.what = IMChatActivity.MSG_REFRESH_LIST;
        adapter.handler.sendMessage(msgD);
    }

    @Override
    public void onSuccess(Message message) {
        Logger.d("重发图片消息onSuccess");
        // The local row is updated before the upload, so the message shows as sent even if reading
        // or uploading the file fails afterwards.
        IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
        IMessageSqlManager.invalidateSession(message.getTargetId());
        android.os.Message msgD = new android.os.Message();
        msgD.what = IMChatActivity.MSG_REFRESH_LIST;
        adapter.handler.sendMessage(msgD);
        // Assumes the resent content is an ImageMessage. A null content stops before any file
        // access.
        ImageMessage imageMessage = (ImageMessage) message.getContent();
        if(imageMessage == null){
            return;
        }
        // The thumbnail URI names the file that is encoded. The media URL only fills the picture
        // field below.
        String uri = imageMessage.getThumUri().toString();
        // strip the "file://" prefix
        uri = uri.substring(7, uri.length());
        File imageFile = new File(uri);
        // If the thumbnail file is missing, nothing is uploaded and no error is reported.
        if(imageFile.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(imageFile);
                // The buffer is sized from available() and filled by a single read() call; the
                // number of bytes actually read is not checked.
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                //进行Base64编码
                String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                Logger.d("重发图片base64是" + base64);
                //传递base64编码字符串
                UploadIMMessage uploadMessage = adapter.buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name());
                // An empty string is sent when there is no media URL, so the picture field is
                // never null.
                uploadMessage.setPicture(null != imageMessage.getMediaUrl() && !TextUtils.isEmpty(imageMessage.getMediaUrl().toString()) ? imageMessage.getMediaUrl().toString() : "");
                uploadMessage.setMessage(base64);
                uploadMessage.setMessageUid(message.getUId());
                // The sent time is passed as its decimal string.
                uploadMessage.setMsgDateCreated(message.getSentTime() + "");
                if (action != null) {
                    // With no action the file is still read and encoded, but nothing is uploaded.
                    action.uploadMessage(uploadMessage);
                }

            }catch (Exception e){
                // Any failure here is reported and swallowed, so the message keeps its SENT
                // status.
                ExceptionReportUtil.report(this.getClass(), e);
            }finally {
                // The stream is closed whether the read and upload succeeded or not, and a failure
                // to close is only printed.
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

    @Override
    public void onProgress(Message message, int i) {
    }
}
