/*
 * Holds one dated price point, a month string and a double price, and orders points by month. Each
 * comparison parses both strings with DateUtil's YYYY_MM style, and an argument that is not an
 * AreaData throws a RuntimeException.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel;

import com.valtavan.androidclient.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class AreaData implements Serializable,Comparable{
    private String asOfDate;
    private double price;

    public String getAsOfDate() {
        return asOfDate;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int compareTo(Object another) {
        if (!(another instanceof AreaData))
            throw new RuntimeException("not the same object");
        else
        {
            AreaData entity = (AreaData)another;
            Date acceptTime1 = DateUtil.StringToDate(getAsOfDate(), DateUtil.DateStyle.YYYY_MM);
            Date acceptTime2 = DateUtil.StringToDate(entity.getAsOfDate(), DateUtil.DateStyle.YYYY_MM);
            // Gives 1 only when this month is later; an earlier or equal month gives -1, never 0.
            return acceptTime1.after(acceptTime2)?1:-1;

        }
    }

}
