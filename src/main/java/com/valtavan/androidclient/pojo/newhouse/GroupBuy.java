/*
 * Carries one group-buy offer for a garden as parsed from the server, with its id, title, discount
 * text, city and applicant count. Every field has a plain getter and setter. Two flags stay as raw
 * strings: enrollStatus is read through isEnrollStatus, while isGroupBuy is only returned as
 * stored.
 */
package com.valtavan.androidclient.pojo.newhouse;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 团购（Groupon）类
 */
public class GroupBuy implements Serializable {

    /**
     * Fixes the version of the serialized form. Changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -8102314261495735449L;
    //团购 id
    private String groupBuyId;
    //是否报名
    private String enrollStatus;
    //团购描述
    private String detail;
    private String roomCity;
    /**
     * 团购标题（如：全场九折，最高可优惠*万）
     */
    private String favorableTitle;
    private String groupdiscount;//折扣（最高可优惠多少）
    /**
     * 报名人数（楼盘详情显示报名人数使用）
     */
    private int applicantsNumber;
    //是否在参加团购（Y：在团购中。N：已结束）
    private String isGroupBuy;

    public int getApplicantsNumber() {
        return applicantsNumber;
    }

    public String getDetail() {
        return detail;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public String getGroupdiscount() {
        return groupdiscount;
    }

    /**
     * Returns the raw Y/N text. No boolean helper reads this value, so callers compare it
     * themselves against "Y" rather than the "YES" that enrollStatus uses.
     */
    public String getIsGroupBuy() {
        return isGroupBuy;
    }

    public String getRoomCity() {
        return roomCity;
    }

    /**
     * True only when enrollStatus equals "YES" in any letter case. "yes" counts, but null, empty,
     * "NO" and "Y" all give false.
     */
    public boolean isEnrollStatus() {
        return !TextUtils.isEmpty(enrollStatus) && "YES".equalsIgnoreCase(enrollStatus);
    }

    public void setApplicantsNumber(int applicantsNumber) {
        this.applicantsNumber = applicantsNumber;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setGroupdiscount(String groupdiscount) {
        this.groupdiscount = groupdiscount;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        this.isGroupBuy = isGroupBuy;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }
}
