// Stand-in for Udesk customer-chat SDK cn.udesk.model.MsgNotice: a new-message notice. The SDK's
// accessors are named a(), b(), c() (its obfuscated API); here they give the message text, its id
// and its type, in the order the app logs them.
package cn.udesk.model;

public class MsgNotice {
    private final String content;
    private final String id;
    private final String type;

    public MsgNotice(String content, String id, String type) {
        this.content = content;
        this.id = id;
        this.type = type;
    }

    public String a() {
        return content;
    }

    public String b() {
        return id;
    }

    public String c() {
        return type;
    }

    @Override
    public String toString() {
        return "MsgNotice{" + content + ", " + id + ", " + type + "}";
    }
}
