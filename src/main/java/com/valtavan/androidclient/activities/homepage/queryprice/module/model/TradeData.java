/*
 * Holds one month's trade record, a month string and a room count, and orders records by that
 * month so that a sorted list runs from the oldest month first. Each comparison parses both month
 * strings with DateUtil in its YYYY_MM style.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.model;

import com.valtavan.androidclient.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class TradeData  implements Serializable,Comparable{
    private String successDate;
    private int successRoomCount;

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    /**
     * Returns the int count widened to float, so 12 becomes 12.0f.
     */
    public float getSuccessRoomCount() {
        return successRoomCount;
    }

    public void setSuccessRoomCount(int successRoomCount) {
        this.successRoomCount = successRoomCount;
    }

    @Override
    public String toString() {
        return "TradeData{" +
                "successDate='" + successDate + '\'' +
                ", successRoomCount=" + successRoomCount +
                '}';
    }

    @Override
    public int compareTo(Object another) {
        if (!(another instanceof TradeData))
            throw new RuntimeException("not the same object");
        else
        {
            TradeData entity = (TradeData)another;
            Date acceptTime1 = DateUtil.StringToDate(getSuccessDate(), DateUtil.DateStyle.YYYY_MM);
            Date acceptTime2 = DateUtil.StringToDate(entity.getSuccessDate(), DateUtil.DateStyle.YYYY_MM);
            // Never returns 0: March against January gives 1, January against March gives -1, and
            // the same month also gives -1 because neither date is after the other.
            return acceptTime1.after(acceptTime2)?1:-1;

        }
    }
}
