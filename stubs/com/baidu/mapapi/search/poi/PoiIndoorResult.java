// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.PoiIndoorResult: indoor places; the data
// file has none, so it is always "not found".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
