/*
 * Holds the school home page data as a plain Serializable bean: a link URL, a school type, a
 * notice text and a list of famous-school entries. Each field is read and written through its own
 * getter and setter with no checks, so any of them may be null.
 */
package com.valtavan.androidclient.module.schoolDistrictHousing;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.FamousSchoolBean;

import java.io.Serializable;
import java.util.List;

public class SchoolHomePageResponse implements Serializable{
	private String wapIntegralURL;
	public String getWapIntegralURL() {
		return wapIntegralURL;
	}
	public void setWapIntegralURL(String wapIntegralURL) {
		this.wapIntegralURL = wapIntegralURL;
	}
	public String getSchoolType() {
		return schoolType;
	}
	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public List<FamousSchoolBean> getFamousSchool() {
		return famousSchool;
	}
	public void setFamousSchool(List<FamousSchoolBean> famousSchool) {
		this.famousSchool = famousSchool;
	}
	private String schoolType;
	private String notice;
	/**
	 * The setter stores the caller's list itself, so later changes to that list show up here too.
	 */
	private List<FamousSchoolBean> famousSchool;

}
