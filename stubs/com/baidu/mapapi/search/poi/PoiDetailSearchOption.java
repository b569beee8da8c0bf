// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.PoiDetailSearchOption: details by uid.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
