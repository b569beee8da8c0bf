/*
 * Runs price queries as GET requests through NetHelper and parses each JSON body with Gson into a
 * ReturnResult of the matching response type. Every public query follows one pattern. It builds a
 * parameter map that always carries the activity's dataSource, takes the URL from the app's
 * urlRes, then deserializes with a TypeToken so the generic payload type is kept. Several queries
 * share a URL or a parameter builder and differ only in the type they parse into. The class holds
 * no fields, and each call creates its own NetHelper and Gson, so calls do not depend on each
 * other.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.action;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.LatestDealsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryCityPriceResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.UnderAreaBusinessResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.UnderAreaOrCircleResponse;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QueryPriceAction {

    /**
     * Fetches city-level prices with only the dataSource parameter; urlRes picks the URL per
     * dataSource.
     */
    public ReturnResult<QueryCityPriceResponse> queryCityPrice(MyBaseActivity mySelf) {
        ReturnResult<QueryCityPriceResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryCityPirce(mySelf.dataSource), mySelf, buildParams(mySelf));
            // The anonymous TypeToken subclass captures the full generic type, so Gson fills the
            // payload as QueryCityPriceResponse rather than as generic maps.
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<QueryCityPriceResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

    /**
     * Base parameter set shared by the two city-price queries: just dataSource.
     */
    private Map<String, String> buildParams(MyBaseActivity mySelf) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("dataSource", mySelf.dataSource);
        return parameters;
    }

    /**
     * 动态关键词匹配
     *
     * @param mySelf
     * @param keyword
     * @return
     */
    public Object queryPriceTips(MyBaseActivity mySelf, String keyword) {
        // The result is a ReturnResult<ArrayList<QueryPriceTip>>, but the method returns Object,
        // so callers must cast to that type.
        ReturnResult<ArrayList<QueryPriceTip>> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryPriceTip(mySelf.dataSource), mySelf, setQueryPriceTipsParameters(mySelf, keyword));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<ArrayList<QueryPriceTip>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

    /**
     * 动态关键词参数
     *
     * @param mySelf
     * @param keyword
     * @return
     */
    private Map<String, String> setQueryPriceTipsParameters(MyBaseActivity mySelf, String keyword) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("dataSource", mySelf.dataSource);
        // HashMap accepts a null keyword, so nothing is checked here.
        parameters.put("keyword", keyword);
        return parameters;
    }

    /**
     * 查询小区具体价格
     *
     * @param mySelf
     * @param type
     * @param id
     * @return
     */
    public ReturnResult<QueryGardenPriceDetailsResponse> queryPriceDetails(MyBaseActivity mySelf, String type, String id) {
        // Fetches garden-level price details. queryAreaOrCircleDetails sends the same URL and
        // parameters and only parses into a different type, so callers must pick the method that
        // matches the type they send.
        ReturnResult<QueryGardenPriceDetailsResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryPriceDetails(mySelf.dataSource), mySelf, setQueryPriceDetailsParameters(mySelf, type, id));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<QueryGardenPriceDetailsResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

    /**
     * 查询商圈，行政区域具体价格
     *
     * @param mySelf
     * @param type
     * @param id
     * @return
     */
    public ReturnResult<AreaOrCirclePriceDetailsResponse> queryAreaOrCircleDetails(MyBaseActivity mySelf, String type, String id) {
        ReturnResult<AreaOrCirclePriceDetailsResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            // Same URL and parameter builder as queryPriceDetails; only the TypeToken differs.
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryPriceDetails(mySelf.dataSource), mySelf, setQueryPriceDetailsParameters(mySelf, type, id));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<AreaOrCirclePriceDetailsResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }


    /**
     * 查询小区具体价格参数
     *
     * @param mySelf
     * @param type
     * @param id
     * @return
     */
    private Map<String, String> setQueryPriceDetailsParameters(MyBaseActivity mySelf, String type, String id) {
        // type and id are sent unchanged for both the garden and the area or circle queries.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("dataSource", mySelf.dataSource);
        parameters.put("type", type);
        parameters.put("id", id);
        return parameters;
    }

    /**
     * 查询附近小区价格
     *
     * @param mySelf
     * @return
     */
    public Object queryNearGardenprice(MyBaseActivity mySelf, String latitude, String longitutde, int pageSize, int currentPage) {
        // Also returns Object; the payload is a plain list of NearGarden rather than a response
        // class.
        ReturnResult<ArrayList<NearGarden>> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            // Unlike the city and detail queries, this URL is not chosen by dataSource, though
            // dataSource still goes in the parameters.
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryNearGardens(), mySelf, setNearGardenParameters(mySelf, latitude, longitutde, pageSize, currentPage));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<ArrayList<NearGarden>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

    private Map<String, String> setNearGardenParameters(MyBaseActivity mySelf, String latitude, String longitude, int pageSize, int currentPage) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("dataSource", mySelf.dataSource);
        parameters.put("latitude", latitude);
        parameters.put("longitude", longitude);
        // The distance is fixed at "5" for every call; callers only choose the location and
        // paging.
        parameters.put("nearDistance", "5");
        // Paging values are sent as strings; e.g. pageSize 10 and currentPage 2 become "10" and
        // "2".
        parameters.put("pageSize", String.valueOf(pageSize));
        parameters.put("currentPage", String.valueOf(currentPage));
        return parameters;
    }


    /**
     * 查询最新成交
     *
     * @param mySelf
     * @return
     */
    public ReturnResult<LatestDealsResponse> queryLatestDeals(MyBaseActivity mySelf, String type, String id, int pageSize, int currentPage) {
        // Paged latest deals for a city, area or circle; the rule for whether id is sent is in
        // setDealsParams.
        ReturnResult<LatestDealsResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryLatestDeals(), mySelf, setDealsParams(mySelf, type, id, pageSize, currentPage));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<LatestDealsResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

    private Map<String, String> setDealsParams(MyBaseActivity mySelf, String type, String id, int pageSize, int currentPage) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("dataSource", mySelf.dataSource);
        parameters.put("type", type);
        // type must be non-null, since equals is called on it. For exactly "CITY" the id is left
        // out, so id may be null there; any other type, even lower-case "city", sends id.
        if (!type.equals("CITY"))
            parameters.put("id", id);
        parameters.put("pageSize", String.valueOf(pageSize));
        parameters.put("currentPage", String.valueOf(currentPage));
        return parameters;
    }


    /**
     * 查询商圈，行政区域下小区统计信息
     *
     * @param mySelf
     * @return
     */
    public ReturnResult<UnderAreaOrCircleResponse> queryUnderDeals(MyBaseActivity mySelf, String regionId, int pageSize, int currentPage) {
        // Paged gardens under a region. queryBusinessPrice reuses the same parameter builder
        // against a different URL.
        ReturnResult<UnderAreaOrCircleResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryUnderDeals(), mySelf, setUnderDealsParams(mySelf, regionId, pageSize, currentPage));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<UnderAreaOrCircleResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

    /**
     * Shared by queryUnderDeals and queryBusinessPrice; both send regionId plus paging values.
     */
    private Map<String, String> setUnderDealsParams(MyBaseActivity mySelf, String regionId, int pageSize, int currentPage) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("dataSource", mySelf.dataSource);
        parameters.put("regionId", regionId);
        parameters.put("pageSize", String.valueOf(pageSize));
        parameters.put("currentPage", String.valueOf(currentPage));
        return parameters;
    }


    /**
     * 查询商圈，行政区域下属商圈信息
     *
     * @param mySelf
     * @return
     */
    public ReturnResult<UnderAreaBusinessResponse> queryBusinessPrice(MyBaseActivity mySelf, String regionId, int pageSize, int currentPage) {
        ReturnResult<UnderAreaBusinessResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            // Same parameters as queryUnderDeals; only the URL and the parsed type differ.
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryBusinessDeals(), mySelf, setUnderDealsParams(mySelf, regionId, pageSize, currentPage));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<UnderAreaBusinessResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }


    /**
     * 测算价格
     */
    public void evaluateMyHouse() {

    }

    /**
     * 查询首页城市二手房，新房价格
     *
     * @param mySelf
     * @return
     */
    public ReturnResult<QueryCityPriceResponse> queryHomePageCityPrice(MyBaseActivity mySelf) {
        // Same parameters and response type as queryCityPrice, but a separate home-page URL, also
        // chosen per dataSource.
        ReturnResult<QueryCityPriceResponse> returnResult = null;
        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mySelf.dataSource, mySelf.getXPTAPP().urlRes.queryHomePageCityPrice(mySelf.dataSource), mySelf, buildParams(mySelf));
            returnResult = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<QueryCityPriceResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setMessage(mySelf.getResources().getString(R.string.groupbuy_network_error));
        }
        return returnResult;
    }

}
