/*
 * Holds one page of a message listing: the page number and page size, a query-time string, a total
 * unread count, and two separate lists, one of push items and one of conversation items. It is a
 * plain mutable bean with one getter and one setter per field and no logic. Each value is whatever
 * the caller or deserializer stored, and the list getters return the stored list itself, or null
 * if it was never set.
 */
package com.valtavan.baselibrary.model.information;

import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;

import java.io.Serializable;
import java.util.List;

public class InformationResponse implements Serializable {
    private int currentPage;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String lastQueryTime;
    private int notReadCountAll;
    private int pageSize;
    private List<PushInfoBean> pushList;
    private List<QChatConversationBean> qChatList;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getLastQueryTime() {
        return lastQueryTime;
    }

    public int getNotReadCountAll() {
        return notReadCountAll;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<PushInfoBean> getPushList() {
        return pushList;
    }

    /**
     * The accessors keep the lowercase q of the field, so callers must spell them getqChatList and
     * setqChatList.
     */
    public List<QChatConversationBean> getqChatList() {
        return qChatList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastQueryTime(String lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public void setNotReadCountAll(int notReadCountAll) {
        this.notReadCountAll = notReadCountAll;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPushList(List<PushInfoBean> pushList) {
        this.pushList = pushList;
    }

    public void setqChatList(List<QChatConversationBean> qChatList) {
        this.qChatList = qChatList;
    }
}
