/*
 * Generic, serializable page of a list answer, holding the items plus page and record counts;
 * hasNextPage compares the current page with the page count.
 */
package com.valtavan.baselibrary.model.base;

import java.io.Serializable;
import java.util.List;

/** One page of a list answer: the items and the paging numbers (pages from 1). */
public class CommonResponseModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; this class never creates an empty list.
     */
    private List<T> list;
    private int pageCount;
    private int currentPage;
    private int recordCount;
    private int pageSize;
    private boolean sixMonthsDataQueryOver;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Whether the free query of the last six months' data is used up (deal history). */
    public boolean isSixMonthsDataQueryOver() {
        return sixMonthsDataQueryOver;
    }

    public void setSixMonthsDataQueryOver(boolean sixMonthsDataQueryOver) {
        this.sixMonthsDataQueryOver = sixMonthsDataQueryOver;
    }

    /** True when a page follows the current one. */
    public boolean hasNextPage() {
        // Pages count from 1, so page 2 of 3 gives true and page 3 of 3 gives false. With both
        // numbers still 0 the answer is false.
        return currentPage < pageCount;
    }
}
