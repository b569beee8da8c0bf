/*
 * Holds one response: a city menu, a city price, a guide, an IndexConfig of per-category display
 * lists, banners and office areas, each with a getter and a setter and nothing else. It shares no
 * code with QFHomeResponse or MainHomeFragmentBean, and its banners and index config use different
 * types: Banner and IndexConfig instead of BannerBean and a List of HouseIndexBean.
 */
package com.valtavan.androidclient.pojo.home;

import com.valtavan.baselibrary.model.home.City;
import com.valtavan.baselibrary.model.home.HouseIndexBean;

import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.baselibrary.model.home.qfhome.OfficeArea;
import com.valtavan.androidclient.pojo.queryPrice.CityPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class OldQFHomeResponse implements Serializable {
    private City cityMenu;
    private CityPrice cityPrice;
    /**
     * guideList holds a single Guide, not a list.
     */
    private Guide guideList;
    private IndexConfig indexConfig;
    private ArrayList<Banner> bannerList;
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

    /**
     * Returns the IndexConfig, whose lists may each be null as well, so callers must check both
     * levels.
     */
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
