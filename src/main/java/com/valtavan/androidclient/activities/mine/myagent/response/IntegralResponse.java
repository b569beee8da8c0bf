/*
 * A Serializable holder of one int; when unset, sumScore reads 0, the same as a real zero total.
 */
package com.valtavan.androidclient.activities.mine.myagent.response;

import java.io.Serializable;

/**
 * Result of the points-sum request: the user's total points.
 */
public class IntegralResponse implements Serializable {
    private int sumScore;

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }
}
