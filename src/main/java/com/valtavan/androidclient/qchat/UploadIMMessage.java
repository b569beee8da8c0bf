/*
 * Holds one chat message as a set of plain strings, filled through setters and read back through
 * getters. No field is checked, converted or defaulted, so each getter returns exactly what was
 * last set, or null if nothing was. Implementing Serializable lets the whole object be passed
 * where Java serialization is used, with every field included. toString gives a readable dump for
 * logging.
 */
package com.valtavan.androidclient.qchat;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field therefore changes it, and instances serialized before the change
 * will no longer deserialize.
 */
public class UploadIMMessage implements Serializable {

    private String personName;//发送消息用户身份
    private String nickName;//昵称
    private String picture;//头像url地址
    private String messageUid;//消息唯一ID
    private String dataSource;//发送地址
    private String personId;//通讯录好友
    private String msgType;//消息类型
    private String version;//App版本号
    private String userPhone;//发消息用户 账号
    private String msgReceiver;//聊天对象账号
    private String msgSender;//发送消息用户账号
    /**
     * The creation time is kept as a string, so no format is enforced here. Ordering or comparing
     * messages by it is left to whoever reads it.
     */
    private String msgDateCreated;//消息创造时间
    private String id;//消息ID
    private String roomCity;
    private String roomType;//聊天类型
    private String imageUri;//图片消息地址
    private String voiceMessageUri;//音频消息地址
    /**
     * The duration is a string too. Any caller that needs a number must parse it and handle null
     * or non-numeric text itself.
     */
    private String duration;//音频时长
    /**
     * Whatever is stored here is printed in full by toString, unlike voiceMessageUri, which
     * toString leaves out.
     */
    private String voice;//音频base64编码
    private String message;//文本消息
    private String thumbUrl;//缩略图地址
    private String transType;//传输类型

    public String getDataSource() {
        return dataSource;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public String getMsgDateCreated() {
        return msgDateCreated;
    }

    public String getMsgReceiver() {
        return msgReceiver;
    }

    public String getMsgSender() {
        return msgSender;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPicture() {
        return picture;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTransType() {
        return transType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getVersion() {
        return version;
    }

    public String getVoice() {
        return voice;
    }

    public String getVoiceMessageUri() {
        return voiceMessageUri;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setMsgDateCreated(String msgDateCreated) {
        this.msgDateCreated = msgDateCreated;
    }

    public void setMsgReceiver(String msgReceiver) {
        this.msgReceiver = msgReceiver;
    }

    public void setMsgSender(String msgSender) {
        this.msgSender = msgSender;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceMessageUri(String voiceMessageUri) {
        this.voiceMessageUri = voiceMessageUri;
    }

    @Override
    public String toString() {
        // Lists 17 of the 22 fields: personName, picture, voiceMessageUri, duration and thumbUrl
        // are not shown, so a log line built from this will not contain them. A null field prints
        // as the text null inside the quotes, e.g. messageUid='null'.
        return "UploadIMMessage{" +
                "messageUid='" + messageUid + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", personId='" + personId + '\'' +
                ", msgType='" + msgType + '\'' +
                ", version='" + version + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", msgReceiver='" + msgReceiver + '\'' +
                ", msgSender='" + msgSender + '\'' +
                ", msgDateCreated='" + msgDateCreated + '\'' +
                ", message='" + message + '\'' +
                ", id='" + id + '\'' +
                ", roomCity='" + roomCity + '\'' +
                ", roomType='" + roomType + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", voice='" + voice + '\'' +
                ", transType='" + transType + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
