/*
 * Application subclass that prepares process-wide services at start-up and holds app-wide state.
 * onCreate first publishes the static instance. It then initializes routing, RongCloud IM and its
 * event listeners, analytics, feedback, the image loader, an IM broadcast receiver, and the Baidu
 * location and map SDKs. It also restores the saved XPTAPP and the last chosen city, runs a
 * one-time purge of old user data and installs the shared OkHttp client. onTerminate unregisters
 * both receivers and writes the city and XPTAPP back, so the next onCreate can restore them.
 */
package com.valtavan.androidclient.application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.utils.Utils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.service.IMBroadcastReceiver;
import com.valtavan.baselibrary.utils.XPTAPP;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.androidclient.qchat.rongcloud.RongCloudEvent;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.ObjectSharedPreferences;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 基本应用
 */
public class DemoApplication extends ValtavanApplication {

    /**
     * Both receivers are kept so onTerminate can unregister them; each stays null until its
     * registering method runs.
     */
    private SDKReceiver mReceiver;
    private IMBroadcastReceiver imBroadcastReceiver;
    /**
     * Set first thing in onCreate; getInstance returns null before that.
     */
    public static DemoApplication application;
    /**
     * Static, so the accessors below and any direct reader of this field share one value for the
     * whole process.
     */
    public static boolean rc_connected = false;
    public BaseCollectModel newHouseCollection;
    public BaseCollectModel oldCollection;
    public int currentHouseType = 0;

    /**
     * Created during construction, so it is bound to the looper of the constructing thread, which
     * is the main thread for an Application, and posted work runs there.
     */
    public Handler handler = new Handler();
    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any other set-up, so code run during initialization can already reach
        // the application through getInstance.
        application = this;
        ARouter.init(this);
        // The IM client is initialized before RongCloudEvent registers its listeners and before
        // cleanOldCacheData may call RongIMClient.getInstance().logout().
        RongIMClient.init(this);
        // 融云相关的 Event 监听类
        RongCloudEvent.init(this);
        RongCloudEvent.getInstance().registerListeners();

        getHostSetingUrl();
        UmengUtil.init(this);
        // the feedback SDK keeps the application context, which the screens read as FeedbackAPI.mContext
        FeedbackAPI.init(this, null, null);
        // the group-buy and entrust screens load pictures through the universal image loader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        registerBoradcastReceiver();
        locationClient = new LocationClient(this);
        setLocationClient(locationClient);


        // Restores the XPTAPP that onTerminate saved under the same key; when nothing was saved,
        // the default instance from the field initializer stays.
        XPTAPP xptAPP = (XPTAPP) ObjectSharedPreferences.getObject(getApplicationContext(), "xptapp");
        if (xptAPP != null) {
            setXptapp(xptAPP);
        }
        initEngineManager();
        // Runs before readLastSelCity and cleanOldCacheData, so CacheManager's base path is set
        // when they read or remove cached objects.
        initCachePath();
        // Runs after the XPTAPP restore, so a city cached under CURRENT_CITY replaces the city
        // held in the restored XPTAPP.
        readLastSelCity();
        cleanOldCacheData();

        Utils.init(getApplicationContext());

        initUmentChannel();
        // Installs a client with 20-second connect and read timeouts for OkHttpUtils; the method
        // is protected, so a subclass can supply a different client.
        initOkhttpUtils();
    }

    protected void initOkhttpUtils() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    private void initUmentChannel() {
        // The channel read by ChannelUtil is passed to analytics together with the app key from
        // AnalyticsConfig; the channel that AnalyticsConfig itself reports is then logged for
        // comparison.
        String channel = ChannelUtil.getChannel(this);
        MobclickAgent.UMAnalyticsConfig umAnalyticsConfig = new MobclickAgent.UMAnalyticsConfig(this
                , AnalyticsConfig.getAppkey(this), channel);
        MobclickAgent.startWithConfigure(umAnalyticsConfig);

        String umengChannel = AnalyticsConfig.getChannel(this);
        Logger.d("original  umeng  渠道 " + umengChannel);
    }

    /**
     * Jpush key
     */
    protected void printJpushKey() {
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled; that bundle holds the
            // JPUSH_APPKEY manifest entry, which is logged together with the push registration id.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String jpushAppKey = appInfo.metaData.getString("JPUSH_APPKEY");
            String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
            Logger.d("JPUSH registrationId " + " " + registrationID + "\nJPUSH appkey " + " " + jpushAppKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改数据源
     */
    private void changeDataSource() {
        // Clears the temporary data source only when it and the current data source are both
        // non-empty and differ. Temp "A" with current "B" clears it; "A" with "A", or either one
        // empty, leaves it.
        if (!TextUtils.isEmpty(CacheManager.getTempDataSource()) && !TextUtils.isEmpty(CacheManager.getDataSource())) {// 如果切换了不同的数据源
            if ((!CacheManager.getTempDataSource().equals(CacheManager.getDataSource()))) {// 清除缓存
                CacheManager.clearTempDataSource();
            }
        }
    }

    private void getHostSetingUrl() {
    }

    /**
     * 清除旧的缓存数据（只执行一次）
     */
    private void cleanOldCacheData() {
        // The flag key is HASCLEARUSERINFO with "v6_7" appended; the cleanup runs on each start
        // until the flag under this key reads true.
        boolean isClearedOldCacheData = MySharedPreferences.getBoolean(this, MySharedPreferences.PreferenceKeys.HASCLEARUSERINFO+"v6_7", false);
        if (!isClearedOldCacheData) {
            CacheManager.removeCache("rong_cloud");// 清除用户信息
            CacheManager.removeCache(CacheManager.Keys.USERINFO);// 清除用户信息
            if(RongIMClient.getInstance()!=null)
                RongIMClient.getInstance().logout();//退出融云
            MySharedPreferences.saveBoolean(this, "UNREAD_MESSAGE", false);
            ECNotificationManager.getInstance().forceCancelNotification();// 清除未读消息

            MySharedPreferences.saveBoolean(this, "connect", false);//清除融云连接状态

            // The flag is written last, so if an earlier step throws, the whole cleanup is tried
            // again on the next start.
            MySharedPreferences.saveBoolean(this, MySharedPreferences.PreferenceKeys.HASCLEARUSERINFO+"v6_7", true);
        }
    }


    public XPTAPP getXptapp() {
        return xptapp;
    }

    public void setXptapp(XPTAPP xptapp) {
        this.xptapp = xptapp;
    }

    private XPTAPP xptapp = new XPTAPP();

    private com.valtavan.androidclient.utils.ImageCacheHelper imageCacheHelper;

    /**
     * The image cache of the app, made on first use.
     */
    public synchronized com.valtavan.androidclient.utils.ImageCacheHelper getImageCacheHelper() {
        if (imageCacheHelper == null) {
            imageCacheHelper = new com.valtavan.androidclient.utils.ImageCacheHelper();
        }
        return imageCacheHelper;
    }

    /**
     * @return Instance
     */
    public static DemoApplication getInstance() {
        return application;
    }

    public boolean isRc_connected() {
        return rc_connected;
    }

    /**
     * Writes the static field, so the value is shared by the whole process rather than held per
     * instance.
     */
    public void setRc_connected(boolean rc_connected) {
        DemoApplication.rc_connected = rc_connected;
    }

    public BaseCollectModel getNewHouseCollection() {
        return newHouseCollection;
    }

    public void setNewHouseCollection(BaseCollectModel newHouseCollection) {
        this.newHouseCollection = newHouseCollection;
    }

    public BaseCollectModel getOldCollection() {
        return oldCollection;
    }

    public void setOldCollection(BaseCollectModel oldCollection) {
        this.oldCollection = oldCollection;
    }

    public int getCurrentHouseType() {
        return currentHouseType;
    }

    public void setCurrentHouseType(int currentHouseType) {
        this.currentHouseType = currentHouseType;
    }

    /**
     * 保存选择的city到本地
     */
    public void saveSelCity() {
        // Stores the city currently held in XPTAPP under CURRENT_CITY, the key that
        // readLastSelCity reads at the next start.
        QFCity currentcity = getXptapp().getQfCity();
        CacheManager.writeObject(currentcity, CacheManager.Keys.CURRENT_CITY);
    }

    @Override
    public void onTerminate() {
        // Receivers are unregistered only if they were registered; then the city and XPTAPP are
        // written under the same keys that onCreate reads them back from.
        Logger.e("DemoApplication   调用了DemoApplication的onTerminate()");
        // 程序终止的时候执行
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        if (imBroadcastReceiver != null)
            unregisterReceiver(imBroadcastReceiver);

        saveSelCity();

        ObjectSharedPreferences.saveObject(getApplicationContext(), "xptapp", getXptapp());
        super.onTerminate();
    }

    LocationClient locationClient;

    public LocationClient getLocationClient() {
        return locationClient;
    }

    public void setLocationClient(LocationClient locationClient) {
        this.locationClient = locationClient;
    }

    /**
     * 读取上次选择的城市
     */
    public void readLastSelCity() {
        // Absent data yields null and leaves the current city as is.
        final QFCity currentCity = (QFCity) CacheManager.readObject(CacheManager.Keys.CURRENT_CITY);
        if (currentCity != null) {
            getXptapp().setQfCity(currentCity);
        }
    }

    private void initCachePath() {
        // The app's internal files directory becomes CacheManager's base path before
        // changeDataSource compares the cached data sources.
        CacheManager.setSysCachePath(getFilesDir().getPath());
        changeDataSource();
    }

    public void registerBoradcastReceiver() {
        // The new receiver is stored in the field so onTerminate can unregister it; it listens for
        // the single action added below.
        imBroadcastReceiver = new IMBroadcastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.voice.demo.INTENT_IM_RECEIVE_VIBRATE");
        registerReceiver(imBroadcastReceiver, myIntentFilter);
    }

    /**
     * 初始化百度地图SDK
     */
    public void initEngineManager() {
        // 初始化地图SDK
        // 注意：使用地图前必须要有该语句
        SDKInitializer.initialize(this);
        // SDKReceiver is registered for the two action strings below and kept in mReceiver for
        // onTerminate.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class SDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();

            if (s.equals("permission check error")) {

            } else if (s.equals("network error")) {

            }
        }
    }
}
