/*
 * Generic Serializable envelope for one page of search results of type T. Alongside the results it
 * carries paging counters, a matched school or garden, recommended items, topics, new-house ads,
 * recommended cities, similar keywords, a next-menu label and a result type tag. Most fields have
 * getters only; setters exist just for page count, page size, topics and the new-house list ads.
 */
package com.valtavan.androidclient.pojo.base;

import com.valtavan.baselibrary.model.base.SimilarKeyword;

import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAdvBean;
import com.valtavan.baselibrary.model.secondHandHouse.SecondHouseTopic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendsResultBean<T> implements Serializable {
	private ArrayList<T> list;// 搜索
	/**
	 * currentPage starts at 1 and recordCount at 0, so an empty instance reports page 1 with no
	 * records, while pageCount and pageSize default to 0.
	 */
	private int currentPage = 1;
	private int recordCount = 0;
	private int pageCount;
	private int pageSize;
	private SchoolDetailBean searchSchool;// 按学校搜索结果
	private SearchGarden searchGarden;// 按小区搜索结果
	/**
	 * recommends shares the type T with list, so recommended items can be handled the same way as
	 * regular results.
	 */
	private List<T> recommends;
	private List<SecondHouseTopic> topics;// 推荐的专题列表
	private ArrayList<NewHouseDetailBean> newHouseAdList;// 推荐的新房广告列表
	private List<NewHouseAdvBean> newhouseListAds;//新房，专属
	private List<QFCity> recommendCityList;
	private List<SimilarKeyword> similarKeywords;// 关键词匹配结果列表
	private String recommendMenu;// 推荐下一个的菜单文字
	private ResultTypeEnum resultType;// 搜索结果的类型标识
	
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Returns the internal list itself rather than a copy, so changes the caller makes alter this
	 * result.
	 */
	public ArrayList<T> getList() {
		return list;
	}

	public ArrayList<NewHouseDetailBean> getNewHouseAdList() {
		return newHouseAdList;
	}

	public List<NewHouseAdvBean> getNewhouseListAds() {
		return newhouseListAds;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public List<QFCity> getRecommendCityList() {
		return recommendCityList;
	}

	public String getRecommendMenu() {
		return recommendMenu;
	}

	public List<T> getRecommends() {
		return recommends;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public ResultTypeEnum getResultType() {
		return resultType;
	}

	public SearchGarden getSearchGarden() {
		return searchGarden;
	}

	public SchoolDetailBean getSearchSchool() {
		return searchSchool;
	}

	public List<SimilarKeyword> getSimilarKeywords() {
		return similarKeywords;
	}

	public List<SecondHouseTopic> getTopics() {
		return topics;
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
