/*
 * Checks whether the Gaode or Baidu map app is installed by looking up its package, and builds
 * route URI strings for either app or for Baidu's web page. Coordinates are inserted as given,
 * while names, region and source are percent-encoded with Uri.encode. The Baidu app and web forms
 * share the query built by directionParams; the web form adds output=html.
 */
package com.valtavan.baselibrary.map;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Finds the installed map apps and builds the links that open a route from one point to another
 * in the Gaode (Amap) app, the Baidu map app, or Baidu's route web page when neither app is there.
 */
public class MapDirectionUtil {

    public static final String GAODE_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    /** Baidu's public route page, opened in the browser when no map app is installed. */
    private static final String BAIDU_WEB_DIRECTION = "https://api.map.baidu.com/direction";

    public static boolean isGaodeInstalled(Context context) {
        return isInstalled(context, GAODE_PACKAGE);
    }

    public static boolean isBaiduInstalled(Context context) {
        return isInstalled(context, BAIDU_PACKAGE);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not found, and that
     * exception becomes false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Route in the Gaode app; the coordinates must already be in Gaode's (GCJ-02) system. */
    public static String buildGaodeUri(String sourceApplication, String startLat, String startLng, String startName,
                                       String endLat, String endLng, String endName) {
        // Latitudes and longitudes are not encoded, so they must already be plain decimal text.
        // dev and t are fixed at 0.
        return "amapuri://route/plan/?sourceApplication=" + Uri.encode(sourceApplication)
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + Uri.encode(startName)
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dname=" + Uri.encode(endName)
                + "&dev=0&t=0";
    }

    /** Route in the Baidu map app (Baidu BD-09 coordinates), driving. */
    public static String buildBaiduUri(String startLat, String startLng, String startName,
                                       String endLat, String endLng, String endName, String city, String src) {
        return "baidumap://map/direction?" + directionParams(startLat, startLng, startName, endLat, endLng, endName, city, src);
    }

    /** The same route on Baidu's web page. */
    public static String buildWebDirectionUri(String startLat, String startLng, String startName,
                                              String endLat, String endLng, String endName, String city, String src) {
        // Same origin, destination, mode, region and src as the app form, with output=html
        // appended.
        return BAIDU_WEB_DIRECTION + "?" + directionParams(startLat, startLng, startName, endLat, endLng, endName, city, src)
                + "&output=html";
    }

    private static String directionParams(String startLat, String startLng, String startName,
                                          String endLat, String endLng, String endName, String city, String src) {
        // Point and name are packed into one value and encoded as a whole, so the colon, comma and
        // bar separators are escaped too. For example, 31.2, 121.5 named Home gives
        // origin=latlng%3A31.2%2C121.5%7Cname%3AHome.
        return "origin=" + Uri.encode("latlng:" + startLat + "," + startLng + "|name:" + startName)
                + "&destination=" + Uri.encode("latlng:" + endLat + "," + endLng + "|name:" + endName)
                + "&mode=driving"
                + "&region=" + Uri.encode(city == null ? "" : city)
                + "&src=" + Uri.encode(src);
    }
}
