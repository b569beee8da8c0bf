/*
 * Serializable record of one message in a feedback exchange. It holds the content and its
 * FeedContentTypeEnum kind, the creation time, ids, status strings, the FeedbackTypeEnum category
 * with its TypeDescBean descriptions, the sender's UserTypeEnum and an optional picture. Every
 * field has a plain getter and setter with no checks, so nulls and empty lists pass through
 * unchanged. Two extra flags, sending and sendFailed, sit beside the received data and start
 * false.
 */
package com.valtavan.baselibrary.model.feedback;

import com.valtavan.baselibrary.model.FeedbackTypeEnum;

import java.io.Serializable;
import java.util.List;

public class FeedBackSessionBean implements Serializable {

    /**
     * Fixed serialization id, which lets instances serialized before a compatible field change
     * still be read back. Changing the value makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -4570984695067020918L;

    private String content;
    private FeedContentTypeEnum contentType;
    private String createTime;
    private String id;
    /**
     * readStatus is a boolean flag and readStatusCount is a separate int, and nothing in this
     * class keeps the two consistent.
     */
    private boolean readStatus;
    private int readStatusCount;
    private String replyStatus;
    private String rootId;
    private String status;
    private String systemSolvedStatus;
    private FeedbackTypeEnum type;
    /**
     * Each TypeDescBean pairs a FeedbackTypeEnum key with a text value. The list is null until a
     * setter assigns it.
     */
    private List<TypeDescBean> typeDesc;
    private UserTypeEnum userType;
    private String picture;
    /**
     * sending and sendFailed default to false and change only through their setters, so a caller
     * that tracks a send must set and clear both flags itself.
     */
    private boolean sending;

    private boolean sendFailed;;

    public String getContent ( ) {
        return content;
    }

    public void setContent ( String content ) {
        this.content = content;
    }

    public FeedContentTypeEnum getContentType ( ) {
        return contentType;
    }

    public void setContentType ( FeedContentTypeEnum contentType ) {
        this.contentType = contentType;
    }

    public String getCreateTime ( ) {
        return createTime;
    }

    public void setCreateTime ( String createTime ) {
        this.createTime = createTime;
    }

    public String getId ( ) {
        return id;
    }

    public void setId ( String id ) {
        this.id = id;
    }

    public boolean isReadStatus ( ) {
        return readStatus;
    }

    public void setReadStatus ( boolean readStatus ) {
        this.readStatus = readStatus;
    }

    public int getReadStatusCount ( ) {
        return readStatusCount;
    }

    public void setReadStatusCount ( int readStatusCount ) {
        this.readStatusCount = readStatusCount;
    }

    public String getReplyStatus ( ) {
        return replyStatus;
    }

    public void setReplyStatus ( String replyStatus ) {
        this.replyStatus = replyStatus;
    }

    public String getRootId ( ) {
        return rootId;
    }

    public void setRootId ( String rootId ) {
        this.rootId = rootId;
    }

    public String getStatus ( ) {
        return status;
    }

    public void setStatus ( String status ) {
        this.status = status;
    }

    public String getSystemSolvedStatus ( ) {
        return systemSolvedStatus;
    }

    public void setSystemSolvedStatus ( String systemSolvedStatus ) {
        this.systemSolvedStatus = systemSolvedStatus;
    }

    public FeedbackTypeEnum getType ( ) {
        return type;
    }

    public void setType ( FeedbackTypeEnum type ) {
        this.type = type;
    }

    public List<TypeDescBean> getTypeDesc ( ) {
        return typeDesc;
    }

    public void setTypeDesc ( List<TypeDescBean> typeDesc ) {
        this.typeDesc = typeDesc;
    }

    public UserTypeEnum getUserType ( ) {
        return userType;
    }

    public void setUserType ( UserTypeEnum userType ) {
        this.userType = userType;
    }

    public String getPicture () {
        return picture;
    }

    public void setPicture ( String picture ) {
        this.picture = picture;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        this.sendFailed = sendFailed;
    }

    /**
     * Static accessor for the fixed serialization id above. It does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
