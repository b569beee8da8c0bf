/*
 * Serializable pair of a float percent and an int price, with both values set through setters. It
 * is Comparable so that its instances can be sorted by percent.
 */
package com.valtavan.androidclient.pojo.calculator;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LoanPercent implements Serializable,Comparable<LoanPercent>{

    private float percent;
    private int price;

    public float getPercent() {
        return percent;
    }

    public int getPrice() {
        return price;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Orders by percent alone and ignores price. For example, 0.3 against 0.5 gives -1, and two
     * objects with equal percent but different prices give 0.
     */
    @Override
    public int compareTo(@NonNull LoanPercent o) {
        if(this.percent>o.getPercent())
            return 1;
        else if(this.percent==o.getPercent())
            return 0;
        else
            return -1;
    }
}
