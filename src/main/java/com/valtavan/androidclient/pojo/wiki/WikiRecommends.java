/*
 * Holds one page of WikiRecommendsItemBean entries with the same paging fields as WikiInfoPage,
 * except sortField and uri. WikiHomeBean keeps two of these, one for hot and one for new
 * recommendations. Values are stored exactly as set, and nothing checks that currentPage lies
 * within pageCount.
 */
package com.valtavan.androidclient.pojo.wiki;

public class WikiRecommends implements java.io.Serializable {
    private int currentPage;
    private int currentPageStartIndex;
    /**
     * Null until set, so a caller reading items from an object that was never filled gets null
     * rather than an empty list.
     */
    private java.util.List<WikiRecommendsItemBean> items;
    private int nextPage;
    private int pageCount;
    private int pageSize;
    private int previousPage;
    /**
     * A stored flag with no effect inside this class, read back through isQueryRecordCount.
     */
    private boolean queryRecordCount;
    /**
     * Stored independently of items, so it can differ from items.size(); only the setter changes
     * it.
     */
    private int recordCount;
    private String sort;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentPageStartIndex() {
        return currentPageStartIndex;
    }

    public java.util.List<WikiRecommendsItemBean> getItems() {
        return items;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getSort() {
        return sort;
    }

    public boolean isQueryRecordCount() {
        return queryRecordCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentPageStartIndex(int currentPageStartIndex) {
        this.currentPageStartIndex = currentPageStartIndex;
    }

    public void setItems(java.util.List<WikiRecommendsItemBean> items) {
        this.items = items;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPreviousPage(int previousPage) {
        this.previousPage = previousPage;
    }

    public void setQueryRecordCount(boolean queryRecordCount) {
        this.queryRecordCount = queryRecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
