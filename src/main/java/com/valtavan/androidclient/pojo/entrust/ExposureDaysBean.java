/*
 * Holds a listing's exposure streak: whether the days are continuous, whether today's points were
 * obtained, and the streak length.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;

public class ExposureDaysBean implements Serializable{
    private boolean isContinuous; //isContinuous	Boolean	是否连续
    private boolean isObtainToday; //isObtainToday	Boolean	是否获得当天积分
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int exposureDays; //exposureDays	Integer	连续天数

    public boolean isContinuous() {
        return isContinuous;
    }
    public boolean isObtainToday() {
        return isObtainToday;
    }
    public int getExposureDays() {
        return exposureDays;
    }
}
