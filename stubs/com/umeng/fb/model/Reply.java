// Stand-in for Umeng feedback SDK com.umeng.fb.model.Reply: one message of a feedback conversation.
package com.umeng.fb.model;

public class Reply {
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String STATUS_NOT_SENT = "not_sent";
    public static final String STATUS_SENDING = "sending";
    public static final String STATUS_SENT = "sent";

    public String content;
    public String reply_id;
    public String type;
    public long created_at;
    public String status;

    public Reply(String content, String replyId, String type, long createdAt) {
        this.content = content;
        this.reply_id = replyId;
        this.type = type;
        this.created_at = createdAt;
        this.status = TYPE_DEV_REPLY.equals(type) ? STATUS_SENT : STATUS_NOT_SENT;
    }
}
