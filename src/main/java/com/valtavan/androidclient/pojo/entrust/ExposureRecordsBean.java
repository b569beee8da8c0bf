/*
 * Records one exposure that an entrusted house won, with its creation time as text and its run
 * length in days. Both fields are settable.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;

/**
 * One exposure a entrusted house won: when it was won and for how many days in a row.
 */
public class ExposureRecordsBean implements Serializable {
    private String createTime;
    /**
     * This defaults to 0 when absent. A value of 3 means the exposure ran three days in a row.
     */
    private int continuousDays;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getContinuousDays() {
        return continuousDays;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }
}
