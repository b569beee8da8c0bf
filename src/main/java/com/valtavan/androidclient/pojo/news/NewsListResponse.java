/*
 * Holds one page of news and the recommended items as two lists of the same item type. Page
 * numbers are kept for paging, and all of it is read-only.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表：one page of news, the recommended items shown above it, and the paging.
 */
public class NewsListResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes,
     * where the computed default would change.
     */
    private static final long serialVersionUID = 1L;

    private List<NewsListBean> list;
    private List<NewsListBean> recommendInfo;
    private int currentPage;
    /**
     * Paging can compare currentPage with this value, and both are 0 when they were not filled.
     */
    private int pageCount;

    public List<NewsListBean> getList() {
        return list;
    }

    public List<NewsListBean> getRecommendInfo() {
        return recommendInfo;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }
}
