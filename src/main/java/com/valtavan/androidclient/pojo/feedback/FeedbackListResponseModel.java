/*
 * Carries one page of the feedback list: the session entries, the common questions and advice
 * types shown alongside them, and the paging counters. Every field is set and read through its own
 * accessor. Nothing here computes or checks the counters against each other or against the list
 * size, so callers decide how they relate.
 */
package com.valtavan.androidclient.pojo.feedback;

import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;

import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.io.Serializable;
import java.util.List;

public class FeedbackListResponseModel implements Serializable {

    /**
     * Starts at 1, so a model that is never given a page number reports the first page rather than
     * 0.
     */
    private int currentPage = 1;
    /**
     * Advice types arrive as generic QFBaseEnum entries, not as a feedback-specific enum.
     */
    private List<QFBaseEnum> adviceTypePhone;
    private List<CommonQuestionBean> commonQuestion;
    /**
     * Session entries for the current page; this stays null until setList is called, so readers
     * must handle null as well as an empty list.
     */
    private List<FeedBackSessionBean> list;
    private int pageCount;
    private int pageSize;
    private int recordCount;

    public List<QFBaseEnum> getAdviceTypePhone() {
        return adviceTypePhone;
    }

    public List<CommonQuestionBean> getCommonQuestion() {
        return commonQuestion;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<FeedBackSessionBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setAdviceTypePhone(List<QFBaseEnum> adviceTypePhone) {
        this.adviceTypePhone = adviceTypePhone;
    }

    public void setCommonQuestion(List<CommonQuestionBean> commonQuestion) {
        this.commonQuestion = commonQuestion;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(List<FeedBackSessionBean> list) {
        this.list = list;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
