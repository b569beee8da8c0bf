/*
 * Tracks the device location with the Baidu location SDK and turns each good fix into a city name,
 * next to static distance helpers. When attached to an event node it takes the application's
 * LocationClient, registers MyLocationListenner and starts locating. Each fix is stored in locData
 * and copied to the app object, then reverse-geocoded by the GeoCoder, whose callback stores the
 * city. Subclasses get results through the empty hooks onLocationChanged and onLocationCityName,
 * run through myPost. Each fix the listener handles schedules another requestLocation five seconds
 * later, so polling goes on until onDestroy stops the client.
 */
package com.valtavan.androidclient.utils;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;

import android.location.Location;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valtavan.qfangmobile.viewex.MyView;

public class MapHelper extends MyView {
    /**
     * Radius in kilometres, so getDistance2 returns kilometres.
     */
    private static double EARTH_RADIUS = 6378.137 ;

    private LocationClient mLocClient;
    private GeoCoder mSearch;
    private MyLocationData locData;
    private String city;
    /**
     * Set to true on a failed fix and back to false on a good one.
     */
    boolean isTipFirst;

    boolean isRequest = false;// 是否手动触发请求定位
    boolean isFirstLoc = true;// 是否首次定位
    MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Runs from the destroy listener added in onAttachNode; it detaches both callbacks before
     * stopping the shared client so late results reach nothing.
     */
    public void onDestroy() {
        mLocClient.unRegisterLocationListener(myListener);
        mSearch.setOnGetGeoCodeResultListener(null);
        if (mLocClient != null)
            mLocClient.stop();
    }
    public MyLocationData getLocData() {
        return locData;
    }

    /**
     * Also pushes the fix to the app object, so code outside this view can read the last location.
     */
    public void setLocData(MyLocationData locData) {
        this.locData = locData;
        getXPTAPP().setLocData(getLocData());
    }

    /**
     * Empty hook for subclasses, posted after each handled fix; on a failed but non-null fix it
     * receives the failure coordinates.
     */
    public void onLocationChanged(MyLocationData loc) {
    }
    /**
     * Straight-line distance in metres, taken from the first element that Location.distanceBetween
     * writes into the array.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2){
        float [] resultArray = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, resultArray);
        return (double)resultArray[0];
    }
    /**
     * Degrees to radians, e.g. 180 gives Math.PI.
     */
    private static double rad(double d) {
        return (d * Math.PI / 180.0);
    }

    /**
     * Used both as the distance text when there is no fix and as the city name handed to
     * onLocationCityName on a failed fix.
     */
    public static String DistanceFailure = "定位失败";

    /**
     * A first point at Double.MIN_VALUE on both axes is the same no-fix marker the listener
     * checks, so it yields the failure text. Otherwise 850 m gives formatDecimal(850) plus "m",
     * and 2300 m gives formatDecimal(2.3) plus "km".
     */
    public static String getDistanceStr(double lat1, double lng1, double lat2, double lng2){
        String distance;
        if(lat1==Double.MIN_VALUE&&lng1==Double.MIN_VALUE){
            distance=DistanceFailure;
        }else{
            double length = getDistance(lat1, lng1, lat2, lng2);
            if(length<1000){
                distance= BigDecialUtils.formatDecimal(length)+"m";
            }else{
                distance=BigDecialUtils.formatDecimal(length/1000)+"km";
            }
        }
        return distance;
    }
    /**
     * Haversine formula on a sphere of EARTH_RADIUS, so the result is in kilometres.
     */
    public static double getDistance2(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        // Keeps four decimals: 1.23456789 becomes round(12345.6789) = 12346, then 1.2346.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }


    /**
     * mLocClient must be set before init, because init registers the listener on it and starts it.
     */
    @Override
    public void onAttachNode(EventNode node) {
        super.onAttachNode(node);
        mLocClient = getMyApplication().getLocationClient();
        addDestroyListener(new Runnable() {
            @Override
            public void run() {
                onDestroy();
            }
        });
        init();
    }
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /**
     * The GeoCoder is created before the client starts, because the first good fix calls
     * mSearch.reverseGeoCode.
     */
    public void init() {
        mSearch = GeoCoder.newInstance();
        // 编码搜索
        // 初始化搜索模块，注册事件监听
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            public void onGetGeoCodeResult(GeoCodeResult res) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
                // A result that arrives after the view has left its node, or lost its context, is
                // dropped.
                if (getEventNode() == null || getEventNode().getNodeContext() == null)
                    return;

                if (res == null
                        || !SearchResult.ERRORNO.NO_ERROR.equals(res.error)
                        || res.getAddressDetail() == null) {
                    return;
                }

                ReverseGeoCodeResult.AddressComponent addressComponent = res.getAddressDetail();
                // Removes every 市 character, so the stored city name is the bare name.
                final String city = addressComponent.city.replace("市", "");// 拿到从百度拿过来的当前定位的城市
                if (TextUtils.isEmpty(city))
                    return;

                // The city is stored both here and in the app object before the hook runs.
                setCity(city);
                getXPTAPP().setLocCity(city);
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        onLocationCityName(city);
                    }
                });

            }
        });

        // Registered before start so the first fix is not missed.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setNeedDeviceDirect(true);
        option.setIsNeedAddress(true);

        option.setCoorType("bd09ll"); // 设置坐标系类型
        // Asks the SDK to scan every 5000 ms, on top of the manual requests the listener
        // schedules.
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Asks for a fix right away instead of waiting for the first scan.
        mLocClient.requestLocation();
    }
    protected void onLocationCityName(String city){

    }
    /**
     * Receives fixes from the SDK and sends them either down the failure path or into locData and
     * the reverse geocode.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive while the view has no event node are ignored, and no new request
            // is scheduled from them.
            if (getEventNode() == null)
                return;

            // A null location, or one with both coordinates at Double.MIN_VALUE, counts as a
            // failed fix.
            if (location == null
                    || (location.getLatitude() == Double.MIN_VALUE && location
                    .getLongitude() == Double.MIN_VALUE)) {
                if (!isTipFirst) {
                    isTipFirst = true;
                }
                // A non-null failed fix is still stored, so locData holds the failure coordinates
                // that getDistanceStr recognises.
                if(location!=null){
                    final BDLocation locationTemp=location;
                    myPost(new Runnable() {
                        @Override
                        public void run() {
                            setLocData(new MyLocationData.Builder().accuracy(locationTemp.getRadius())
                                    .direction(locationTemp.getDirection()).latitude(locationTemp.getLatitude())
                                    .longitude(locationTemp.getLongitude()).build());
                            onLocationChanged(getLocData());
                        }
                    });

                }
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        onLocationCityName(DistanceFailure);
                    }
                });

                // Retries after 5000 ms; the return below skips the reverse geocode.
                myPostDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 五秒去定位一次
                        mLocClient.requestLocation();
                    }
                }, 5000);
                return;
            }
            isTipFirst = false;
            setLocData(new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build());
            // Any good fix clears the manual-request flag.
            if (isRequest || isFirstLoc) {
                isRequest = false;
            }
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

            // Its result arrives in the GeoCoder callback set in init, which sets the city.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            myPostDelayed(new Runnable() {
                @Override
                public void run() {
                    // 五秒去定位一次
                    mLocClient.requestLocation();
                }
            }, 5000);

            // Cleared only after the first good fix has been handled.
            isFirstLoc = false;

            myPost(new Runnable() {
                @Override
                public void run() {
                    onLocationChanged(getLocData());
                }
            });

        }

    }
}
