/*
 * Wraps one page of exposure records together with the server's paging. Comparing currentPage with
 * pageCount tells whether more pages remain; for example, page 2 of 2 is the last.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;
import java.util.List;

/**
 * One page of exposure records of an entrusted house, with the paging the server reports.
 */
public class ExposureResponse implements Serializable {
    private int currentPage;
    private int pageCount;
    /**
     * The records of this page. It is null if absent and returned as held.
     */
    private List<ExposureRecordsBean> list;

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

    public List<ExposureRecordsBean> getList() {
        return list;
    }

    public void setList(List<ExposureRecordsBean> list) {
        this.list = list;
    }
}
