/*
 * Describes one group-buy offer as a Serializable bean with four fields, each read and written
 * through a plain getter and setter, plus a toString that prints them all.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import java.io.Serializable;

public class GroupBuy implements Serializable {

    private String groupBuyId;
    private String isGroupBuy;
    /**
     * As a primitive int the applicant count defaults to 0 and cannot hold null.
     */
    private int applicantsNumber;
    private String favorableTitle;

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public String getIsGroupBuy() {
        return isGroupBuy;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        this.isGroupBuy = isGroupBuy;
    }

    public int getApplicantsNumber() {
        return applicantsNumber;
    }

    public void setApplicantsNumber(int applicantsNumber) {
        this.applicantsNumber = applicantsNumber;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    /**
     * Prints every field in declaration order; a freshly built instance gives
     * GroupBuy{groupBuyId='null', isGroupBuy='null', applicantsNumber=0, favorableTitle='null'},
     * since a null String concatenates as the text null.
     */
    @Override
    public String toString() {
        return "GroupBuy{" +
                "groupBuyId='" + groupBuyId + '\'' +
                ", isGroupBuy='" + isGroupBuy + '\'' +
                ", applicantsNumber=" + applicantsNumber +
                ", favorableTitle='" + favorableTitle + '\'' +
                '}';
    }
}
