/*
 * Each call state carries its page status string and a Chinese description; both are fixed and
 * read through getters.
 */
package com.valtavan.baselibrary.qenums;

/**
 * VR带看呼叫状态；status 为传给VR页面 updateChatStatus 的状态值，name() 为上报服务端的 callState
 */
public enum VRCallEnum {
    CALL_LINKING("linking", "正在连接"),
    CALLER_SUCCESS("success", "接通"),
    CALLEE_BUSY("busy", "对方正忙"),
    CALL_LINK_ERR("error", "连接失败"),
    CALLEE_REJECT("reject", "对方拒接"),
    CALLER_TIMEOUT("timeout", "无人接听"),
    CALLER_HANGUP("callerHangup", "本方挂断"),
    CALLEE_HANGUP("calleeHangup", "对方挂断");

    /**
     * This string differs from name(): CALLER_SUCCESS sends "success" to the page but
     * "CALLER_SUCCESS" to the server.
     */
    private final String status;
    private final String desc;

    VRCallEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
