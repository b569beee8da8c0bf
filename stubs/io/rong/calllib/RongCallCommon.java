// Stand-in for RongCloud call SDK io.rong.calllib.RongCallCommon: the call's media type, end
// reasons and error codes.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, BUSY_LINE, NO_RESPONSE, ENGINE_UNSUPPORTED, NETWORK_ERROR,
        REMOTE_CANCEL, REMOTE_REJECT, REMOTE_HANGUP, REMOTE_BUSY_LINE, REMOTE_NO_RESPONSE,
        REMOTE_ENGINE_UNSUPPORTED, REMOTE_NETWORK_ERROR, SERVICE_DISCONNECTED
    }

    public enum CallErrorCode {
        ENGINE_NOT_FOUND, NETWORK_UNAVAILABLE, NOT_CONNECTED, PARAMETER_ERROR
    }
}
