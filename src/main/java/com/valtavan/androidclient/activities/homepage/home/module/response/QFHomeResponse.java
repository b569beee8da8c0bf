/*
 * Top-level payload of the home page request: city menu, office areas, banners, guide, city price
 * and the per-kind display lists. HomePresenter parses it with Gson inside ReturnResult and passes
 * it to the listener's onShowQFHomeDatas only when the result is present.
 */
package com.valtavan.androidclient.activities.homepage.home.module.response;

import com.valtavan.baselibrary.model.home.City;
import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.androidclient.activities.homepage.home.module.model.qfhome.OfficeArea;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class QFHomeResponse implements Serializable {

    /**
     * Field names must match the JSON keys, because Gson's default mapping fills fields by name.
     */
    private City cityMenu;
    /**
     * Null when the key is missing from the JSON, rather than an empty list, so callers must check
     * before iterating.
     */
    private ArrayList<OfficeArea> officeAreaList;
    private ArrayList<Banner> bannerList;
    /**
     * A single Guide object despite the List in its name; changing its type to a list would make
     * Gson fail when the JSON holds an object.
     */
    private Guide guideList;
    private CityPrice cityPrice;
    /**
     * Holds the five HouseDisplay lists; may be null when the JSON omits it.
     */
    private IndexConfig indexConfig;

    public City getCityMenu() {
        return cityMenu;
    }

    public void setCityMenu(City cityMenu) {
        this.cityMenu = cityMenu;
    }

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
