/*
 * Carries one group-buy entry: a garden's id and name, its city, a cover picture, a VR picture
 * address, an offer title and a customer count. Each value is a String with a plain getter and
 * setter and no checks. Because the class is Serializable, an instance can be passed whole
 * wherever Java serialization is used.
 */
package com.valtavan.androidclient.pojo.home;

import java.io.Serializable;

public class HotGroupBuyListBean implements Serializable{
	private String city;
    private String coverPic;
    private String customerCount;
    private String favorableTitle;
    private String gardenId;
    private String gardenName;
    private String vrPictureUrl;


    public String getCity() {
		return city;
	}

	public String getCoverPic() {
		return coverPic;
	}

	/**
	 * customerCount is a String, not a number, so a caller doing arithmetic must parse it and
	 * handle null or non-numeric text first.
	 */
	public String getCustomerCount() {
		return customerCount;
	}

	public String getFavorableTitle() {
		return favorableTitle;
	}

	public String getGardenId() {
		return gardenId;
	}

	public String getGardenName() {
		return gardenName;
	}

	public String getVrPictureUrl() {
		return  vrPictureUrl;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public void setCustomerCount(String customerCount) {
		this.customerCount = customerCount;
	}

	public void setFavorableTitle(String favorableTitle) {
		this.favorableTitle = favorableTitle;
	}

	public void setGardenId(String gardenId) {
		this.gardenId = gardenId;
	}

	public void setGardenName(String gardenName) {
		this.gardenName = gardenName;
	}

	public void setVrPictureUrl(String vrPictureUrl) {
		this.vrPictureUrl = vrPictureUrl;
	}

	@Override
	public String toString() {
		// Prints every field, with city after gardenName rather than in declaration order; a field
		// that was never set prints as null.
		return "HotGroupBuyListBean{" +
				"coverPic='" + coverPic + '\'' +
				", customerCount='" + customerCount + '\'' +
				", favorableTitle='" + favorableTitle + '\'' +
				", gardenId='" + gardenId + '\'' +
				", gardenName='" + gardenName + '\'' +
				", city='" + city + '\'' +
				", vrPictureUrl='" + vrPictureUrl + '\'' +
				'}';
	}
}
