/*
 * Serializable base for list responses. It holds paging state (current page, page count, record
 * count and page size) as strings, plus a recommend flag. Subclasses such as Result and
 * QFBroker.BrokerResult inherit it, so paging is read the same way across responses.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

public class CommonResult implements Serializable {
	private boolean recommend;

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public CommonResult() {
	}

	/**
	 * The four paging getters are final, so subclasses cannot change what they report; the fields
	 * are also public and can be written directly.
	 */
	public final String getPageCount() {
		return pageCount;
	}

	/**
	 * @param pageCount
	 *            the pageCount to set
	 */
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Strings, so callers parse them before doing arithmetic; each stays null until it is set.
	 */
	public String currentPage;
	public String pageCount;
	public String recordCount;
	public String pageSize;

	public final String getPageSize() {
		return pageSize;
	}

	public void setRecordCount(String recordCount) {
		this.recordCount = recordCount;
	}

	public final String getRecordCount() {
		return recordCount;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public final String getCurrentPage() {
		return currentPage;
	}
}
