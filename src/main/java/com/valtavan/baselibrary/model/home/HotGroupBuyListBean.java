/*
 * Holds one listing's cover picture, customer count, offer title, garden id and name, city and VR
 * picture url, each stored and returned unchanged through plain getters and setters. Every field
 * is a String, including customerCount, so a count arrives as text. Any arithmetic or sorting on
 * it needs parsing first, and the caller must handle null or non-numeric text.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class HotGroupBuyListBean implements Serializable {

    private String coverPic;
    private String customerCount;
    private String favorableTitle;
    private String gardenId;
    private String gardenName;
    private String city;
    private String vrPictureUrl;

    public String getCity() {
        return city;
    }

    public String getCoverPic() {
        return coverPic;
    }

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
        return vrPictureUrl;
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
        // Lists every field in declaration order; an unset field shows as the text null inside its
        // quotes, for example city='null'.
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
