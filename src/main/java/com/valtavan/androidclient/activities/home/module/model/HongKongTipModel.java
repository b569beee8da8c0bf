/*
 * Holds a tip's id and url, exposed only through getters.
 */
package com.valtavan.androidclient.activities.home.module.model;

public class HongKongTipModel {

	private String id;
	private String url;

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}
}
