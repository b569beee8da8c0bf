// Stand-in for Baidu map SDK com.baidu.mapapi.search.poi.PoiResult: one page of places found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> poiList = new ArrayList<>();
    private int currentPageNum;
    private int currentPageCapacity;
    private int totalPageNum;
    private int totalPoiNum;

    /** Page pageNum (from 0) of pageCapacity places out of all found; NOT_FOUND when none. */
    PoiResult(List<PoiInfo> all, int pageNum, int pageCapacity) {
        int cap = pageCapacity > 0 ? pageCapacity : 10;
        totalPoiNum = all.size();
        totalPageNum = (all.size() + cap - 1) / cap;
        currentPageNum = pageNum;
        currentPageCapacity = cap;
        int from = Math.min(all.size(), pageNum * cap);
        poiList = new ArrayList<>(all.subList(from, Math.min(all.size(), from + cap)));
        error = poiList.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return poiList;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getCurrentPageCapacity() {
        return currentPageCapacity;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }
}
