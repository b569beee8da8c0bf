// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.PoiDetailResult: details of one place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private final PoiInfo info;

    PoiDetailResult(PoiInfo info) {
        this.info = info;
        error = info == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public String getName() {
        return info == null ? null : info.name;
    }

    public String getAddress() {
        return info == null ? null : info.address;
    }

    public LatLng getLocation() {
        return info == null ? null : info.location;
    }

    public String getUid() {
        return info == null ? null : info.uid;
    }
}
