package com.valtavan.androidclient.activities.wiki;

import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.config.Config;

public class WikiDetailUrl {
    /**
     * Joins Config.SERVER_URL, the CacheManager.getDataSource() segment, "baike", wikiId and id with slashes.
     */
    public static String buildBaikeUrl(String wikiId, int id) {
        return Config.SERVER_URL + "/" + CacheManager.getDataSource() + "/baike/" + wikiId + "/" + id;
    }
}
