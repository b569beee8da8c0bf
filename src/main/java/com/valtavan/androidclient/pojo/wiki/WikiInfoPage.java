/*
 * Describes one page of NewWikiInfoBean entries together with its paging state: current, next and
 * previous page numbers, page count and size, record count, sort settings and a uri. The setters
 * store values as given, and nothing derives one field from another, so keeping currentPage,
 * nextPage and pageCount consistent is up to whoever fills the object. WikiCategoryList and
 * WikiSearchResultBean both embed it.
 */
package com.valtavan.androidclient.pojo.wiki;

public class WikiInfoPage implements java.io.Serializable{
    private int currentPage;

    private int currentPageStartIndex;

    /**
     * Null until set, while the int fields start at 0 and the boolean at false, so an unfilled
     * object reads as page 0 with no records.
     */
    private java.util.List<NewWikiInfoBean> items;

    private int nextPage;

    private int pageCount;

    private int pageSize;

    private int previousPage;

    /**
     * Its accessor is isQueryRecordCount rather than a get method, following the bean naming rule
     * for booleans.
     */
    private boolean queryRecordCount;

    private int recordCount;

    private String sort;

    private String sortField;

    private String uri;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentPageStartIndex() {
        return currentPageStartIndex;
    }

    public java.util.List<NewWikiInfoBean> getItems() {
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

    public String getSortField() {
        return sortField;
    }

    public String getUri() {
        return uri;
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

    public void setItems(java.util.List<NewWikiInfoBean> items) {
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

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
