/*
 * Wraps one page of conversation entries with a page size and a total unread count. The list is
 * stored and returned by reference, so setList and getList share the caller's list rather than
 * copying it. pageSize defaults to 0 and the other two fields to null.
 */
package com.valtavan.baselibrary.model.qchat;

import java.io.Serializable;
import java.util.List;

public class QChatConversationResponse implements Serializable {

    private List<QChatConversationBean> list;
    private int pageSize;
    /**
     * The total is text, like the per-conversation notReadCount, so comparing it with the sum of
     * the list's counts needs parsing first.
     */
    private String notReadCountAll;//未读消息总数

    public List<QChatConversationBean> getList() {
        return list;
    }

    public String getNotReadCountAll() {
        return notReadCountAll;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setList(List<QChatConversationBean> list) {
        this.list = list;
    }

    public void setNotReadCountAll(String notReadCountAll) {
        this.notReadCountAll = notReadCountAll;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
