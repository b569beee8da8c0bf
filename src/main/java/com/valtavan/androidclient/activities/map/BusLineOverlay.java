/*
 * Turns a bus or subway line result into map overlay options: one centred marker per station and
 * one polyline through the waypoints of all steps in order. setData stores the result, and
 * getOverlayOptions builds the list from it each time it is asked.
 */
package com.valtavan.androidclient.activities.map;

import android.graphics.Color;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁/公交线路覆盖物：每个站点一个标记，站点之间按线路连线。
 */
public class BusLineOverlay extends OverlayManager {

    private BusLineResult busLineResult;

    public BusLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置线路数据，之后 refresh() 画到地图上
     */
    public void setData(BusLineResult result) {
        this.busLineResult = result;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        if (busLineResult == null || busLineResult.getStations() == null) {
            // Without data or stations this returns null rather than an empty list.
            return null;
        }
        List<OverlayOptions> overlayOptionses = new ArrayList<>();
        for (BusLineResult.BusStation station : busLineResult.getStations()) {
            // Markers use z-index 10 and the line uses 0, so stations draw above the route.
            overlayOptionses.add(new MarkerOptions()
                    .position(station.getLocation())
                    .title(station.getTitle())
                    .zIndex(10)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.qf_target_location_tip)));
        }
        List<LatLng> points = new ArrayList<>();
        // Waypoints of every step are joined in step order into one list, skipping steps that have
        // none.
        if (busLineResult.getSteps() != null) {
            for (BusLineResult.BusStep step : busLineResult.getSteps()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        // A polyline needs at least two points, so a single point draws no line.
        if (points.size() > 1) {
            // Alpha 178 of 255 makes the blue about 70% opaque so the map shows through.
            overlayOptionses.add(new PolylineOptions().width(10).color(Color.argb(178, 0, 78, 255)).zIndex(0).points(points));
        }
        return overlayOptionses;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
