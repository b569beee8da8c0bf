/*
 * Describes one chat message as a type code plus payload fields, one field for each kind of card,
 * request, reply or call. The message is Serializable, so serializing succeeds only if every
 * non-null payload object is itself serializable.
 */
package com.valtavan.androidclient.qchat.entity;

import com.valtavan.baselibrary.model.broker.VoipInfo;

import java.io.Serializable;

public class IMMessage implements Serializable{

    /**
     * The type codes are not contiguous: there is no 4, and the VR call code jumps to 99.
     */
    public static final int MESSAGE_TYPE_NORMAL_TEXT = 1;//普通文本消息

    public static final int MESSAGE_TYPE_HOUSE_TEXT = 2;//房源卡片消息

    public static final int MESSAGE_TYPE_AGENT_INFO_TEXT = 3;//经纪人消息卡片

    public static final int MESSAGE_TYPE_REQUEST_PHONE = 5;//请求电话消息

    public static final int MESSAGE_TYPE_REPLY_PHONE = 6;//请求电话回复消息

    public static final int MESSAGE_TYPE_VR_CALL = 99;//VR房源拨打电话消息

    /**
     * A new message has type 0, which matches none of the constants until setType is called.
     */
    private int type;
    private String message;
    private HouseMessage house;
    /**
     * The field is spelled userinfo, while its accessors are named getUserInfo and setUserInfo;
     * toString prints it under the field's spelling.
     */
    private VoipInfo userinfo;
    private RequestPhoneMessage requestPhone;
    private ReplyPhoneMessage replyPhone;
    private VRCallMessage vrCall;

    public HouseMessage getHouse() {
        return house;
    }

    public String getMessage() {
        return message;
    }

    public ReplyPhoneMessage getReplyPhone() {
        return replyPhone;
    }

    public RequestPhoneMessage getRequestPhone() {
        return requestPhone;
    }

    public int getType() {
        return type;
    }

    public VoipInfo getUserInfo() {
        return userinfo;
    }

    public VRCallMessage getVrCall() {
        return vrCall;
    }

    public void setHouse(HouseMessage house) {
        this.house = house;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReplyPhone(ReplyPhoneMessage replyPhone) {
        this.replyPhone = replyPhone;
    }

    public void setRequestPhone(RequestPhoneMessage requestPhone) {
        this.requestPhone = requestPhone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(VoipInfo userinfo) {
        this.userinfo = userinfo;
    }

    public void setVrCall(VRCallMessage vrCall) {
        this.vrCall = vrCall;
    }

    /**
     * The output includes each payload's own toString, so for null payloads it shows the text
     * "null".
     */
    @Override
    public String toString() {
        return "IMMessage{" +
                "type=" + type +
                ", message='" + message + '\'' +
                ", house=" + house +
                ", userinfo=" + userinfo +
                ", requestPhone=" + requestPhone +
                ", replyPhone=" + replyPhone +
                ", vrCall=" + vrCall +
                '}';
    }
}
