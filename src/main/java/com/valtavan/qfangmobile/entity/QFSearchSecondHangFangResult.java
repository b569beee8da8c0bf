/*
 * Wraps a keyword-suggestion response whose payload is a list of matches, each with an id, the
 * matched keyword and an address.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 按关键字搜索（二手房、租房、新房、写字楼）的联想结果
 */
public class QFSearchSecondHangFangResult extends QFJSONResult<List<QFSearchSecondHangFangResult.SearchResult>> {

    /**
     * 一条联想结果：楼盘/小区名与地址
     */
    public static class SearchResult implements Serializable {
        private String id;
        /**
         * Text of the match. Only getters exist, so entries are read-only in code.
         */
        private String keyword;
        private String address;

        public String getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getAddress() {
            return address;
        }
    }
}
