/*
 * Serializable read-only view of a recommendation entry tied to a house by houseId. It carries the
 * text content, its creation time, and the approver's date, state, state description and note. The
 * class has getters but no setters and no constructor with arguments, so nothing here assigns the
 * fields. Left unfilled, the longs read 0 and the strings read null.
 */
package com.valtavan.baselibrary.model.entrust.model;

import java.io.Serializable;

public class SelfRecommend implements Serializable{
    private long approverDate;
    private String approverDesc;
    private String approverState;
    private String approverStateDesc;
    private String content;
    private long createTime;
    private String houseId;


    public long getApproverDate() {
        return approverDate;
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

    public String getHouseId() {
        return houseId;
    }

    /**
     * Prints all seven fields and quotes the long time values as well as the strings.
     */
    @Override
    public String toString() {
        return "SelfRecommend{" +
                "approverDate='" + approverDate + '\'' +
                ", approverDesc='" + approverDesc + '\'' +
                ", approverState='" + approverState + '\'' +
                ", approverStateDesc='" + approverStateDesc + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", houseId='" + houseId + '\'' +
                '}';
    }
}
