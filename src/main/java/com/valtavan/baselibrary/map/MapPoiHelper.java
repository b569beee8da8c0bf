/*
 * Runs a nearby keyword search around the house's coordinates with the Baidu search SDK. When the
 * answer arrives through the listener callback, it places a marker for each located place and
 * posts the list with the tab index of the search. search removes the previous markers before
 * asking, so the map shows one category at a time. clear removes them and destroys the search
 * object, so it is the last call to make.
 */
package com.valtavan.baselibrary.map;

import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.valtavan.androidclient.event.PoiResultEvent;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.QFLouPanRouteBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the places of one kind (bus stops, schools, shops, ...) around a house, marks them on
 * the map and posts the found places as a PoiResultEvent. Each marker carries type "zhoubian", its
 * title and its position in the result list ("poiPosition").
 */
public class MapPoiHelper implements OnGetPoiSearchResultListener {

    /** Search radius around the house, in metres. */
    private static final int RADIUS = 2000;
    /**
     * Only page 0 is requested, so at most 20 places come back per search.
     */
    private static final int PAGE_CAPACITY = 20;

    /** The markers of the last search, in the order of the results. */
    public List<Marker> markers = new ArrayList<>();

    private final MapView mapView;
    private final QFLouPanRouteBean route;
    private final Context context;
    private final PoiSearch poiSearch;
    /**
     * Read when the result arrives, not when the search starts. A late reply to an older search is
     * therefore posted with the index of the newest search.
     */
    private int index;

    public MapPoiHelper(MapView mapView, QFLouPanRouteBean route, Context context) {
        this.mapView = mapView;
        this.route = route;
        this.context = context;
        poiSearch = PoiSearch.newInstance();
        // Results come back through onGetPoiResult on this object.
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    /** Searches the category around the house; index is the category's tab, sent back with the result. */
    public void search(String category, int index) {
        this.index = index;
        removeMarkers();
        // The strings are parsed here. A null or non-numeric value throws before any search is
        // sent, after the old markers are already gone.
        LatLng center = new LatLng(Double.parseDouble(route.getLatitude()), Double.parseDouble(route.getLongitude()));
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(center)
                .keyword(category)
                .radius(RADIUS)
                .pageNum(0)
                .pageCapacity(PAGE_CAPACITY));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or one without places still posts an event, with a null list, so listeners
        // hear back after every search.
        List<PoiInfo> pois = result == null ? null : result.getAllPoi();
        if (pois != null) {
            // One icon descriptor is shared by every marker of this result.
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_icon);
            for (int i = 0; i < pois.size(); i++) {
                PoiInfo poi = pois.get(i);
                // Skipped entries keep their slot, so poiPosition stays the place's index in the
                // posted list. For example, if item 1 has no location, the markers carry 0 and 2.
                if (poi == null || poi.location == null) {
                    continue;
                }
                Bundle extra = new Bundle();
                extra.putString("type", "zhoubian");
                extra.putString("title", poi.name);
                extra.putInt("poiPosition", i);
                // The Bundle is attached as extraInfo, so it can be read back from the marker to
                // tell it is a nearby-place marker and which list entry it stands for.
                Marker marker = (Marker) mapView.getMap().addOverlay(new MarkerOptions()
                        .position(poi.location)
                        .icon(icon)
                        .zIndex(5)
                        .extraInfo(extra));
                markers.add(marker);
            }
        }
        EventBus.getDefault().post(new PoiResultEvent(pois, index));
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            // Each marker is taken off the map before the list is emptied.
            marker.remove();
        }
        markers.clear();
    }

    /** Takes the markers off the map and ends searching (when the screen closes). */
    public void clear() {
        removeMarkers();
        poiSearch.destroy();
    }
}
