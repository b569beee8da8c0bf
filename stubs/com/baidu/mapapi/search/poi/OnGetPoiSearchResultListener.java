// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    /** Older detail callback; both detail callbacks are told. */
    default void onGetPoiDetailResult(PoiDetailResult result) {
    }

    default void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    default void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
