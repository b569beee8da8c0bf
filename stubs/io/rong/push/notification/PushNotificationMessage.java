// Stand-in for RongCloud push SDK io.rong.push.notification.PushNotificationMessage: what a push
// notification carries (push id, sender, title, text, extra data), read from the broadcast extras.
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {
    private String pushId;
    private String senderId;
    private String targetId;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String objectName;

    public static PushNotificationMessage from(Bundle extras) {
        PushNotificationMessage m = new PushNotificationMessage();
        if (extras != null) {
            m.pushId = extras.getString("pushId");
            m.senderId = extras.getString("senderId");
            m.targetId = extras.getString("targetId");
            m.pushTitle = extras.getString("pushTitle");
            m.pushContent = extras.getString("pushContent");
            m.pushData = extras.getString("pushData");
            m.objectName = extras.getString("objectName");
        }
        return m;
    }

    public String getPushId() {
        return pushId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getObjectName() {
        return objectName;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{pushId=" + pushId + ", senderId=" + senderId + ", targetId=" + targetId
                + ", pushTitle=" + pushTitle + ", pushContent=" + pushContent + ", pushData=" + pushData
                + ", objectName=" + objectName + "}";
    }
}
