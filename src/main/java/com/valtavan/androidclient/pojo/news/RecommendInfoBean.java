/*
 * Holds one recommended item's id and index picture URL as a serializable pair with plain getters
 * and setters, and either value may be null.
 */
package com.valtavan.androidclient.pojo.news;

import java.io.Serializable;

public class RecommendInfoBean implements Serializable{

    private String indexPictureUrl;
    private String infoID;

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public String getInfoID() {
        return infoID;
    }

    public void setInfoID(String infoID) {
        this.infoID = infoID;
    }
}
