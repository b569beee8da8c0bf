/*
 * Holds one month's transaction count with its month string and orders records by that month, so
 * that a sorted list runs from the oldest month first. Each comparison parses both strings with
 * DateUtil's YYYY_MM style. Unlike the other dated records here, it does not implement
 * Serializable.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel;

import com.valtavan.androidclient.utils.DateUtil;

import java.util.Date;

public class TransactionData implements Comparable {
    private int transactionCount;
    private String transactionMonth;

    public int getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }

    public String getTransactionMonth() {
        return transactionMonth;
    }

    public void setTransactionMonth(String transactionMonth) {
        this.transactionMonth = transactionMonth;
    }

    @Override
    public String toString() {
        return "TransactionData{" +
                "transactionCount=" + transactionCount +
                ", transactionMonth='" + transactionMonth + '\'' +
                '}';
    }

    @Override
    public int compareTo(Object another) {
        if (!(another instanceof TransactionData))
            throw new RuntimeException("not the same object");
        else
        {
            TransactionData entity = (TransactionData)another;
            Date acceptTime1 = DateUtil.StringToDate(getTransactionMonth(), DateUtil.DateStyle.YYYY_MM);
            Date acceptTime2 = DateUtil.StringToDate(entity.getTransactionMonth(), DateUtil.DateStyle.YYYY_MM);
            // Only a later month gives 1; an earlier or equal month gives -1, so this never
            // reports two records as equal.
            return acceptTime1.after(acceptTime2)?1:-1;
        }
    }
}
