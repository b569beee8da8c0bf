/*
 * Describes one self-recommendation text and its approval: content, houseId, approval state as a
 * raw code plus a description, and two times each stored twice, once as a long and once as
 * preformatted text. Setters copy values without any conversion, so a long and its string twin can
 * disagree unless the caller sets both together. toString prints every field for logging.
 */
package com.valtavan.baselibrary.model.entrust;

import java.io.Serializable;

/**
 * 类描述：自荐理由对象
 */
public class SelfRecommendBean implements Serializable {
    /**
     * A raw time value that reads 0 when never set; this class fixes no unit for it, and
     * approverDateStr is never computed from it.
     */
    private long approverDate;
    private String approverDateStr;
    private String approverDesc;
    /**
     * Kept as a free string rather than an enum, so any code is accepted; approverStateDesc holds
     * its readable text.
     */
    private String approverState;
    private String approverStateDesc;
    private String content;
    /**
     * Same pairing as approverDate: createTimeStr is set separately and is never derived from this
     * long.
     */
    private long createTime;
    private String createTimeStr;
    private String houseId;

    public long getApproverDate() {
        return approverDate;
    }

    public String getApproverDateStr() {
        return approverDateStr;
    }

    public String getApproverDesc() {
        return approverDesc;
    }

    public String getApproverState() {
        return approverState;
    }

    public String getApproverStateDesc() {
        return approverStateDesc;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setApproverDate(long approverDate) {
        this.approverDate = approverDate;
    }

    public void setApproverDateStr(String approverDateStr) {
        this.approverDateStr = approverDateStr;
    }

    public void setApproverDesc(String approverDesc) {
        this.approverDesc = approverDesc;
    }

    public void setApproverState(String approverState) {
        this.approverState = approverState;
    }

    public void setApproverStateDesc(String approverStateDesc) {
        this.approverStateDesc = approverStateDesc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order; strings are single-quoted and a null prints
        // as null.
        return "SelfRecommendBean{" +
                "approverDate=" + approverDate +
                ", approverDateStr='" + approverDateStr + '\'' +
                ", approverDesc='" + approverDesc + '\'' +
                ", approverState='" + approverState + '\'' +
                ", approverStateDesc='" + approverStateDesc + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", houseId='" + houseId + '\'' +
                '}';
    }
}
