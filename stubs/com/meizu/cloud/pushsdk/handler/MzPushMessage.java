// Stand-in for Meizu push SDK com.meizu.cloud.pushsdk.handler.MzPushMessage: title, text and the
// app's own data of a Meizu notification.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String title;
    private String content;
    private String selfDefineContentString;

    public MzPushMessage(String title, String content, String selfDefineContentString) {
        this.title = title;
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{title=" + title + ", content=" + content + ", selfDefineContentString="
                + selfDefineContentString + "}";
    }
}
