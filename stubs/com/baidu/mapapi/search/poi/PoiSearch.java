// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.PoiSearch: place search, answered from the
// stand-in's data file (PlaceData): in a city by keyword, nearby by distance (nearest first), in a
// box. Results are delivered to the listener on the main thread after the call returns.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) return false;
        deliver(new PoiResult(PlaceData.get().inCity(option.city, option.keyword), option.pageNum, option.pageCapacity));
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null || option.keyword == null) return false;
        deliver(new PoiResult(PlaceData.get().nearby(option.location, option.radius, option.keyword),
                option.pageNum, option.pageCapacity));
        return true;
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        if (destroyed || option == null || option.bound == null || option.keyword == null) return false;
        deliver(new PoiResult(PlaceData.get().inBound(option.bound, option.keyword), option.pageNum, option.pageCapacity));
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.uid == null) return false;
        PlaceData.Place p = PlaceData.get().byUid(option.uid);
        final PoiInfo info = p == null ? null : p.toPoiInfo();
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || destroyed) return;
                listener.onGetPoiDetailResult(new PoiDetailResult(info));
                List<PoiInfo> list = new ArrayList<>();
                if (info != null) list.add(info);
                listener.onGetPoiDetailResult(new PoiDetailSearchResult(list));
            }
        });
        return true;
    }

    private void deliver(final PoiResult result) {
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
