/*
 * Groups the home page payload: the city menu, the office area and banner lists, city price data,
 * guide data and the index configuration. Each getter and setter returns or stores the same
 * reference, so a caller that changes a returned list changes this response. Any field that is
 * never set stays null.
 */
package com.valtavan.androidclient.activities.home.module.response;

import com.valtavan.baselibrary.model.home.City;
import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.androidclient.activities.home.module.model.qfhome.OfficeArea;
import com.valtavan.androidclient.activities.queryprice.module.model.CityPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class QFHomeResponse implements Serializable {

    private City cityMenu;
    private ArrayList<OfficeArea> officeAreaList;
    private ArrayList<Banner> bannerList;
    private CityPrice cityPrice;
    /**
     * Despite its name, guideList holds a single Guide object, not a collection.
     */
    private Guide guideList;
    private IndexConfig indexConfig;

    public City getCityMenu() {
        return cityMenu;
    }

    public void setCityMenu(City cityMenu) {
        this.cityMenu = cityMenu;
    }

    /**
     * Returns the stored ArrayList itself, which is null until it is set.
     */
    public ArrayList<OfficeArea> getOfficeAreaList() {
        return officeAreaList;
    }

    public void setOfficeAreaList(ArrayList<OfficeArea> officeAreaList) {
        this.officeAreaList = officeAreaList;
    }

    public ArrayList<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public Guide getGuideList() {
        return guideList;
    }

    public void setGuideList(Guide guideList) {
        this.guideList = guideList;
    }

    public CityPrice getCityPrice() {
        return cityPrice;
    }

    public void setCityPrice(CityPrice cityPrice) {
        this.cityPrice = cityPrice;
    }

    public IndexConfig getIndexConfig() {
        return indexConfig;
    }

    public void setIndexConfig(IndexConfig indexConfig) {
        this.indexConfig = indexConfig;
    }

}
