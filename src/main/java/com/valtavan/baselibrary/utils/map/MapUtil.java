/*
 * Starts the app's map search screen by class name, passing optional house and business types as
 * extras, and tests map points against a drawn region. openMap resolves a context, falling back to
 * the running application when given null, and every other open method forwards to it.
 * isInDrawRegion first rejects points outside the visible bounds, then runs the ray-casting test
 * in isInPolygon.
 */
package com.valtavan.baselibrary.utils.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Opens the map house search (for a house type SALE / RENT / NEWHOUSE / OFFICE and a business type)
 * and answers whether a point lies in the region drawn on the map.
 */
public class MapUtil {

    /** The map screen, opened by name so this library does not depend on the app's screens. */
    public static final String MAP_ACTIVITY = "com.valtavan.androidclient.activities.map.QFHouseMapActivity";

    /**
     * Static helpers only; no instances.
     */
    private MapUtil() {
    }

    /**
     * A non-null context is returned as is. Only null triggers the reflective lookup of the
     * current application, and any failure there yields null, which makes openMap do nothing.
     */
    private static Context appContext(Context context) {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the map for houseType / bizType (either may be null). With no screen context, it starts in a new task. */
    public static void openMap(Context context, String houseType, String bizType) {
        Context c = appContext(context);
        if (c == null) {
            return;
        }
        Intent intent = new Intent();
        // Addressed by class name within this context's package, so the screen must be declared in
        // the app's manifest; otherwise startActivity throws.
        intent.setClassName(c, MAP_ACTIVITY);
        // Null types are left out, so the map screen finds these extras absent rather than present
        // and null.
        if (houseType != null) {
            intent.putExtra("house_type", houseType);
        }
        if (bizType != null) {
            intent.putExtra("bizType", bizType);
        }
        // A non-Activity context, such as the application from the fallback, needs a new task to
        // start an activity.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    /** Same, from a screen (context) with a second, unused origin argument. */
    public static void openMap(Context context, Object from, String houseType, String bizType) {
        // The second argument is dropped; this and the following overloads all forward to the
        // three-argument openMap.
        openMap(context, houseType, bizType);
    }

    public static void startMapActivity(Context context, Object from, String houseType, String bizType) {
        openMap(context, houseType, bizType);
    }

    public static void startMap(Context context, String houseType, String bizType) {
        openMap(context, houseType, bizType);
    }

    public static void openMapSearch(Context context, String houseType, String bizType) {
        openMap(context, houseType, bizType);
    }

    public static void startMapSearch(Context context, String houseType, String bizType) {
        openMap(context, houseType, bizType);
    }

    public static void openHouseMap(Context context, String houseType, String bizType) {
        openMap(context, houseType, bizType);
    }

    /** The second-hand house map. */
    public static void openMapHouse(Context context) {
        // "SALE" serves as both the house type and the business type.
        openMap(context, "SALE", "SALE");
    }

    /** Whether (lat, lng) is inside the polygon (ray casting). */
    public static boolean isInPolygon(List<LatLng> points, double lat, double lng) {
        // Null or fewer than three points cannot enclose an area, so the answer is outside.
        if (points == null || points.size() < 3) {
            return false;
        }
        boolean inside = false;
        // j trails i and starts at the last vertex, so the first edge checked is last→first and
        // the polygon is closed.
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            double yi = points.get(i).latitude, xi = points.get(i).longitude;
            double yj = points.get(j).latitude, xj = points.get(j).longitude;
            // An edge counts when its ends lie on opposite sides of lat (so yj ≠ yi and the
            // division is safe) and the crossing lies east of lng. Example: square corners
            // (0,0),(0,10),(10,10),(10,0) and point (5,5): only the edge at lng 10 crosses east of
            // 5, so one toggle means inside.
            boolean crosses = (yi > lat) != (yj > lat)
                    && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi;
            if (crosses) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Whether the point is inside the visible map (between sw and ne) and inside the drawn region. */
    public static boolean isInDrawRegion(List<LatLng> points, LatLng point, LatLng sw, LatLng ne) {
        if (point == null) {
            return false;
        }
        // Bounds are checked only when both corners are given; min/max make either corner order
        // work.
        if (sw != null && ne != null) {
            boolean inView = point.latitude >= Math.min(sw.latitude, ne.latitude) && point.latitude <= Math.max(sw.latitude, ne.latitude)
                    && point.longitude >= Math.min(sw.longitude, ne.longitude) && point.longitude <= Math.max(sw.longitude, ne.longitude);
            if (!inView) {
                return false;
            }
        }
        return isInPolygon(points, point.latitude, point.longitude);
    }
}
