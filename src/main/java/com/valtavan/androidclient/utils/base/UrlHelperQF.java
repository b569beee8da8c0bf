/*
 * Assembles request URLs from a base URL, a path and query parameters. create stores the path and
 * addParam collects parameters. build and buildWithDataSource add the cached dataSource. The
 * filter variants merge a filter string through UrlParamsUtils and then drop parameters that
 * conflict. buildUrl appends the query to the stored path itself, so build each instance once; a
 * second build adds another query.
 */
package com.valtavan.androidclient.utils.base;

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
import java.util.Set;

public class UrlHelperQF {
    StringBuilder url;
    /**
     * A HashMap, so the query lists parameters in hash order rather than in the order they were
     * added; a repeated key keeps its last value.
     */
    Map<String, String> params;

    public UrlHelperQF() {
        params = new HashMap<>();
        url = new StringBuilder();
    }

    public static UrlHelperQF create(String url) {
        UrlHelperQF helperQF = new UrlHelperQF();
        helperQF.url.append(url);
        return helperQF;
    }


    @NonNull
    private String buildUrl(String filter) {
        int index = 0;
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
            try {
                Map.Entry<String, String> next = iterator.next();
                // The first entry opens the query with "?" and later ones use "&"; with no
                // parameters the result is just base URL plus path. Only values are URL-encoded,
                // keys are sent as given.
                if (index == 0) {
                    url.append("?");
                } else {
                    url.append("&");
                }
                url.append(next.getKey() + "=" + URLEncoder.encode(next.getValue(), "utf-8"));
                index++;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return filter + url.toString();
    }

    public UrlHelperQF addParam(String key, String value) {
        // Empty values and the literal string "null" are dropped, so callers can pass unset fields
        // without checking them.
        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
            params.put(key, value);
        }
        return this;

    }


    public String build() {
        return buildWithDataSource(Config.API_BASE_URL);
    }

    /**
     * 拼接筛选条件参数
     */
    public String buildWithFilter(String filterUrl) {
        return buildFiltered(Config.API_BASE_URL, filterUrl);
    }

    public String buildWithDataSource(String url) {
        String dataSource = CacheManager.getDataSource();
        params.put("dataSource", dataSource);
        return buildUrl(url);
    }

    /**
     * 包含附带参数
     */
    public String buildWithParams(String params, String filterUrl) {
        return buildFilteredWith(Config.API_BASE_URL, params, filterUrl);
    }

    public String buildDefault() {
        return buildFiltered(Config.API_BASE_URL, null);
    }

    @NonNull
    private String buildFiltered(String url, String filter) {
        // After the merge, "l" is dropped when "s" is also present, "p" when fromPrice or toPrice
        // is present, and "lat"/"lon" when isSelectGarden is "1" or keyWord is present. No
        // dataSource is added on this path.
        params = UrlParamsUtils.buildUrlParams(params, filter);
        if (this.params.containsKey("l") && this.params.containsKey("s")) {
            this.params.remove("l");
        }
        if (this.params.containsKey("isSelectGarden") && "1".equals(this.params.get("isSelectGarden"))) {
            this.params.remove("lat");
            this.params.remove("lon");
        }
        if (this.params.containsKey("fromPrice") || this.params.containsKey("toPrice")) {
            this.params.remove("p");

        }

        if (this.params.containsKey("keyWord")) {
            this.params.remove("lat");
            this.params.remove("lon");
        }

        return buildUrl(url);
    }

    /**
     * 以空筛选条件拼接
     */
    public String buildWithEmptyQuery() {
        return buildFiltered(Config.HWAPI_BASE_URL, "");
    }

    @NonNull
    private String buildFilteredWith(String baseUrl, String params, String filter) {
        // Applies the same pruning as buildFiltered, after merging both the extra params string
        // and the filter.
        this.params = UrlParamsUtils.buildUrlParams(this.params, params, filter);
        if (this.params.containsKey("l") && this.params.containsKey("s")) {
            this.params.remove("l");
        }
        if (this.params.containsKey("isSelectGarden") && "1".equals(this.params.get("isSelectGarden"))) {
            this.params.remove("lat");
            this.params.remove("lon");
        }
        if (this.params.containsKey("fromPrice") || this.params.containsKey("toPrice")) {
            this.params.remove("p");

        }
        if (this.params.containsKey("keyWord")) {
            this.params.remove("lat");
            this.params.remove("lon");
        }
        return buildUrl(baseUrl);
    }

}
