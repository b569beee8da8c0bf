/*
 * Serializable page of feedback results: paging counters, the list of FeedBackSessionBean
 * messages, common questions and a list of QFBaseEnum advice-type entries. Setters store the
 * references they are given, so a list passed in is the same object a getter hands back.
 */
package com.valtavan.baselibrary.model.feedback;

import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.io.Serializable;
import java.util.List;

public class FeedbackListResponseModel implements Serializable{

    /**
     * currentPage starts at 1 rather than 0, so an instance that was never given a page reports
     * the first page. pageCount, pageSize and recordCount start at 0, and the three lists start at
     * null.
     */
    private int currentPage = 1;
    private int pageCount;
    private int pageSize;
    private int recordCount;
    /**
     * This list uses the shared QFBaseEnum type rather than FeedbackTypeEnum.
     */
    private List<QFBaseEnum> adviceTypePhone;
    private List<CommonQuestionBean> commonQuestion;
    private List<FeedBackSessionBean> list;

    public List<QFBaseEnum> getAdviceTypePhone ( ) {
        return adviceTypePhone;
    }

    public List<CommonQuestionBean> getCommonQuestion ( ) {
        return commonQuestion;
    }

    public int getCurrentPage ( ) {
        return currentPage;
    }

    public List<FeedBackSessionBean> getList ( ) {
        return list;
    }

    public int getPageCount ( ) {
        return pageCount;
    }

    public int getPageSize ( ) {
        return pageSize;
    }

    public int getRecordCount ( ) {
        return recordCount;
    }

    public void setAdviceTypePhone ( List<QFBaseEnum> adviceTypePhone ) {
        this.adviceTypePhone = adviceTypePhone;
    }

    public void setCommonQuestion ( List<CommonQuestionBean> commonQuestion ) {
        this.commonQuestion = commonQuestion;
    }

    public void setCurrentPage ( int currentPage ) {
        this.currentPage = currentPage;
    }

    public void setList ( List<FeedBackSessionBean> list ) {
        this.list = list;
    }

    public void setPageCount ( int pageCount ) {
        this.pageCount = pageCount;
    }

    public void setPageSize ( int pageSize ) {
        this.pageSize = pageSize;
    }

    public void setRecordCount ( int recordCount ) {
        this.recordCount = recordCount;
    }

}
