/*
 * Wraps one page of project news. The payload holds the news list and the page count, and each
 * item has a title, HTML content and a publish time.
 */
package com.valtavan.qfangmobile.entity;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘动态一页：动态列表（JSON 的 list）和总页数（字符串）。
 */
public class QFcollection extends QFJSONResult<QFcollection.Result> {

    public static class Result implements Serializable {
        /**
         * The page count is text, so parse it before comparing it with a page number.
         */
        private String pageCount;
        /**
         * The JSON key is list while the Java field is news. The field may be renamed, but the
         * annotation has to keep list.
         */
        @SerializedName("list")
        private List<News> news;

        public String getPageCount() {
            return pageCount;
        }

        public List<News> getNews() {
            return news;
        }
    }

    /**
     * 一条动态：标题、正文（HTML）和发布时间（毫秒）。
     */
    public static class News implements Serializable {
        private String title;
        private String content;
        /**
         * A primitive long, so an absent time reads as 0 rather than null.
         */
        private long publishDate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getPublishDate() {
            return publishDate;
        }
    }
}
