// Stand-in for RongCloud call SDK io.rong.calllib.IRongCallSignalSender: the app sends the call's
// signalling messages itself (through its own server) when it sets one of these.
package io.rong.calllib;

import java.util.List;

import io.rong.imlib.model.Message;

public interface IRongCallSignalSender {

    interface GetMediaIdCallback {
        void onGotMediaId(String mediaId);
    }

    interface SendSignalCallback {
        void onSuccess();

        void onError(int errorCode);
    }

    void getMediaId(GetMediaIdCallback callback);

    void sendSignal(List<String> to, Message message, String pushContent, String pushData, SendSignalCallback callback);
}
