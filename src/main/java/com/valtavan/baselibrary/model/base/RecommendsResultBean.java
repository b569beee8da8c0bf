/*
 * Carries one page of a search or recommendation result. The generic list and recommends
 * collections hold the main items of type T. The other fields carry side data returned with the
 * page, such as ads, topics, a matched garden or school, similar keywords and recommended cities.
 * Paging is described by currentPage, pageSize, pageCount and recordCount. Most fields have only
 * getters here; setters exist just for newhouseListAds, pageCount, pageSize and topics.
 */
package com.valtavan.baselibrary.model.base;

import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAdvBean;
import com.valtavan.baselibrary.model.secondHandHouse.SecondHouseTopic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type of both list and recommends; the other collections have fixed element types
 * whatever T is.
 */
public class RecommendsResultBean<T> implements Serializable {
    private int currentPage;
    private ArrayList<T> list;
    private ArrayList<NewHouseDetailBean> newHouseAdList;//新房广告列表
    private List<NewHouseAdvBean> newhouseListAds;//新房列表广告
    private int pageCount;
    private int pageSize;
    private List<QFCity> recommendCityList;
    private String recommendMenu;
    /**
     * A second collection of T, kept apart from list and returned unchanged by getRecommends.
     */
    private List<T> recommends;
    private int recordCount;
    private ResultTypeEnum resultType;
    private SearchGarden searchGarden;
    private SchoolDetailBean searchSchool;
    private List<SimilarKeyword> similarKeywords;
    private List<SecondHouseTopic> topics;//二手房列表专题

    /**
     * Starts a fresh result as page 1 with zero records, so paging state read before any data is
     * set shows currentPage 1 rather than 0; pageCount and pageSize stay 0.
     */
    public RecommendsResultBean() {
        this.currentPage = 1;
        this.recordCount = 0;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public ArrayList<T> getList() {
        return this.list;
    }

    public ArrayList<NewHouseDetailBean> getNewHouseAdList() {
        return this.newHouseAdList;
    }

    public List<NewHouseAdvBean> getNewhouseListAds() {
        return this.newhouseListAds;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public List<QFCity> getRecommendCityList() {
        return this.recommendCityList;
    }

    public String getRecommendMenu() {
        return this.recommendMenu;
    }

    public List<T> getRecommends() {
        return this.recommends;
    }

    public int getRecordCount() {
        return this.recordCount;
    }

    public ResultTypeEnum getResultType() {
        return this.resultType;
    }

    public SearchGarden getSearchGarden() {
        return this.searchGarden;
    }

    public SchoolDetailBean getSearchSchool() {
        return this.searchSchool;
    }

    public List<SimilarKeyword> getSimilarKeywords() {
        return this.similarKeywords;
    }

    public List<SecondHouseTopic> getTopics() {
        return this.topics;
    }

    public void setNewhouseListAds(List<NewHouseAdvBean> newhouseListAds) {
        this.newhouseListAds = newhouseListAds;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopics(List<SecondHouseTopic> topics) {
        this.topics = topics;
    }
}
