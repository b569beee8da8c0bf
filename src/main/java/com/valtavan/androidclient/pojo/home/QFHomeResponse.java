/*
 * Carries one combined response whose sections cover banners and menus, new-house, office and
 * rental listings, second-hand recommendations, news and info types, guides, quick-find entries
 * and several flags. Field names serve as the JSON keys for Gson, except bannerList, which also
 * accepts indexTopBannerAdList. Most fields have only getters, so unless Gson or Java
 * deserialization fills them they stay null or false. toGsonString writes the whole object back
 * out as JSON.
 */
package com.valtavan.androidclient.pojo.home;

import com.valtavan.baselibrary.model.home.GuideBean;
import com.valtavan.baselibrary.model.home.HotBusiness;
import com.valtavan.baselibrary.model.home.HouseIndexBean;

import com.valtavan.baselibrary.model.home.BannerBean;

import com.valtavan.baselibrary.model.home.HomeDescriptionBean;

import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.home.ValtavanTan;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.abroad.CountryInfo;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.news.InfoTypesBean;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.baselibrary.model.home.qfhome.RentHomeSubscribeBean;
import com.valtavan.androidclient.pojo.newhouse.NewhouseHomeLimitBean;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.baselibrary.model.base.ApiSaasPatternRulerBean;

import java.io.Serializable;
import java.util.List;

public class QFHomeResponse implements Serializable {
    /**
     * When reading, Gson fills bannerList from either bannerList or indexTopBannerAdList; when
     * writing, as toGsonString does, it always uses bannerList. If both keys are present, the one
     * processed last wins.
     */
    @SerializedName(alternate = "indexTopBannerAdList", value = "bannerList")
    private List<BannerBean> bannerList;
    /**
     * menu is a single Menu while tools is a List of Menu; both use the same type.
     */
    private Menu menu;
    private List<Menu> tools;
    private List<HouseIndexBean> indexConfig;
    private List<PropertyConsultantBean> propertyConsultantList;
    private List<GardenDetailBean> hotOfficeGarden;
    /**
     * hotHouseList uses the baselibrary NewHouseDetailBean, written fully qualified because the
     * imported NewHouseDetailBean used by newOpenHouseList and pageOneList is a different class.
     */
    private List<com.valtavan.baselibrary.model.base.house.NewHouseDetailBean> hotHouseList;
    private List<NewHouseDetailBean> newOpenHouseList;
    private List<RentHomeSubscribeBean> subscribeFiltersResult;
    private List<NewHouseDetailBean> pageOneList;
    private List<HotGroupBuyListBean> hotGroupBuyList;
    private List<CountryInfo> onlineCountryList;

    public List<HotGroupBuyListBean> getHotGroupBuyList() {
        return hotGroupBuyList;
    }

    /**
     * xiaoQList is declared further down; Java lets a method refer to a field declared after it.
     */
    public List<PatternBean> getXiaoQList() {
        return xiaoQList;
    }

    public void setXiaoQList(List<PatternBean> xiaoQList) {
        this.xiaoQList = xiaoQList;
    }
    /**
     * recommendMap is a List of NewhouseHomeLimitBean, not a map.
     */
    private List<NewhouseHomeLimitBean> recommendMap;

    public List<NewhouseHomeLimitBean> getRecommendMap() {
        return recommendMap;
    }

    public void setRecommendMap(List<NewhouseHomeLimitBean> recommendMap) {
        this.recommendMap = recommendMap;
    }

    private List<PatternBean> xiaoQList;

    public void setSubscribeFiltersResult(List<RentHomeSubscribeBean> subscribeFiltersResult) {
        this.subscribeFiltersResult = subscribeFiltersResult;
    }

    private List<OfficeHomeQuickBean> newQuickFind;
    private List<GuideBean> guideList;
    /**
     * metro and map are plain Strings with getters only; nothing here checks their format.
     */
    private String metro;
    private String map;
    private List<HotBusiness> hotBusiness;
    private List<HomeDescriptionBean> quickFind;
    /**
     * rent, apartment, officeRent, entrust and transaction each hold one HomeDescriptionBean
     * rather than a list; only officeRent has a setter.
     */
    private HomeDescriptionBean rent;
    private HomeDescriptionBean apartment;
    private HomeDescriptionBean officeRent;
    private HomeDescriptionBean entrust;
    private HomeDescriptionBean transaction;
    private ApiSaasPatternRulerBean apiSaasPatternRuler;

    public List<SecondhandDetailBean> getRecommend() {
        return recommend;
    }

    private List<SecondhandDetailBean> recommend;

    //二手房首页：资讯、学区、近期行情、Q房探
    private List<NewsBean> info;
    private List<HomeDescriptionBean> school;
    private List<HomeDescriptionBean> recentMarket;
    /**
     * qfangtan is a single ValtavanTan here but a List in MainHomeFragmentBean.
     */
    private ValtavanTan qfangtan;

    public List<NewsBean> getInfo() {
        return info;
    }

    public List<HomeDescriptionBean> getSchool() {
        return school;
    }

    public List<HomeDescriptionBean> getRecentMarket() {
        return recentMarket;
    }

    public ValtavanTan getQfangtan() {
        return qfangtan;
    }


    //家园快报banner
    private PatternBean review;
    //头条趣事
    private List<PatternBean> topNews;
    //加载所有关注过的新房
    private boolean showCheckAllBut;
    /**
     * Gson uses the field name, so this value is keyed as isHidenEntrustAndTransaction, with the
     * is prefix kept; the getter shares that same name.
     */
    private boolean isHidenEntrustAndTransaction;

    public ApiSaasPatternRulerBean getApiSaasPatternRuler() {
        return apiSaasPatternRuler;
    }

    public List<RentHomeSubscribeBean> getSubscribeFiltersResult() {
        return subscribeFiltersResult;
    }

    public Menu getMenu() {
        return menu;
    }

    public List<NewHouseDetailBean> getNewOpenHouseList() {
        return newOpenHouseList;
    }

    public List<CountryInfo> getOnlineCountryList() {
        return onlineCountryList;
    }


    public boolean isShowCheckAllBut() {
        return showCheckAllBut;
    }

    public List<NewHouseDetailBean> getPageOneList() {
        return pageOneList;
    }

    /**
     * notData is a primitive boolean, so it reads false when the JSON leaves it out.
     */
    private boolean notData;


    private String privacyProtocolUrl;

    /**
     * 附近城市 page address shown by the near-city section.
     */
    private String periphery;

    /**
     * 资讯首页：推荐资讯 (banner) and the info types of the entrance.
     */
    private List<NewsListBean> recommendInfo;
    private List<InfoTypesBean> infoTypes;

    public List<NewsListBean> getRecommendInfo() {
        return recommendInfo;
    }

    public List<InfoTypesBean> getInfoTypes() {
        return infoTypes;
    }

    public String getPeriphery() {
        return periphery;
    }


    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }


    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<HouseIndexBean> getIndexConfig() {
        return indexConfig;
    }

    public List<PropertyConsultantBean> getPropertyConsultantList() {
        return propertyConsultantList;
    }

    public List<OfficeHomeQuickBean> getNewQuickFind() {
        return newQuickFind;
    }


    public List<GuideBean> getGuideList() {
        return guideList;
    }

    public String getMetro() {
        return metro;
    }

    public String getMap() {
        return map;
    }

    public List<HotBusiness> getHotBusiness() {
        return hotBusiness;
    }

    public List<HomeDescriptionBean> getQuickFind() {
        return quickFind;
    }

    public HomeDescriptionBean getRent() {
        return rent;
    }

    public HomeDescriptionBean getApartment() {
        return apartment;
    }

    public HomeDescriptionBean getOfficeRent() {
        return officeRent;
    }

    public HomeDescriptionBean getEntrust() {
        return entrust;
    }

    public HomeDescriptionBean getTransaction() {
        return transaction;
    }


    public PatternBean getReview() {
        return review;
    }

    public List<PatternBean> getTopNews() {
        return topNews;
    }

    public List<Menu> getTools() {
        return tools;
    }

    public List<GardenDetailBean> getHotOfficeGarden() {
        return hotOfficeGarden;
    }

    public List<com.valtavan.baselibrary.model.base.house.NewHouseDetailBean> getHotHouseList() {
        return hotHouseList;
    }

    public boolean isNotData() {
        return notData;
    }

    public boolean isHidenEntrustAndTransaction() {
        return isHidenEntrustAndTransaction;
    }

    /**
     * Only eight fields have setters: officeRent, pageOneList, review, showCheckAllBut and topNews
     * here, plus subscribeFiltersResult, xiaoQList and recommendMap above.
     */
    public void setOfficeRent(HomeDescriptionBean officeRent) {
        this.officeRent = officeRent;
    }

    public void setPageOneList(List<NewHouseDetailBean> pageOneList) {
        this.pageOneList = pageOneList;
    }

    public void setReview(PatternBean review) {
        this.review = review;
    }

    public void setShowCheckAllBut(boolean showCheckAllBut) {
        this.showCheckAllBut = showCheckAllBut;
    }

    public void setTopNews(List<PatternBean> topNews) {
        this.topNews = topNews;
    }

    /**
     * Serializes with a new default Gson, so null fields are left out and bannerList is written
     * under its primary name. A freshly built instance therefore gives only three false booleans:
     * showCheckAllBut, isHidenEntrustAndTransaction and notData.
     */
    public String toGsonString(){
        Gson gson=new Gson();
        return gson.toJson(this);
    }
}
