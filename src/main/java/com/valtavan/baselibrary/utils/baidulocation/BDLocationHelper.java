/*
 * Wraps a Baidu LocationClient for a single location fix. Each startLocation call builds a fresh
 * client with a one-request, high-accuracy option, registers a listener and starts the client.
 * With the operateListener overload, the inner listener logs the result, forwards it, and then
 * stops and unregisters itself. With the raw-listener overload, the caller later passes that same
 * listener to stopLocation. The static saveLocation stores the street and caches a CityInfoBean
 * unless a coordinate holds the error value. The client, listeners and context are instance
 * fields, so one helper handles one request at a time.
 */
package com.valtavan.baselibrary.utils.baidulocation;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

/**
 * 百度定位的封装
 */
public class BDLocationHelper {

    private static final String TAG = "BDLocationHelper";
    /**
     * Replaced by initLocationClient on every start; stopLocation dereferences it, so a start must
     * come before any stop.
     */
    private LocationClient locationClient = null;
    private LocationedOperateListener operateListener;
    private Context context;
    /**
     * Set only by the operateListener overload; MyLocationListener passes it to stopLocation to
     * unregister itself.
     */
    private BDLocationListener locationListener;

    /**
     * 有定位权限时开始定位，结果回调给 operateListener
     */
    public void startLocation(Context context, LocationedOperateListener operateListener) {
        this.context = context;
        this.operateListener = operateListener;
        int check = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Without ACCESS_FINE_LOCATION nothing starts and operateListener is never called,
        // although both fields above are already assigned.
        if (check == PackageManager.PERMISSION_GRANTED) {
            initLocationClient(context);
           locationListener = new MyLocationListener();
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
            Logger.d("百度开始定位startLocation");
        }
    }

    /**
     * Skips both the permission check and the inner listener. The given listener receives raw
     * results, and nothing here stops the client, so the caller must call stopLocation with this
     * same listener.
     */
    public void startLocation(Context context, BDLocationListener locationListener) {
        this.context = context;
        initLocationClient(context);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        Logger.d("百度开始定位startLocation");
    }

    private void initLocationClient(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗(省电)，仅设备（不常用）

        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(0);//设置发起定位请求的间隔需要大于等于1000ms才是有效的(0代表只定位一次)
        option.setIsNeedAddress(true);//设置定位结果包含地址信息
        option.setNeedDeviceDirect(false);//设置定位结果包含手机机头的方向
        option.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//设置退出时是否杀死client进程

        option.SetIgnoreCacheException(false); //设置是否收集崩溃信息

        locationClient.setLocOption(option);
    }

    /**
     * 停止定位
     */
    public void stopLocation(BDLocationListener listener) {
        locationClient.stop();
        locationClient.unRegisterLocationListener(listener);
        Logger.d("百度定位关闭.........");
    }

    /**
     * An inner class so it can read the enclosing helper's operateListener and locationListener.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            logLocation(location);
            if (operateListener != null) {
                operateListener.onLocationResult(location);
            }
            // A scan span of 0 asks for one fix, so the client is stopped and this listener
            // unregistered right after the first result, failed or not, is forwarded.
            stopLocation(locationListener);
        }
    }

    /**
     * Only builds a debug log entry; the loc type is appended twice, once as the error code and
     * once as LocType.
     */
    private void logLocation(BDLocation location) {
        StringBuffer sb = new StringBuffer(256);
        sb.append("\ntime : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("  lontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        sb.append("\n cityName : " + location.getCity());
        sb.append("\n NetworkLocationType : " + location.getNetworkLocationType());
        sb.append("\n LocType() : " + location.getLocType());
        sb.append("\n cityCode() : " + location.getCityCode());
        if (4.9E-324 == location.getLatitude()) {   //location.getLatitude()为空的时候，也就是发生定位错误的时候
            sb.append("百度定位失败经纬度不正确");
        }
        Logger.d("百度定位结果：" + sb.toString());
    }

    public static void  saveLocation(Context context, BDLocation location) {
        // A null location writes nothing, neither the street nor the cache entry.
        if (location != null) {
            // The street is stored before the coordinate check, so it is kept even when the city
            // entity is rejected below.
            MySharedPreferences.saveString(context, "MAIN_HOME_CURRENT_STREET", location.getStreet());

            CityInfoBean newLocation = new CityInfoBean();
            newLocation.setNameZh(location.getCity());
            newLocation.setLat(location.getLatitude());
            newLocation.setLng(location.getLongitude());
            //百度定位发生4.9E-324错误码的时候，不应该保存经纬度
            String errorLatLng = String.valueOf(4.9E-324);
            String longitude = String.valueOf(location.getLongitude());
            // The check compares strings. String.valueOf(4.9E-324) yields "4.9E-324", so a
            // latitude or longitude of exactly that double matches, and the method returns without
            // touching the cache.
            if (errorLatLng.equals(String.valueOf(newLocation.getLat())) || errorLatLng.equals(longitude)) {
                Logger.d("百度定位失败,经纬度错误 . errorLatLng 不保存实体" + errorLatLng);
                return;
            }
            CacheManager.put(newLocation, CacheManager.Keys.LOCATION_CITY);
        }
    }

    /**
     * 定位结果回调
     */
    public  interface LocationedOperateListener {
        void onLocationResult(BDLocation location);
    }
}
