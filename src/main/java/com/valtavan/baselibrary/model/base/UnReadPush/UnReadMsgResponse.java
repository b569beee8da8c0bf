/*
 * Carries an unread-message total and the lastQueryTime string as plain accessors.
 */
package com.valtavan.baselibrary.model.base.UnReadPush;

import java.io.Serializable;

public class UnReadMsgResponse implements Serializable {

    /**
     * 未读总数
     */
    private int count;
    /**
     * 上次查询时间
     */
    private String lastQueryTime;

    public int getCount() {
        return count;
    }

    public String getLastQueryTime() {
        return lastQueryTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLastQueryTime(String lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    @Override
    public String toString() {
        // Prints lastQueryTime first and then count, e.g. UnReadPushResponse{lastQueryTime='x',
        // count=4}; a null time prints as 'null'.
        return "UnReadPushResponse{" +
                "lastQueryTime='" + lastQueryTime + '\'' +
                ", count=" + count +
                '}';
    }
}
