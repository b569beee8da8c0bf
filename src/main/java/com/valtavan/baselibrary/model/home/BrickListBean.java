/*
 * Carries one entry's names, picture paths, search string, status and city as plain strings, each
 * with a getter and setter that store or return the value unchanged. No field has a default, so
 * anything not supplied stays null. There is no equals, hashCode or toString override, so
 * instances compare by identity and print as the default object string.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class BrickListBean implements Serializable{

    private String appPicture;
    private String name;
    private String nameTemp;
    private String picture;
    private String searchStr;
    private String status;
    private String city;

    public String getAppPicture() {
        return appPicture;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getNameTemp() {
        return nameTemp;
    }

    public String getPicture() {
        return picture;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getStatus() {
        return status;
    }

    public void setAppPicture(String appPicture) {
        this.appPicture = appPicture;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTemp(String nameTemp) {
        this.nameTemp = nameTemp;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
