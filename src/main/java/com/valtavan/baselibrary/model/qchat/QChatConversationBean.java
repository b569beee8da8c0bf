/*
 * Represents one conversation entry: the other party's name, id, phone, picture, city, company and
 * shop, together with the latest message's type, time, content, destination and status, and an
 * unread count. Every field is a String with a plain getter and setter, so counts and times are
 * stored as text and any numeric handling falls to the caller. toString joins most fields into a
 * single line of text.
 */
package com.valtavan.baselibrary.model.qchat;

import java.io.Serializable;

public class QChatConversationBean implements Serializable {

    private String personName;
    private String msgType;
    private String msgCreateTime;
    private String msgContent;
    private String personPicUrl;//头像网址
    private String msgDestination;
    private String personId;
    private String msgStatus;
    /**
     * The unread count is text, so summing counts needs parsing first; as strings, "2" plus "3"
     * concatenates to "23".
     */
    private String notReadCount;
    private String personRcuId;
    private String personPhone;//经纪人手机号码
    private String personCity;
    private String parentCompany;//所属公司
    private String personShop;//所属门店

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public String getMsgDestination() {
        return msgDestination;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNotReadCount() {
        return notReadCount;
    }

    public String getParentCompany() {
        return parentCompany;
    }

    public String getPersonCity() {
        return personCity;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public String getPersonPicUrl() {
        return personPicUrl;
    }

    public String getPersonRcuId() {
        return personRcuId;
    }

    public String getPersonShop() {
        return personShop;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public void setMsgDestination(String msgDestination) {
        this.msgDestination = msgDestination;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNotReadCount(String notReadCount) {
        this.notReadCount = notReadCount;
    }

    public void setPersonCity(String personCity) {
        this.personCity = personCity;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public void setPersonPicUrl(String personPicUrl) {
        this.personPicUrl = personPicUrl;
    }

    public void setPersonRcuId(String personRcuId) {
        this.personRcuId = personRcuId;
    }

    public void setPersonShop(String personShop) {
        this.personShop = personShop;
    }

    @Override
    public String toString() {
        // Lists every field except parentCompany, with each value in single quotes; a null field
        // prints as the word null inside the quotes, as in personName='null'.
        return "QChatConversationBean{" +
                "personName='" + personName + '\'' +
                ", msgType='" + msgType + '\'' +
                ", msgCreateTime='" + msgCreateTime + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", personPicUrl='" + personPicUrl + '\'' +
                ", msgDestination='" + msgDestination + '\'' +
                ", personId='" + personId + '\'' +
                ", msgStatus='" + msgStatus + '\'' +
                ", notReadCount='" + notReadCount + '\'' +
                ", personRcuId='" + personRcuId + '\'' +
                ", personPhone='" + personPhone + '\'' +
                ", personCity='" + personCity + '\'' +
                ", personShop='" + personShop + '\'' +
                '}';
    }
}
