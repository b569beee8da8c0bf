/*
 * Groups entrust records into three lists: entrusting, expired and transacted, each holding
 * EntrustEntity items, with plain getters and setters.
 */
package com.valtavan.androidclient.pojo.mine.entrust;

import java.io.Serializable;
import java.util.List;

/**
 * 获取我的委托返回的数据
 */
public class MyEntrustsResponse implements Serializable{

    private List<EntrustEntity> entrustingList;
    private List<EntrustEntity> expiredEntrustList;
    private List<EntrustEntity> transactedEntrustList;

    /**
     * Each getter returns the stored list reference itself, not a copy, so changes made through it
     * show up in this response; a list never set comes back as null.
     */
    public List<EntrustEntity> getEntrustingList() {
        return entrustingList;
    }

    public List<EntrustEntity> getExpiredEntrustList() {
        return expiredEntrustList;
    }

    public List<EntrustEntity> getTransactedEntrustList() {
        return transactedEntrustList;
    }

    public void setEntrustingList(List<EntrustEntity> entrustingList) {
        this.entrustingList = entrustingList;
    }

    public void setExpiredEntrustList(List<EntrustEntity> expiredEntrustList) {
        this.expiredEntrustList = expiredEntrustList;
    }

    public void setTransactedEntrustList(List<EntrustEntity> transactedEntrustList) {
        this.transactedEntrustList = transactedEntrustList;
    }
}
