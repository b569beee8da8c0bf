/*
 * Holds a token, a user name, a qChat person id and a permission flag, which can only be read
 * because the class has no setters. toString labels its output RongCloud instead of the class name
 * and prints all four fields, the token among them, with strings in single quotes.
 */
package com.valtavan.baselibrary.model.qchat;

import java.io.Serializable;

public class RongCloudBean implements Serializable {
    private boolean hasQchatPermission;
    private String qChatPersonId;
    private String token;
    private String userName;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getqChatPersonId() {
        return qChatPersonId;
    }

    public boolean isHasQchatPermission() {
        return hasQchatPermission;
    }

    @Override
    public String toString() {
        return "RongCloud{" +
                "hasQchatPermission=" + hasQchatPermission +
                ", qChatPersonId='" + qChatPersonId + '\'' +
                ", token='" + token + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
