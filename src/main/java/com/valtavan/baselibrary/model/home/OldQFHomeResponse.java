/*
 * Serializable holder for the sections of a home-page response: banners, city menu, city price,
 * guide, index config and office areas. It has plain getters and setters with no logic, and any
 * field that is never set stays null.
 */
package com.valtavan.baselibrary.model.home;

import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.baselibrary.model.home.qfhome.OfficeArea;
import com.valtavan.baselibrary.model.queryPrice.CityPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class OldQFHomeResponse implements Serializable {

    private ArrayList<Banner> bannerList;

    private City cityMenu;

    private CityPrice cityPrice;

    /**
     * Despite the name, this holds a single Guide object, not a list.
     */
    private Guide guideList;

    private IndexConfig indexConfig;

    /**
     * A null list and an empty list are kept distinct; nothing here turns null into an empty list.
     */
    private ArrayList<OfficeArea> officeAreaList;


    public ArrayList<Banner> getBannerList() {
        return bannerList;
    }

    public City getCityMenu() {
        return cityMenu;
    }

    public CityPrice getCityPrice() {
        return cityPrice;
    }

    public Guide getGuideList() {
        return guideList;
    }

    public IndexConfig getIndexConfig() {
        return indexConfig;
    }

    public ArrayList<OfficeArea> getOfficeAreaList() {
        return officeAreaList;
    }

    public void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCityMenu(City cityMenu) {
        this.cityMenu = cityMenu;
    }

    public void setCityPrice(CityPrice cityPrice) {
        this.cityPrice = cityPrice;
    }

    public void setGuideList(Guide guideList) {
        this.guideList = guideList;
    }

    public void setIndexConfig(IndexConfig indexConfig) {
        this.indexConfig = indexConfig;
    }

    public void setOfficeAreaList(ArrayList<OfficeArea> officeAreaList) {
        this.officeAreaList = officeAreaList;
    }
}
