// Stand-in for RongCloud call SDK io.rong.calllib.RongCallClient. No call service or audio engine
// here: startCall makes a session, tells the listener the call went out and hands the invite signal
// to the app's signal sender; nobody answers, so after RING_TIMEOUT_MS the call ends with
// REMOTE_NO_RESPONSE, unless hangUpCall ends it first (HANGUP). Speaker/microphone switches are kept.
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongCallClient {
    public static final long RING_TIMEOUT_MS = 60000L;

    private static final RongCallClient INSTANCE = new RongCallClient();
    private static IRongCallSignalSender signalSender;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IRongCallListener listener;
    private RongCallSession session;
    private Runnable timeout;
    private boolean speakerphone;
    private boolean localAudio = true;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setCallSignalSender(IRongCallSignalSender sender) {
        signalSender = sender;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
    }

    /**
     * Only the flag is stored and the audio output is left alone, while the RongCloud call SDK
     * switches the sound between the speaker and the earpiece.
     */
    public void setEnableSpeakerphone(boolean enable) {
        speakerphone = enable;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /**
     * Only the flag is stored here, while the RongCloud call SDK mutes or unmutes the microphone
     * in the running call.
     */
    public void setEnableLocalAudio(boolean enable) {
        localAudio = enable;
    }

    public boolean isLocalAudioEnabled() {
        return localAudio;
    }

    /** Returns the new call's id, or null when a call is already going on. */
    public String startCall(Conversation.ConversationType type, String targetId, List<String> userIds,
                            List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        if (session != null) {
            if (listener != null) listener.onError(RongCallCommon.CallErrorCode.PARAMETER_ERROR);
            return null;
        }
        String caller = RongIMClient.getInstance().getCurrentUserId();
        final RongCallSession s = new RongCallSession(UUID.randomUUID().toString(), type, targetId, caller,
                userIds, mediaType, extra);
        session = s;
        // Of the listener's events, only onCallOutgoing, onError and onCallDisconnected ever fire
        // here, while the RongCloud call SDK also reports the call connecting, remote users
        // joining or leaving, and media events.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (session != s) return;
                if (listener != null) listener.onCallOutgoing(s, null);
                sendInvite(s);
            }
        });
        timeout = new Runnable() {
            @Override
            public void run() {
                end(s, RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE);
            }
        };
        main.postDelayed(timeout, RING_TIMEOUT_MS);
        return s.getCallId();
    }

    public void hangUpCall(String callId) {
        RongCallSession s = session;
        if (s != null && s.getCallId().equals(callId)) {
            end(s, RongCallCommon.CallDisconnectedReason.HANGUP);
        }
    }

    public RongCallSession getCallSession() {
        return session;
    }

    private void end(RongCallSession s, RongCallCommon.CallDisconnectedReason reason) {
        if (session != s) return;
        session = null;
        if (timeout != null) main.removeCallbacks(timeout);
        timeout = null;
        if (listener != null) listener.onCallDisconnected(s, reason);
    }

    private void sendInvite(final RongCallSession s) {
        IRongCallSignalSender sender = signalSender;
        if (sender == null) return;
        Message m = Message.obtain(s.getTargetId(), s.getConversationType(), new InviteMessage(s));
        m.setSenderUserId(s.getCallerUserId());
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentTime(System.currentTimeMillis());
        sender.sendSignal(new ArrayList<>(s.getCalleeIds()), m, "", s.getExtra(), new IRongCallSignalSender.SendSignalCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode) {
                if (listener != null) listener.onError(RongCallCommon.CallErrorCode.NETWORK_UNAVAILABLE);
                end(s, RongCallCommon.CallDisconnectedReason.NETWORK_ERROR);
            }
        });
    }

    /** The invite signal: call id, media type, callees and extra as JSON. */
    static class InviteMessage extends MessageContent {
        private final RongCallSession session;

        InviteMessage(RongCallSession session) {
            this.session = session;
        }

        @Override
        public String getObjectName() {
            return "RC:VCInvite";
        }

        @Override
        public byte[] encode() {
            JSONObject o = new JSONObject();
            try {
                o.put("callId", session.getCallId());
                o.put("mediaType", session.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? 2 : 1);
                o.put("inviteUserIds", new org.json.JSONArray(session.getCalleeIds()));
                o.put("extra", session.getExtra());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return o.toString().getBytes(Charset.forName("UTF-8"));
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(new String(encode(), Charset.forName("UTF-8")));
        }
    }
}
