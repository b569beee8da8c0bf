/*
 * Serializable data holder for one page of results: paging values (current page, page size), a
 * last-query time kept as text, a total unread count, and two separate lists, one of PushInfoBean
 * items and one of QChatConversationBean items. It has no logic; every accessor reads or writes
 * one field directly.
 */
package com.valtavan.androidclient.pojo.information;

import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;

import java.io.Serializable;
import java.util.List;

public class InformationResponse implements Serializable{
	private int currentPage;
	private String lastQueryTime;
	private int notReadCountAll;
	private int pageSize;
	/**
	 * Both list setters keep the caller's list reference rather than a copy, so later changes to
	 * that list show through this object; fields stay null until set.
	 */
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
