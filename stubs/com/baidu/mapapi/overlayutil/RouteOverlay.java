// Part of the stand-in for the Baidu map SDK's overlay helpers (com.baidu.mapapi.overlayutil): draws
// a route as a start marker, a marker per step entrance, an end marker and a line through the steps;
// a click on a step marker calls onRouteNodeClick with the step's index.
package com.baidu.mapapi.overlayutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;

import java.util.ArrayList;
import java.util.List;

public abstract class RouteOverlay<L extends RouteLine<? extends RoutePlanSearch.Step>> extends OverlayManager {
    protected L mRouteLine;

    protected RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(L line) {
        mRouteLine = line;
    }

    /** Icon of the start; null: a plain dot. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public int getLineColor() {
        return 0xff2f6fe0;
    }

    /** Told the index of the step whose marker was clicked; returns whether it was handled. */
    public boolean onRouteNodeClick(int index) {
        return false;
    }

    private static BitmapDescriptor dot(int color) {
        Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        new Canvas(b).drawCircle(12, 12, 11, p);
        return BitmapDescriptorFactory.fromBitmap(b);
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> out = new ArrayList<>();
        if (mRouteLine == null) return out;
        List<LatLng> points = new ArrayList<>();
        int i = 0;
        for (RoutePlanSearch.Step s : mRouteLine.getAllStep()) {
            Bundle b = new Bundle();
            b.putInt("index", i++);
            out.add(new MarkerOptions().position(s.getEntrace().getLocation()).icon(dot(0xff4a90e2)).extraInfo(b).zIndex(10));
            if (points.isEmpty()) points.add(s.getEntrace().getLocation());
            // The line here joins only each step's entrance and exit, whereas the SDK's route
            // overlays draw through every way point of each step.
            points.add(s.getExit().getLocation());
        }
        if (mRouteLine.getStarting() != null) {
            BitmapDescriptor st = getStartMarker();
            // A null start or end icon gives a drawn coloured dot in this stub, whereas the SDK's
            // route overlays load a bundled image asset instead.
            out.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(st != null ? st : dot(0xff2eb82e)).zIndex(11));
        }
        if (mRouteLine.getTerminal() != null) {
            BitmapDescriptor en = getTerminalMarker();
            out.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(en != null ? en : dot(0xffe04040)).zIndex(11));
        }
        if (points.size() >= 2) out.add(new PolylineOptions().points(points).color(getLineColor()).width(10));
        return out;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null) return false;
        return onRouteNodeClick(marker.getExtraInfo().getInt("index"));
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return mOverlayList.contains(polyline);
    }
}
