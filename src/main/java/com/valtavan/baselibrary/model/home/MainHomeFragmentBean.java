/*
 * Bundles the lists and single beans of one home page payload, including city menus, search types,
 * banners, modules, recommendations, market entries, a popup banner, topics and a privacy link.
 * Fields are filled from outside and read through getters, and only three have setters.
 * toGsonString turns the whole bean back into JSON, using field names as keys.
 */
package com.valtavan.baselibrary.model.home;

import com.google.gson.Gson;
import com.valtavan.androidclient.pojo.home.HomeMapNearGardensBean;
import com.valtavan.baselibrary.model.base.ApiSaasPatternRulerBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.model.wiki.HomeBaike;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes every non-null field object, so each field type must
 * itself be serializable or writing throws NotSerializableException.
 */
public class MainHomeFragmentBean implements Serializable {

    private HomeBaike NEWWikiRecommends;
    private CityMenuMapBean cityMenuMap;
    private List<BaseHouseTypeBean> searchTypes;
    private List<HouseIndexBean> indexConfig;
    private List<BannerBean> bannerList;
    private List<WapModuleBean> wapModule;
    private List<HotGroupBuyListBean> hotGroupBuyList;
    private List<NewHouseDetailBean> recommendNewHouse;
    private List<SecondhandDetailBean> recommendRent;
    private List<SecondhandDetailBean> recommend;
    private List<HomeMapNearGardensBean> nearGardens;
    private String qfangtanTitle;
    private List<ValtavanTan> qfangtan;
    private List<HomeDescriptionBean> recentMarket;
    private BannerBean popAd;
    /**
     * A primitive, so it is false when the payload leaves it out, and callers cannot tell an
     * absent flag from an explicit false.
     */
    private boolean notData;
    private ApiSaasPatternRulerBean apiSaasPatternRuler;
    private GoodHouseRecommend topicRecommend;
    private ThemeTopicBean topics;
    private String privacyProtocolUrl;

    public ApiSaasPatternRulerBean getApiSaasPatternRuler() {
        return apiSaasPatternRuler;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public CityMenuMapBean getCityMenuMap() {
        return cityMenuMap;
    }

    public List<HotGroupBuyListBean> getHotGroupBuyList() {
        return hotGroupBuyList;
    }

    public List<HouseIndexBean> getIndexConfig() {
        return indexConfig;
    }

    public HomeBaike getNEWWikiRecommends() {
        return NEWWikiRecommends;
    }

    public List<HomeMapNearGardensBean> getNearGardens() {
        return nearGardens;
    }

    public BannerBean getPopAd() {
        return popAd;
    }

    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }

    public List<ValtavanTan> getQfangtan() {
        return qfangtan;
    }

    public String getQfangtanTitle() {
        return qfangtanTitle;
    }

    public List<HomeDescriptionBean> getRecentMarket() {
        return recentMarket;
    }

    public List<SecondhandDetailBean> getRecommend() {
        return recommend;
    }

    public List<NewHouseDetailBean> getRecommendNewHouse() {
        return recommendNewHouse;
    }

    public List<SecondhandDetailBean> getRecommendRent() {
        return recommendRent;
    }

    public List<BaseHouseTypeBean> getSearchTypes() {
        return searchTypes;
    }

    public GoodHouseRecommend getTopicRecommend() {
        return topicRecommend;
    }

    public ThemeTopicBean getTopics() {
        return topics;
    }

    public List<WapModuleBean> getWapModule() {
        return wapModule;
    }

    public boolean isNotData() {
        return notData;
    }

    public void setNEWWikiRecommends(HomeBaike NEWWikiRecommends) {
        this.NEWWikiRecommends = NEWWikiRecommends;
    }

    public void setTopicRecommend(GoodHouseRecommend topicRecommend) {
        this.topicRecommend = topicRecommend;
    }

    public void setTopics(ThemeTopicBean topics) {
        this.topics = topics;
    }

    public String toGsonString() {
        // Each call builds a new Gson with default settings, so output is compact, null fields are
        // omitted, and nested beans are written by reflection on their fields.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
