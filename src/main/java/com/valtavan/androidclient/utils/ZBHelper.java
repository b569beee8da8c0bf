/*
 * Searches the visible map area for nearby places of one category and draws them as markers on
 * mMapView2. Each load call goes through loadZb, which clears old markers, remembers the category
 * and starts a bound search with the category's first keyword. The PoiSearch listener built in the
 * constructor draws each result with the category's icon and then chains a search for the next
 * keyword. Markers stay in poiOverlay until the next load or clearMyPoi.
 */
package com.valtavan.androidclient.utils;

import android.graphics.Point;
import android.os.Bundle;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class ZBHelper {
    private static final String GW = "购物";
    private static final String YH = "银行";
    private static final String YY = "医院";
    private static final String XX = "学校";
    private static final String GJDT = "地铁或公交";

    /**
     * Set by the caller before any load; loadZb reads its measured size and projection.
     */
    public MapView mMapView2;
    /**
     * Markers drawn by the last load, removed from the map by clearMyPoi.
     */
    public List<Marker> poiOverlay = new ArrayList<Marker>();
    List<PoiInfo> gjs = new ArrayList<PoiInfo>();
    List<PoiInfo> dts = new ArrayList<PoiInfo>();
    List<PoiInfo> xxs = new ArrayList<PoiInfo>();
    List<PoiInfo> yys = new ArrayList<PoiInfo>();
    List<PoiInfo> gws = new ArrayList<PoiInfo>();
    BitmapDescriptor gjBD = BitmapDescriptorFactory.fromResource(R.drawable.qf_gj_tip);
    BitmapDescriptor dtBD = BitmapDescriptorFactory
            .fromResource(R.drawable.qf_dt_tip);
    BitmapDescriptor yyBD = BitmapDescriptorFactory.fromResource(R.drawable.qf_yy_tip);
    BitmapDescriptor xxBD = BitmapDescriptorFactory.fromResource(R.drawable.qf_xx_tip);
    BitmapDescriptor gwBD = BitmapDescriptorFactory.fromResource(R.drawable.qf_gw_tip);
    BitmapDescriptor yhBD = BitmapDescriptorFactory.fromResource(R.drawable.qf_yh_tip);
    /**
     * Bounds kept in fields so that the chained keyword searches use the same area as the first
     * one.
     */
    LatLng ptLB;
    LatLng ptRT;
    private PoiSearch mSearch = null;

    /**
     * Decides which icon the listener draws with; null means no active search.
     */
    private String currentSearchTypeStr;
    /**
     * Keyword list and position, shared between loadZb and the listener as it walks through the
     * keywords.
     */
    String[] searchStrs;
    int searchStrIndex;

    public void clearMyPoi() {
        for (Marker marker : poiOverlay) {
            marker.remove();
        }
        poiOverlay.clear();
    }

    /**
     * Repeats the last category over whatever area the map now shows.
     */
    public void reload() {
        loadZb(currentSearchTypeStr);
    }

    /**
     * Clears the markers and the category without starting a search.
     */
    public void clearResult() {
        loadZb(null);
    }

    public void loadGW() {
        loadZb(GW);
    }

    public void loadYH() {
        loadZb(YH);
    }

    public void loadYY() {
        loadZb(YY);
    }

    public void loadXX() {
        loadZb(XX);
    }

    public void loadJT() {
        loadZb(GJDT);

    }
    List<PoiInfo> curPoiResult;
    /**
     * Exceptions are caught and printed, so a failed load leaves the markers cleared and draws
     * nothing new.
     */
    private void loadZb(String typeStr) {
        clearMyPoi();
        currentSearchTypeStr = typeStr;
        try {
            if (currentSearchTypeStr != null) {
                // Bottom-left corner is screen point (0, height) and top-right is (width, 0),
                // turned into map coordinates for the search bounds.
                ptLB = mMapView2.getMap().getProjection()
                        .fromScreenLocation(new Point(0, mMapView2.getMeasuredHeight()));
                ptRT = mMapView2.getMap().getProjection()
                        .fromScreenLocation(new Point(mMapView2.getMeasuredWidth(), 0));
                searchStrIndex=0;
                // Splitting on 或 turns GJDT into two keywords searched one after the other; the
                // other categories hold no 或 and give one keyword.
                searchStrs = currentSearchTypeStr.split("或");
                mSearch.searchInBound(new PoiBoundSearchOption()
                        .bound(new LatLngBounds.Builder().include(ptLB).include(ptRT).build())
                        .keyword(searchStrs[0]));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void searchStr(String searchStr){
        mSearch.searchInBound(new PoiBoundSearchOption()
                .bound(new LatLngBounds.Builder().include(ptLB).include(ptRT)
                        .build()).keyword(searchStr));
    }

    /**
     * Draws only bus stations with gjBD and subway stations with dtBD; other result types are
     * skipped. Every marker shares one bundle whose type is zhoubian.
     */
    public void addJTPoi(List<PoiInfo> allPoi) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "zhoubian");
        for (PoiInfo poiInfo : allPoi) {
            if (poiInfo.type.equals(PoiInfo.POITYPE.BUS_STATION)) {
                Marker marker = (Marker) mMapView2.getMap().addOverlay(
                        new MarkerOptions().position(poiInfo.location)
                                .icon(gjBD)
                                .title(poiInfo.name).extraInfo(bundle));
                poiOverlay.add(marker);
            } else if (poiInfo.type.equals(PoiInfo.POITYPE.SUBWAY_STATION)) {

                Marker marker = (Marker) mMapView2.getMap().addOverlay(
                        new MarkerOptions().position(poiInfo.location)
                                .icon(dtBD)
                                .title(poiInfo.name).extraInfo(bundle));
                poiOverlay.add(marker);

            }
        }
    }

    /**
     * Any error other than not found or no error ends the keyword chain without drawing.
     */
    public ZBHelper() {
        mSearch = PoiSearch.newInstance();
        mSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult res) {

                // Nothing found draws no markers but still moves on to the next keyword of the
                // same type.
                if (res.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    searchStrIndex++;
                    if(searchStrIndex<searchStrs.length){
                        searchStr(searchStrs[searchStrIndex]);
                    }
                    return;
                }

                if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                    // The transport category goes to addJTPoi so bus and subway stations get
                    // separate icons.
                    if (GJDT.equals(currentSearchTypeStr)) {
                        addJTPoi(res.getAllPoi());
                    }else if(YH.equals(currentSearchTypeStr)){
                        setMyPoi(res.getAllPoi(), yhBD);
                    }else if(YY.equals(currentSearchTypeStr)){
                        setMyPoi(res.getAllPoi(), yyBD);
                    }else if(XX.equals(currentSearchTypeStr)){
                        setMyPoi(res.getAllPoi(), xxBD);
                    }else if(GW.equals(currentSearchTypeStr)){
                        setMyPoi(res.getAllPoi(), gwBD);
                    }
                    // After drawing, the next keyword is searched; once the index passes the last
                    // keyword the chain stops.
                    searchStrIndex++;
                    if(searchStrIndex<searchStrs.length){
                        searchStr(searchStrs[searchStrIndex]);
                    }

                    return;
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
                // 获取Place详情页检索结果
            }
        });

    }

    /**
     * Draws one marker per result with the given icon, each carrying the shared zhoubian bundle.
     */
    public void setMyPoi(List<PoiInfo> allPoi, BitmapDescriptor bd) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "zhoubian");
        for (PoiInfo poiInfo : allPoi) {
            Marker marker = (Marker) mMapView2.getMap().addOverlay(
                    new MarkerOptions().position(poiInfo.location)
                            .icon(bd)
                            .title(poiInfo.name).extraInfo(bundle));
            poiOverlay.add(marker);

        }
    }

    /**
     * Frees the marker icons; markers added afterwards would refer to recycled bitmaps.
     */
    public void onDestroy() {
        gjBD.recycle();
        dtBD.recycle();
        xxBD.recycle();
        gwBD.recycle();
        yyBD.recycle();
    }
}
