// Stand-in for RongCloud IM SDK io.rong.imlib.model.Conversation: a conversation with one target,
// its latest message and unread count, as the in-process IM stand-in keeps it.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * The RongCloud SDK's ConversationType also has public-service and push-service types,
         * which this stub leaves out.
         */
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    private final ConversationType conversationType;
    private final String targetId;
    private int unreadMessageCount;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    /**
     * This stub returns the whole Message, while the RongCloud SDK's Conversation.getLatestMessage
     * returns only the message's MessageContent.
     */
    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessage == null ? 0 : latestMessage.getMessageId();
    }

    public long getSentTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }
}
