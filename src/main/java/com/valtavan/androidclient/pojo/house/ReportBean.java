/*
 * Serializable pair of code and url strings with getters only and no setters.
 */
package com.valtavan.androidclient.pojo.house;

import java.io.Serializable;

public class ReportBean implements Serializable{
	
	private String code;
	private String url;
	public String getCode() {
		return code;
	}

	public String getUrl() {
		return url;
	}
}
