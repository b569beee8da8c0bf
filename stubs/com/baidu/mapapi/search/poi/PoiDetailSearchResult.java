// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.PoiDetailSearchResult: details of places
// asked for by uid (newer form of PoiDetailResult).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    private final List<PoiInfo> infos;

    PoiDetailSearchResult(List<PoiInfo> infos) {
        this.infos = new ArrayList<>(infos);
        error = infos.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getPoiDetailInfoList() {
        return infos;
    }
}
