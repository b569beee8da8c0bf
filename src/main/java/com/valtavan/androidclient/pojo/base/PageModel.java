/*
 * Holds the paging numbers of a list answer. All four start at 0, and the bean does no checking,
 * so currentPage may exceed pageCount if it is set that way.
 */
package com.valtavan.androidclient.pojo.base;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PageModel implements Serializable {

    private int currentPage;
    private int pageCount;
    /**
     * Nothing here derives one number from another. For example, 45 records at pageSize 20 need
     * pageCount set to 3 explicitly.
     */
    private int pageSize;
    private int recordCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
