// Stand-in for Baidu map SDK com.baidu.mapapi.search.geocode.GeoCoder: geocoding answered from the
// stand-in's data file (PlaceData): an address is located by the place it names in the city; a
// point is named by the nearest place (within MAX_REVERSE_M). Results come on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    /** Farther than this from every place, a point has no address. */
    public static final double MAX_REVERSE_M = 50000;

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || option.address == null) return false;
        PlaceData.Place p = PlaceData.get().geocode(option.city, option.address);
        final GeoCodeResult r = new GeoCodeResult(p == null ? option.address : p.address, p == null ? null : p.location);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetGeoCodeResult(r);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        PlaceData.Place p = PlaceData.get().nearest(option.location);
        ReverseGeoCodeResult.AddressComponent c = null;
        String address = null;
        if (p != null && DistanceUtil.getDistance(p.location, option.location) <= MAX_REVERSE_M) {
            c = new ReverseGeoCodeResult.AddressComponent();
            c.province = p.province;
            c.city = p.city.endsWith("市") ? p.city : p.city + "市";
            c.district = p.district;
            c.street = p.street;
            // Every address found here gets an empty street number, unlike the SDK, whose service
            // returns the street number where the point has one.
            c.streetNumber = "";
            address = c.province.equals(c.city) ? c.city + c.district + c.street
                    : c.province + c.city + c.district + c.street;
        }
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult(option.location, address, c,
                c == null ? null : PlaceData.get().nearby(option.location, option.radius, null));
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
