/*
 * Holds one response's data: recommended second-hand, new and rental listings, banners and a
 * pop-up ad, topics and wiki recommendations, search types, group-buy entries, nearby gardens and
 * a privacy protocol address. Most fields are read-only through getters; only NEWWikiRecommends,
 * topicRecommend and topics have setters, so the others can be filled only through
 * reflection-based tools such as Gson or through Java deserialization. toGsonString turns the
 * whole object back into JSON.
 */
package com.valtavan.androidclient.pojo.home;

import com.valtavan.baselibrary.model.home.ValtavanTan;

import com.valtavan.baselibrary.model.home.WapModuleBean;

import com.valtavan.baselibrary.model.home.ThemeTopicBean;

import com.valtavan.baselibrary.model.home.CityMenuMapBean;

import com.valtavan.baselibrary.model.home.HouseIndexBean;

import com.valtavan.baselibrary.model.home.BannerBean;

import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import com.valtavan.baselibrary.model.home.HomeDescriptionBean;

import com.google.gson.Gson;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.model.wiki.HomeBaike;
import com.valtavan.baselibrary.model.base.ApiSaasPatternRulerBean;

import java.io.Serializable;
import java.util.List;

public class MainHomeFragmentBean implements Serializable {

    private ApiSaasPatternRulerBean apiSaasPatternRuler;
    private List<SecondhandDetailBean> recommend;
    private ThemeTopicBean topics;
    private List<BannerBean> bannerList;
    /**
     * indexConfig here is a List of HouseIndexBean, not the IndexConfig class that
     * OldQFHomeResponse uses.
     */
    private List<HouseIndexBean> indexConfig;
    private List<WapModuleBean> wapModule;
    private List<HomeMapNearGardensBean> nearGardens;
    //新好房
    private List<NewHouseDetailBean> recommendNewHouse;
    //热门租房
    private List<SecondhandDetailBean> recommendRent;
    private BannerBean popAd;
    private List<ValtavanTan> qfangtan;
    /**
     * notData is a primitive boolean, so it reads false whenever nothing has set it.
     */
    private boolean notData;
    private List<BaseHouseTypeBean> searchTypes;
    private List<HotGroupBuyListBean> hotGroupBuyList;
    private String qfangtanTitle;


    private List<HomeDescriptionBean> recentMarket;
    /**
     * toGsonString writes this field under the key NEWWikiRecommends, because Gson uses field
     * names unless told otherwise.
     */
    private HomeBaike NEWWikiRecommends;
    private GoodHouseRecommend topicRecommend;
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

    /**
     * cityMenuMap sits between getters but is an ordinary instance field; it has a getter and no
     * setter.
     */
    private CityMenuMapBean cityMenuMap;

    public List<HotGroupBuyListBean> getHotGroupBuyList() {
        return hotGroupBuyList;
    }

    public List<HouseIndexBean> getIndexConfig() {
        return indexConfig;
    }

    public HomeBaike getNEWWikiRecommends() {
        return NEWWikiRecommends;
    }

    /** 获取地图页面附近楼盘的信息  **/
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
    /**
     * Serializes the object with a new default Gson, which leaves out null fields and writes
     * nested beans through their own fields. For example, a freshly built instance has only the
     * primitive notData set, so it yields {"notData":false}.
     */
    public String toGsonString(){
        Gson gson=new Gson();
        return gson.toJson(this);
    }

}
