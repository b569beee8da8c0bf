/*
 * Serializable bean carrying a chat login result: person id, token, machine id and user name, with
 * plain getters and setters.
 */
package com.valtavan.androidclient.qchat.response;

import java.io.Serializable;

public class RongCloudResponse implements Serializable {

    private String qChatPersonId;
    private String token;
    private String userMachineId;
    private String userName;


    public String getqChatPersonId() {
        return qChatPersonId;
    }

    public void setqChatPersonId(String qChatPersonId) {
        this.qChatPersonId = qChatPersonId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserMachineId() {
        return userMachineId;
    }

    public void setUserMachineId(String userMachineId) {
        this.userMachineId = userMachineId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints every field, token included, and shows unset fields as null.
     */
    @Override
    public String toString() {
        return "RongCloudResponse{" +
                "qChatPersonId='" + qChatPersonId + '\'' +
                ", token='" + token + '\'' +
                ", userMachineId='" + userMachineId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
