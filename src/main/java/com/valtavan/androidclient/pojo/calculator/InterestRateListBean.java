/*
 * Mutable pair of strings: a description and an interest rate. Both are set by the constructor and
 * can be changed through setters. The rate's getter and setter drop the m prefix of the field
 * mInterestRate.
 */
package com.valtavan.androidclient.pojo.calculator;

public class InterestRateListBean {
    private String description;
    private String mInterestRate;


    public InterestRateListBean(String description, String mInterestRate) {
        this.description = description;
        this.mInterestRate = mInterestRate;
    }

    public String getDescription() {
        return description;
    }

    public String getInterestRate() {
        return mInterestRate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInterestRate(String interestRate) {
        mInterestRate = interestRate;
    }
}
