/*
 * Turns an IMMessage into Gson JSON and sends it as the text of a RongIM private-chat message to
 * targetId, with a fixed push text and the caller's pushData for notifications. The outcome is
 * only logged.
 */
package com.valtavan.baselibrary.utils.qchat;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.qchat.entity.IMMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 发送 IM 消息：把 IMMessage 转成 JSON 文本消息，经融云单聊发给 targetId。
 */
public class IMMessageManager {

    private static final String TAG = "IMMessageManager";

    public static void sendMessage(Context context, String targetId, IMMessage imMessage, String pushData) {
        TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        // Sending is asynchronous: the method returns before any callback, and a failure is logged
        // with its error code but never reported to the caller.
        RongIMClient.getInstance().sendMessage(message, "您有一条新消息", pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Logger.t(TAG).d("IM消息发送成功 " + targetId);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.t(TAG).e("IM消息发送失败 " + targetId + " " + errorCode);
            }
        });
    }
}
