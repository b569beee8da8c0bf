/*
 * Serializable base for paged server results: a recommend flag plus page count, page size, record
 * count and current page, all kept as Strings, so callers parse them and get null when a value was
 * never set.
 */
package com.valtavan.androidclient.pojo.base;

import java.io.Serializable;

/**
 * 通用结果对象
 */
public class CommonResult implements Serializable {
    /**
     * 推荐
     */
    private boolean recommend;

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    // 总页数
    public String pageCount;
    // 每页大小
    public String pageSize;
    // 记录数
    public String recordCount;
    // 当前页数
    public String currentPage;

    /**
     * The page getters are final, so subclasses cannot override them, but the fields are public
     * and can also be read or written directly without the setters.
     */
    public final String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public final String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public final String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public final String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

}
