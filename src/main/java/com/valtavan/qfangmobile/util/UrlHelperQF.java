/*
 * Builds a request URL step by step. appendSubUrl starts a helper with a path, append collects
 * query parameters, and a to-URL method merges in the base parameters, removes conflicting keys
 * and writes the query string after a configured base URL. The path and the query string
 * accumulate in the same builder.
 */
package com.valtavan.qfangmobile.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.CacheManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlHelperQF {


    /**
     * Holds the query parameters, one value per key, so appending the same key again replaces the
     * earlier value.
     */
    HashMap<String, String> urlParams = new HashMap<>();

    StringBuilder stringBuilder = new StringBuilder();

    public static UrlHelperQF appendSubUrl(String subUrl) {
        UrlHelperQF urlHelper = new UrlHelperQF();
        urlHelper.stringBuilder.append(subUrl);
        return urlHelper;
    }

    public UrlHelperQF append(String key, String v) {
        // Empty values and the literal string "null" are dropped, so callers can pass unchecked
        // values.
        if (TextUtils.isEmpty(v) || "null".equals(v))
            return this;
        urlParams.put(key, v);
        return this;
    }

    public String toUrl_v3() {
        return getString(Config.DOMESTIC_REQUEST_URL, "");
    }


    public String toUrl_v3(String dataSource) {
        return getString(Config.DOMESTIC_REQUEST_URL, dataSource);
    }

    @NonNull
    private String getString(String domesticRequestUrl, String dataSource) {
        // The dataSource argument only reaches the base parameters; the URL placeholder below is
        // filled from the cache.
        urlParams = RequestParamsHelper.getBaseParams(urlParams,dataSource);
        String dataSource1 = CacheManager.getDataSource();
        if (!TextUtils.isEmpty(dataSource1)) {

        }
        // Replaces the {dataSource} placeholder in the base URL with the cached data source in
        // lower case.
        String finalUrl = domesticRequestUrl.replace("{dataSource}", CacheManager.getDataSource().toLowerCase());

        // When both l and s are present, l is removed and s is kept.
        if (urlParams.containsKey("l") && urlParams.containsKey("s")) {
            urlParams.remove("l");
        }

        // Coordinates are dropped when isSelectGarden is "1" or a keyWord is present, so those
        // searches are not also filtered by location.
        if (urlParams.containsKey("isSelectGarden")&&"1".equals(urlParams.get("isSelectGarden"))) {
            urlParams.remove("lat");
            urlParams.remove("lon");
        }
        if (urlParams.containsKey("fromPrice") || urlParams.containsKey("toPrice")) {
            urlParams.remove("p");
        }

        if (urlParams.containsKey("keyWord")) {
            urlParams.remove("lat");
            urlParams.remove("lon");
        }

        // HashMap order is unspecified, so the parameter order in the URL can vary. The query is
        // appended to the shared builder, so each instance should be turned into a URL only once.
        Iterator<Map.Entry<String, String>> iter = urlParams.entrySet().iterator();
        int i = 0;
        while (iter.hasNext()) {
            try {
                Map.Entry<String, String> entry = iter.next();
                if (i == 0) {
                    stringBuilder.append("?");
                } else {
                    stringBuilder.append("&");
                }

                // Only values are encoded, for example {a=1, b="x y"} gives "?a=1&b=x+y"; keys are
                // appended as they are.
                stringBuilder.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "utf-8"));
                i++;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return finalUrl + stringBuilder.toString();
    }

    public String aborad_v3() {

        return getString(Config.ABROAD_REQUEST_URL, "");
    }


}
