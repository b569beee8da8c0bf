/*
 * Serializable response with three string fields and one list of famous-school beans. Setters
 * store values as given with no checks, and getters hand back the same references.
 */
package com.valtavan.androidclient.pojo.schoolDistrictHousing;

import java.io.Serializable;
import java.util.List;

public class SchoolHomePageResponse implements Serializable{

    private String schoolType;
    private String wapIntegralURL;
    /**
     * A never-set list is null rather than empty, so callers should check it before iterating.
     */
    private List<FamousSchoolBean> famousSchool;
    private String notice;

    public List<FamousSchoolBean> getFamousSchool() {
        return famousSchool;
    }

    public String getNotice() {
        return notice;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getWapIntegralURL() {
        return wapIntegralURL;
    }

    public void setFamousSchool(List<FamousSchoolBean> famousSchool) {
        this.famousSchool = famousSchool;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setWapIntegralURL(String wapIntegralURL) {
        this.wapIntegralURL = wapIntegralURL;
    }
}
