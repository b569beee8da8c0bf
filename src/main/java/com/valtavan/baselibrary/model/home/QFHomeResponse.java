/*
 * Holds the home-screen payload as one mutable object whose fields are read from JSON by Gson,
 * which the @SerializedName annotation and toGsonString tie it to. Gson sets private fields by
 * reflection, so most fields need no setter. Each section is a list of other beans, a single
 * description bean or a plain string. Any key missing from the response leaves its field null, or
 * false for the boolean flags. A few setters let callers swap sections after parsing, and
 * toGsonString writes the current state, those swaps included, back to JSON.
 */
package com.valtavan.baselibrary.model.home;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.abroad.CountryInfo;
import com.valtavan.baselibrary.model.base.ApiSaasPatternRulerBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.home.qfhome.RentHomeSubscribeBean;
import com.valtavan.androidclient.pojo.newhouse.NewhouseHomeLimitBean;
import com.valtavan.androidclient.pojo.home.PropertyConsultantBean;
import com.valtavan.androidclient.pojo.home.OfficeHomeQuickBean;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class's members, so
 * adding, removing or renaming a member makes instances written before the change unreadable.
 * Every object held in these fields must itself be serializable, or writing fails with
 * NotSerializableException.
 */
public class QFHomeResponse implements Serializable {


    private List<HouseIndexBean> indexConfig;
    /**
     * Gson reads this field from either the "bannerList" or the "indexTopBannerAdList" key, and if
     * one response carried both, whichever is parsed last wins. On output the key is always
     * "bannerList".
     */
    @SerializedName(alternate = {"indexTopBannerAdList"}, value = "bannerList")
    private List<BannerBean> bannerList;
    private List<GuideBean> guideList;
    private List<HotBusiness> hotBusiness;
    private List<PropertyConsultantBean> propertyConsultantList;
    private List<HomeDescriptionBean> quickFind;

    private String metro;
    private Menu menu;
    private List<Menu> tools;
    private List<NewHouseDetailBean> hotHouseList;
    private List<GardenDetailBean> hotOfficeGarden;
    private List<SecondhandDetailBean> recommend;
    private List<HotGroupBuyListBean> hotGroupBuyList;
    private HomeDescriptionBean officeRent;
    private HomeDescriptionBean transaction;
    private HomeDescriptionBean apartment;
    private HomeDescriptionBean rent;
    private HomeDescriptionBean entrust;


    private List<PatternBean> topNews;//小屋推荐
    private List<NewHouseDetailBean> pageOneList;//新房推荐
    private List<PatternBean> xiaoQList;//小区推荐
    private PatternBean review;//楼评
    private List<RentHomeSubscribeBean> subscribeFiltersResult;
    private List<OfficeHomeQuickBean> newQuickFind;
    private List<NewHouseDetailBean> newOpenHouseList;//新开楼盘
    private boolean showCheckAllBut;//新开楼盘 是否显示查看更多
    private String map;

    private List<CountryInfo> onlineCountryList;

    /**
     * Like every getter here, returns the stored list itself, not a copy, so edits made through it
     * change what toGsonString later writes.
     */
    public List<NewHouseDetailBean> getNewOpenHouseList() {
        return newOpenHouseList;
    }

    public boolean isNotData() {
        return notData;
    }

    /**
     * Though not meant as a response field, it is neither transient nor excluded, so Gson would
     * read a "notData" key into it and toGsonString writes it out. Without that key it stays
     * false.
     */
    private boolean notData;//用于判断数据是否为空 不用于接口字段
    /**
     * With default Gson naming, as toGsonString uses, the JSON key is the field name
     * "isHidenEntrustAndTransaction", not one derived from the getter's name.
     */
    private boolean isHidenEntrustAndTransaction;

    //智能分析
    private List<NewhouseHomeLimitBean> recommendMap;
    private String privacyProtocolUrl;//首页点击协议的url
    private ApiSaasPatternRulerBean apiSaasPatternRuler;//房屋出售规则

    public HomeDescriptionBean getApartment() {
        return apartment;
    }

    public ApiSaasPatternRulerBean getApiSaasPatternRuler() {
        return apiSaasPatternRuler;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public HomeDescriptionBean getEntrust() {
        return entrust;
    }

    public List<GuideBean> getGuideList() {
        return guideList;
    }

    public List<HotBusiness> getHotBusiness() {
        return hotBusiness;
    }

    public List<HotGroupBuyListBean> getHotGroupBuyList() {
        return hotGroupBuyList;
    }

    public List<NewHouseDetailBean> getHotHouseList() {
        return hotHouseList;
    }

    public List<GardenDetailBean> getHotOfficeGarden() {
        return hotOfficeGarden;
    }

    public List<HouseIndexBean> getIndexConfig() {
        return indexConfig;
    }

    public String getMap() {
        return map;
    }

    public Menu getMenu() {
        return menu;
    }

    public String getMetro() {
        return metro;
    }


    public List<OfficeHomeQuickBean> getNewQuickFind() {
        return newQuickFind;
    }

    public HomeDescriptionBean getOfficeRent() {
        return officeRent;
    }

    public List<CountryInfo> getOnlineCountryList() {
        return onlineCountryList;
    }

    public List<NewHouseDetailBean> getPageOneList() {
        return pageOneList;
    }

    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }

    public List<PropertyConsultantBean> getPropertyConsultantList() {
        return propertyConsultantList;
    }

    public List<HomeDescriptionBean> getQuickFind() {
        return quickFind;
    }


    public List<SecondhandDetailBean> getRecommend() {
        return recommend;
    }


    public List<NewhouseHomeLimitBean> getRecommendMap() {
        return recommendMap;
    }

    public HomeDescriptionBean getRent() {
        return rent;
    }


    public PatternBean getReview() {
        return review;
    }


    public List<RentHomeSubscribeBean> getSubscribeFiltersResult() {
        return subscribeFiltersResult;
    }

    public List<Menu> getTools() {
        return tools;
    }

    public List<PatternBean> getTopNews() {
        return topNews;
    }

    public HomeDescriptionBean getTransaction() {
        return transaction;
    }

    public List<PatternBean> getXiaoQList() {
        return xiaoQList;
    }


    public boolean isHidenEntrustAndTransaction() {
        return isHidenEntrustAndTransaction;
    }

    public boolean isShowCheckAllBut() {
        return showCheckAllBut;
    }

    /**
     * These setters replace a whole parsed section, or null it out. The new value is what the
     * matching getter returns and what toGsonString serializes.
     */
    public void setOfficeRent(HomeDescriptionBean officeRent) {
        this.officeRent = officeRent;
    }

    public void setPageOneList(List<NewHouseDetailBean> pageOneList) {
        this.pageOneList = pageOneList;
    }

    public void setRecommendMap(List<NewhouseHomeLimitBean> recommendMap) {
        this.recommendMap = recommendMap;
    }

    public void setReview(PatternBean review) {
        this.review = review;
    }

    public void setShowCheckAllBut(boolean showCheckAllBut) {
        this.showCheckAllBut = showCheckAllBut;
    }

    public void setSubscribeFiltersResult(List<RentHomeSubscribeBean> subscribeFiltersResult) {
        this.subscribeFiltersResult = subscribeFiltersResult;
    }

    public void setTopNews(List<PatternBean> topNews) {
        this.topNews = topNews;
    }

    public void setXiaoQList(List<PatternBean> xiaoQList) {
        this.xiaoQList = xiaoQList;
    }

    public String toGsonString() {
        return new Gson().toJson(this);
    }
}
