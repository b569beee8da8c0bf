// Stand-in for JPush SDK cn.jpush.android.api.CustomMessage: a custom (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String contentType;
    public String title;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", message=" + message + ", title=" + title + ", extra=" + extra + "}";
    }
}
