/*
 * Holds a recommended-topic response: a label name, a page index, a list of GoodHouseRecommend
 * items, and a nested TopicPagination object with its own page counters and item list. The outer
 * object and the nested one each carry a list of the same element type. No code here links the two
 * lists or keeps their page numbers in step, so a caller must choose which list and which counters
 * to read. All fields are plain storage with accessors.
 */
package com.valtavan.androidclient.pojo.goodhouserecommend;

import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;

import java.io.Serializable;
import java.util.List;

public class GoodHouseRecommendResponse implements Serializable {
    private String labelName;
    private int pageIndex;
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
     * An inner, non-static class, so each instance is tied to an enclosing
     * GoodHouseRecommendResponse. Creating one needs an outer instance, as in response.new
     * TopicPagination(). Java serialization also writes out that outer object, because the hidden
     * reference to it is part of the instance's state.
     */
    public class TopicPagination  implements Serializable {
        private int currentPage;
        private List<GoodHouseRecommend> items;
        private int nextPage;
        private int pageCount;
        private int pageSize;
        private int previousPage;
        /**
         * Read through isQueryRecordCount, the boolean getter form, rather than
         * getQueryRecordCount.
         */
        private boolean queryRecordCount;
        private int recordCount;
        private String sort;
        /**
         * This int shares its name with the outer class's TopicPagination field but is a separate
         * value of a different type.
         */
        private int topicPagination;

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
