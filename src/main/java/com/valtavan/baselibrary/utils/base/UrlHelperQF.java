/*
 * Builds request URLs as base URL plus path plus an encoded query. create seeds queryBuilder with
 * the path, and addParam collects values in a per-instance HashMap. Each public build method picks
 * a base URL from Config and ends in buildUrl, which appends the params as the query. The filtered
 * builds first let UrlParamsUtils rework the params, then drop keys that conflict.
 */
package com.valtavan.baselibrary.utils.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.androidclient.utils.config.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * url工具类
 */
public class UrlHelperQF {
    StringBuilder queryBuilder = new StringBuilder();
    Map<String, String> params = new HashMap<>();

    /**
     * Instances should come from here, since the bare constructor leaves queryBuilder without the
     * path.
     */
    public static UrlHelperQF create(String path) {
        UrlHelperQF me = new UrlHelperQF();
        me.queryBuilder.append(path);
        return me;
    }

    @NonNull
    private String buildUrl(String baseUrl) {
        // HashMap iteration order is not fixed, so parameter order in the query can vary; keys go
        // in as-is and only values are UTF-8 URL-encoded.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, String> entry = iterator.next();
                // The first param opens the query with "?" and the rest join with "&". For
                // example, path "/list" with {a=1, b=x y} gives "/list?a=1&b=x+y", in either
                // order.
                if (i == 0) {
                    queryBuilder.append("?");
                } else {
                    queryBuilder.append("&");
                }
                queryBuilder.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "utf-8"));
                i++;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return baseUrl + queryBuilder.toString();
    }


    /**
     * 拼接参数
     *
     * @param key
     * @param value
     * @return
     */
    public UrlHelperQF addParam(String key, String value) {
        // Empty values and the literal string "null" are skipped, so they never reach the URL and
        // do not overwrite an earlier value for that key; a repeated key with a real value
        // replaces the old one.
        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
            params.put(key, value);
        }
        return this;
    }

    public String buildCommonUrl() {
        return buildUrlWithDataSource(Config.API_BASE_URL);
    }

    public String buildFilteredUrl(String url) {
        return applyFilters(Config.API_BASE_URL, url);
    }

    /**
     * 组合dataSource参数
     *
     * @return
     */
    public String buildUrlWithDataSource(String baseUrl) {
        String dataSource = CacheManager.getDataSource();
        params.put("dataSource", dataSource);
        return buildUrl(baseUrl);
    }

    public String buildUrlWithParam(String url, String key) {
        return applyFiltersWithParam(Config.API_BASE_URL, url, key);
    }

    public String buildDefaultFilteredUrl() {
        return applyFilters(Config.API_BASE_URL, null);
    }

    @NonNull
    private String applyFilters(String baseUrl, String filterStr) {

        //取默认的参数
        params = UrlParamsUtils.buildUrlParams(params, filterStr);
        // Whatever buildUrlParams returns replaces params. Then l is dropped when s is present,
        // lat/lon go when isSelectGarden is "1" or keyWord exists, and p goes when fromPrice or
        // toPrice exists. Example: {s, l, p, fromPrice, lat, keyWord} ends as {s, fromPrice,
        // keyWord}.
        if (params.containsKey("l") && params.containsKey("s"))
            params.remove("l");

        if (params.containsKey("isSelectGarden") && "1".equals(params.get("isSelectGarden"))) {
            //选择了楼盘时去掉经纬度
            params.remove("lat");
            params.remove("lon");
        }

        if (params.containsKey("fromPrice") || params.containsKey("toPrice")) {
            //价格的key是"p"，当价格有数值的情况，直接去掉，带上fromPrice和toPrice
            params.remove("p");
        }

        //有关键字搜索时去掉经纬度
        if(params.containsKey("keyWord") ){
            params.remove("lat");
            params.remove("lon");
        }

        return buildUrl(baseUrl);
    }

    public String buildDefaultUrl() {
        return applyFilters(Config.OVERSEAS_API_URL, "");
    }

    @NonNull
    private String applyFiltersWithParam(String baseUrl, String filterStr, String key) {


        //取默认的参数
        params = UrlParamsUtils.buildUrlParams(params, filterStr, key);
        // Same pruning rules as applyFilters, applied after the three-argument buildUrlParams that
        // also takes key.
        if (params.containsKey("l") && params.containsKey("s"))
            params.remove("l");

        if (params.containsKey("isSelectGarden") && "1".equals(params.get("isSelectGarden"))) {
            //选择了楼盘时去掉经纬度
            params.remove("lat");
            params.remove("lon");
        }

        if (params.containsKey("fromPrice") || params.containsKey("toPrice")) {
            //价格的key是"p"，当价格有数值的情况，直接去掉，带上fromPrice和toPrice
            params.remove("p");
        }

        //有关键字搜索时去掉经纬度
        if(params.containsKey("keyWord")){
            params.remove("lat");
            params.remove("lon");
        }

        return buildUrl(baseUrl);
    }


}
