/*
 * Holds one ad entry read through Gson. Every field but id also accepts an alternate JSON key, so
 * title, pictureUrl and url fill content, picture and redirectUrl.
 */
package com.valtavan.baselibrary.model.base.house;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdFlow implements Serializable {

	private String id;
	@SerializedName(value = "content", alternate = {"title"})
	private String content;
	@SerializedName(value = "picture", alternate = {"pictureUrl"})
	private String picture;
	@SerializedName(value = "redirectUrl", alternate = {"url"})
	private String redirectUrl;

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getPicture() {
		return picture;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

}
