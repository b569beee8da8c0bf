/*
 * Models the reply that returns a page of recommended topics: a label name, a page index, a list
 * of topics, and a nested pagination block with its own page counters and item list. The outer
 * list and the nested items are separate fields, and so are pageIndex and currentPage, so nothing
 * here keeps them equal.
 */
package com.valtavan.baselibrary.model.goodhouserecommend;

import java.io.Serializable;
import java.util.List;

/**
 * 好房推荐（获取精选话题列表返回来的数据结构体）
 */
public class GoodHouseRecommendResponse implements Serializable{

    private String labelName;
    private int pageIndex;
    /**
     * Independent of topicPagination.items, so a caller must choose which one to read.
     */
    private List<GoodHouseRecommend> recommendTopicList;
    private TopicPagination topicPagination;

    public String getLabelName() {
        return labelName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<GoodHouseRecommend> getRecommendTopicList() {
        return recommendTopicList;
    }

    public TopicPagination getTopicPagination() {
        return topicPagination;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRecommendTopicList(List<GoodHouseRecommend> recommendTopicList) {
        this.recommendTopicList = recommendTopicList;
    }

    public void setTopicPagination(TopicPagination topicPagination) {
        this.topicPagination = topicPagination;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * GoodHouseRecommendResponse and must be created as response.new TopicPagination(). Java
     * serialization of an instance also writes that enclosing object.
     */
    public class TopicPagination implements Serializable {

        private int currentPage;
        /**
         * nextPage and previousPage are stored as given; nothing computes them from currentPage or
         * pageCount.
         */
        private int nextPage;
        private int pageCount;
        private int pageSize;
        private int previousPage;
        /**
         * Exposed through isQueryRecordCount, the boolean getter form, not through
         * getQueryRecordCount.
         */
        private boolean queryRecordCount;
        private int recordCount;
        private String sort;
        /**
         * An int that shares its name with the outer field. Inside this class, getTopicPagination
         * returns this int, while on the outer class it returns the TopicPagination object.
         */
        private int topicPagination;
        private List<GoodHouseRecommend> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<GoodHouseRecommend> getItems() {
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

        public int getTopicPagination() {
            return topicPagination;
        }

        public boolean isQueryRecordCount() {
            return queryRecordCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setItems(List<GoodHouseRecommend> items) {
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

        public void setTopicPagination(int topicPagination) {
            this.topicPagination = topicPagination;
        }
    }
}
