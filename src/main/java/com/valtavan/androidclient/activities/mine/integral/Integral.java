/*
 * A serializable holder for a single int score, which stays 0 until setScore is called.
 */
package com.valtavan.androidclient.activities.mine.integral;

import java.io.Serializable;

/**
 * Result of a points request: the points the action earned.
 */
public class Integral implements Serializable {
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
