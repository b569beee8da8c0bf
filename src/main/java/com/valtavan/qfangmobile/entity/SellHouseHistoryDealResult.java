/*
 * Wraps one page of a garden's deal records, with the current page and the page count as text.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 小区历史成交: one page of a garden's past deals (the records and the number of pages).
 */
public class SellHouseHistoryDealResult extends QFJSONResult<SellHouseHistoryDealResult.Result> {
    private static final long serialVersionUID = 1L;

    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both page values are strings, so parse them before comparing. E.g. currentPage 2 with
         * pageCount 5 means more pages follow.
         */
        private String pageCount;
        private String currentPage;
        /**
         * No default list, so this is null when absent.
         */
        private List<SellHouseHistoryDealEntity> data;

        public String getPageCount() {
            return pageCount;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public List<SellHouseHistoryDealEntity> getData() {
            return data;
        }
    }
}
