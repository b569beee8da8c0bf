// Stand-in for RongCloud call SDK io.rong.calllib.RongCallSession: one call (id, caller, callees,
// media type, extra).
package io.rong.calllib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String callerUserId;
    private final List<String> calleeIds;
    private final RongCallCommon.CallMediaType mediaType;
    private final String extra;

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId, String callerUserId,
                    List<String> calleeIds, RongCallCommon.CallMediaType mediaType, String extra) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        this.calleeIds = calleeIds == null ? new ArrayList<String>() : new ArrayList<>(calleeIds);
        this.mediaType = mediaType;
        this.extra = extra;
    }

    public String getCallId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public List<String> getCalleeIds() {
        return calleeIds;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getExtra() {
        return extra;
    }
}
