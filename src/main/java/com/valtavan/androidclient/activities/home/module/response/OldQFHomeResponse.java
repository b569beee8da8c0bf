/*
 * Carries the home-page payload that the home presenter receives inside ReturnResult: city menu,
 * office areas, banners, guide, city price and the section display config. Gson fills these fields
 * by their names, and the presenter hands the whole object to the page listener. Any part can be
 * null when the server omits it.
 */
package com.valtavan.androidclient.activities.home.module.response;

import com.valtavan.baselibrary.model.home.City;
import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.androidclient.activities.home.module.model.qfhome.OfficeArea;
import com.valtavan.androidclient.activities.queryprice.module.model.CityPrice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页
 */
public class OldQFHomeResponse implements Serializable {

    private City cityMenu;
    private ArrayList<OfficeArea> officeAreaList;
    private ArrayList<Banner> bannerList;
    /**
     * guideList is a single Guide object, so the server must send a JSON object here and not an
     * array, or Gson parsing fails.
     */
    private Guide guideList;
    private CityPrice cityPrice;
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
