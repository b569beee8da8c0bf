/*
 * Runs one-shot Baidu location requests and hands on the result. startLocation checks the
 * fine-location permission, builds a new client through initLocationClient and registers the inner
 * MyLocationListener. That listener gives a MyLocationData to the application object, logs the
 * fix, forwards it to the operate listener and stops the client. startLocationWithListener skips
 * the permission check and the inner listener, so the caller's listener gets the fix and must be
 * passed to stopLocation later. The context, operate listener and client are instance state shared
 * by these calls.
 */
package com.valtavan.androidclient.utils.baidulocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.PreferencesUtils;

public class BDLocationHelper {
    private static final String TAG = "BDLocationHelper";
    /**
     * Null until a start method runs initLocationClient, and replaced by a new client on every
     * start, so stopLocation works only after a start and acts only on the latest client.
     */
    private LocationClient locationClient = null;
    private BDLocationListener locationListener;

    /**
     * Without the fine-location permission nothing starts and no listener is ever called, though
     * the context and operate listener are still stored.
     */
    public void startLocation(Context context, LocationedOperateListener operateListener) {
        this.context = context;
        this.operateListener = operateListener;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient(context);
            locationListener = new MyLocationListener();
            locationClient.registerLocationListener(this.locationListener);
            locationClient.start();
            Logger.d("百度开始定位startLocation");
        }
    }

    public void startLocationWithListener(Context context, BDLocationListener bdLocationListener) {
        this.context = context;
        initLocationClient(context);
        locationClient.registerLocationListener(bdLocationListener);
        locationClient.start();
        Logger.d("百度开始定位startLocation");
    }

    private void initLocationClient(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//0 即仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setNeedDeviceDirect(false);//不需要设备方向结果
        option.setLocationNotify(false);//gps有效时不按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
    }

    /**
     * Read by MyLocationListener when a fix arrives; when null, the fix is only stored and logged.
     */
    private BDLocationHelper.LocationedOperateListener operateListener;
    private Context context;

    /**
     * Stops the client before unregistering the given listener; pass the listener that was
     * registered, which for startLocation is the helper's own locationListener.
     */
    public void stopLocation(BDLocationListener locationListener) {
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        Logger.d("百度定位关闭.........");
    }

    private void logLocation(BDLocation bdLocation) {
        StringBuffer sb = new StringBuffer(256);
        sb.append("\ntime : ");
        String time = bdLocation.getTime();
        sb.append(time);
        sb.append("\nerror code : ");
        sb.append(bdLocation.getLocType());
        sb.append("\nlatitude : ");
        sb.append(bdLocation.getLatitude());
        sb.append("  lontitude : ");
        sb.append(bdLocation.getLongitude());
        sb.append("\nradius : ");
        sb.append(bdLocation.getRadius());
        sb.append("\n cityName : " + bdLocation.getCity());
        sb.append("\n NetworkLocationType : " + bdLocation.getNetworkLocationType());
        sb.append("\n LocType() : " + bdLocation.getLocType());
        sb.append("\n cityCode() : " + bdLocation.getCityCode());
        // A latitude equal to Double.MIN_VALUE is what marks a failed fix; this only adds a note
        // to the log text, and the caller still forwards the fix afterwards.
        if (Double.MIN_VALUE == bdLocation.getLatitude()) {
            sb.append("百度定位失败经纬度不正确");
        }
        Logger.d("百度定位结果：" + sb.toString());


    }


    /**
     * Handles the fix requested by startLocation; since the scan span is 0, it expects one
     * callback, after which it stops the client and unregisters itself.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The context must be an application whose class is ValtavanApplication, otherwise the
            // cast throws.
            if (context != null) {
                ValtavanApplication application = (ValtavanApplication) context.getApplicationContext();
                MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                        // 设置方向信息
                        .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                application.getXptApp().setLocData(locData);
            }
            logLocation(bdLocation);

            if (operateListener != null) {
                operateListener.onLocationResult(bdLocation);
            }

            stopLocation(locationListener);
        }
    }

    /**
     * Static step for fixes from any listener: a null fix is ignored, otherwise the location data
     * and the street are always stored, while the city bean is cached only when both coordinates
     * are real.
     */
    public static void updateLocationData(Context context, BDLocation bdLocation) {
        if (bdLocation != null) {

            ValtavanApplication application = (ValtavanApplication) context.getApplicationContext();
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    // 设置方向信息
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            application.getXptApp().setLocData(locData);
            //将获取的当前街道信息进行存储
            String stret = bdLocation.getStreet();
            PreferencesUtils.putString(context, "MAIN_HOME_CURRENT_STREET", stret);
            CityInfoBean bean = new CityInfoBean();
            bean.setNameZh(bdLocation.getCity());
            bean.setLat(bdLocation.getLatitude());
            bean.setLng(bdLocation.getLongitude());
            //经纬度为 "4.9E-324" 说明定位失败，不缓存
            if (!"4.9E-324".equals(String.valueOf(bean.getLat())) && !"4.9E-324".equals(String.valueOf(bdLocation.getLongitude()))) {
                CacheManager.saveObject(bean, "current_select_city");
            } else {
                Logger.d("百度定位失败,经纬度错误 . errorLatLng 不保存实体" + "4.9E-324");
            }
        }
    }

    /**
     * Receives each fix from startLocation after it has been stored and logged.
     */
    public interface LocationedOperateListener {
        void onLocationResult(BDLocation bdLocation);
    }
}
