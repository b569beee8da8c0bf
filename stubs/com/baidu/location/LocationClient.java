// Stand-in for Baidu location SDK com.baidu.location.LocationClient. There is no device position
// here: the location reported is set by system properties (read at each report):
//   location.lat, location.lng  (BD09LL; default 22.5431, 114.0579)
//   location.city (default 深圳市), location.province (广东省), location.district (福田区),
//   location.street (深南大道), location.citycode (340)
//   location.fail=true  reports a failed fix (TypeCriteriaException) instead.
// start() reports once and requestLocation() once more, to every registered listener, on the main
// thread. (A periodic scan span is kept but no timer repeats the same setting.) As the real client
// does, a request within 1 s of the last one (or of start) is refused: it returns 6 and reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation last;
    /** When the last fix was asked for (elapsed realtime, ms); -1: never. */
    private long lastRequestAt = -1;

    /**
     * The context is kept but never read here; the real client uses it to reach the device's
     * location services.
     */
    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        lastRequestAt = SystemClock.elapsedRealtime();
        report();
    }

    public void stop() {
        started = false;
    }

    public void restart() {
        stop();
        start();
    }

    /**
     * Asks for a new fix; returns 0 when one will be reported, 1 when the client is not started, 6
     * when the last request was less than 1 s ago.
     */
    public int requestLocation() {
        if (!started) return 1;
        long now = SystemClock.elapsedRealtime();
        if (lastRequestAt >= 0 && now - lastRequestAt < 1000) return 6;
        lastRequestAt = now;
        report();
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return last;
    }

    private void report() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation l = current();
                last = l;
                for (BDLocationListener x : new ArrayList<>(listeners)) x.onReceiveLocation(l);
                for (BDAbstractLocationListener x : new ArrayList<>(abstractListeners)) x.onReceiveLocation(l);
            }
        });
    }

    private BDLocation current() {
        BDLocation l = new BDLocation();
        l.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        l.setCoorType(option.coorType);
        if (Boolean.parseBoolean(System.getProperty("location.fail", "false"))) {
            l.setLocType(BDLocation.TypeCriteriaException);
            l.setLatitude(4.9E-324);
            l.setLongitude(4.9E-324);
            return l;
        }
        l.setLocType(option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        l.setNetworkLocationType(option.openGps ? "ll" : "wf");
        l.setLatitude(Double.parseDouble(System.getProperty("location.lat", "22.5431")));
        l.setLongitude(Double.parseDouble(System.getProperty("location.lng", "114.0579")));
        l.setRadius(Float.parseFloat(System.getProperty("location.radius", "30")));
        l.setDirection(option.needDeviceDirect ? 0f : -1f);
        l.setCity(System.getProperty("location.city", "深圳市"));
        l.setCityCode(System.getProperty("location.citycode", "340"));
        if (option.isNeedAddress) {
            l.setProvince(System.getProperty("location.province", "广东省"));
            l.setDistrict(System.getProperty("location.district", "福田区"));
            l.setStreet(System.getProperty("location.street", "深南大道"));
            l.setAddrStr("中国" + l.getProvince() + l.getCity() + l.getDistrict() + l.getStreet());
        }
        return l;
    }
}
