/*
 * Serializable data holder of a notice string, a list of school list items, one boolean flag and
 * four URL strings, each with a plain getter and setter. Setters store what they are given with no
 * copying or validation, so the bean is only as complete as whoever fills it.
 */
package com.valtavan.androidclient.pojo.school;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;

import java.io.Serializable;
import java.util.List;

public class SchoolHomeBean implements Serializable {

    /**
     * Each field stays null, or false for showBigSchool, until a setter or a deserializer fills
     * it, so readers must allow for null URLs and notice.
     */
    private String notice;
    /**
     * Items use the shared list item type, whose annotated fields accept either of two JSON key
     * spellings.
     */
    private List<SchoolListItem> recommendSchools;
    private boolean showBigSchool;
    private String wapElementaryUrl;
    private String wapIntegralURL;
    private String wapJuniorUrl;
    private String wapPolicyUrl;

    public String getNotice() {
        return notice;
    }

    public List<SchoolListItem> getRecommendSchools() {
        return recommendSchools;
    }

    public String getWapElementaryUrl() {
        return wapElementaryUrl;
    }

    public String getWapIntegralURL() {
        return wapIntegralURL;
    }

    public String getWapJuniorUrl() {
        return wapJuniorUrl;
    }

    public String getWapPolicyUrl() {
        return wapPolicyUrl;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tooling sees the property as
     * showBigSchool.
     */
    public boolean isShowBigSchool() {
        return showBigSchool;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRecommendSchools(List<SchoolListItem> recommendSchools) {
        this.recommendSchools = recommendSchools;
    }

    public void setShowBigSchool(boolean showBigSchool) {
        this.showBigSchool = showBigSchool;
    }

    public void setWapElementaryUrl(String wapElementaryUrl) {
        this.wapElementaryUrl = wapElementaryUrl;
    }

    public void setWapIntegralURL(String wapIntegralURL) {
        this.wapIntegralURL = wapIntegralURL;
    }

    public void setWapJuniorUrl(String wapJuniorUrl) {
        this.wapJuniorUrl = wapJuniorUrl;
    }

    public void setWapPolicyUrl(String wapPolicyUrl) {
        this.wapPolicyUrl = wapPolicyUrl;
    }
}
