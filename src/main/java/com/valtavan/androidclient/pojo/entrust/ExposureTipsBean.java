/*
 * Holds one exposure tip as a title and content pair, read only through getters.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;

public class ExposureTipsBean implements Serializable {
	private String content;

	private String title;

	public String getContent() {
		return this.content;
	}

	public String getTitle() {
		return this.title;
	}

}
