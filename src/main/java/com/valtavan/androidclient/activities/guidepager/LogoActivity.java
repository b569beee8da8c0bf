/*
 * Runs the app's splash screen: it shows a privacy-policy dialog unless a stored flag says it was
 * already shown, then asks for storage, location and phone-state permissions. Whether the
 * permissions are granted or denied, the same startup runs: channel-specific logos, the startup ad
 * request, an install-referrer broadcast, a login check, one location fix and the analytics setup.
 * The ad response picks the exit path. With a usable picture, Glide loads it and a 3-second
 * countdown ends in MainActivity, unless the user skips or taps the ad first; otherwise the main
 * page opens after 0 or 500 ms. The timeCount field is the shared state: onCreate creates it,
 * onDestroy clears it, and later callbacks treat null as "page gone".
 */
package com.valtavan.androidclient.activities.guidepager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginIMTask;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.base.LogoResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.tencent.stat.StatService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/logo/home")
@RuntimePermissions
public class LogoActivity extends MyBaseActivity implements BDLocationHelper.LocationedOperateListener {

    /**
     * Tag passed to Logger.t for this page's log lines.
     */
    private static final String TAG = "LogoActivity";
    // 倒计时3秒
    private static final int COUNT_DOWN_MILLIS = 3 * 1000;
    /**
     * Delay used when the ad response has no result or no usable picture; a failed request and a
     * failed image load open the main page with delay 0 instead.
     */
    private static final int REDIRECT_DELAY_MILLIS = 500;
    /**
     * With 1000 ms ticks over COUNT_DOWN_MILLIS, onTick fires about once per second to refresh the
     * skip label.
     */
    private static final long COUNT_DOWN_INTERVAL_MILLIS = 1000L;
    /**
     * Channel names compared in onPermissionGranted: Huawei and Lenovo swap the main logo image,
     * while this wandoujia name sets the market logo instead.
     */
    private static final String HUAWEI_MARKET = "HuaWeiMarket";
    private static final String WANGDOUJIA_MARKET = "wangdoujiaMarket";
    private static final String LENOVO_MARKET = "lenovoMarket";
    public static boolean sLogoShown = false;
    @BindView(com.valtavan.user.map.R.id.iv_ad)
    ImageView ivAdv;
    @BindView(com.android.qfangpalm.R.id.iv_qf_market_logo)
    ImageView ivMarketLogo;
    @BindView(com.android.qfangpalm.R.id.rl_logo_background)
    RelativeLayout rlLogoBackground;
    @BindView(com.android.qfangpalm.R.id.iv_qf_logo)
    ImageView ivQfLogo;
    @BindView(com.android.qfangpalm.R.id.tv_count_down)
    TextView tv_count_down;
    /**
     * Created in onCreate, then cancelled and set to null in onDestroy; the Glide and click
     * callbacks check for null so they do nothing after the page is destroyed.
     */
    private TimeCount timeCount;
    /**
     * Read from the cache in onPermissionGranted; null means no saved login, so checkAndClearCache
     * and loginIM do nothing.
     */
    private UserInfo userInfo;
    /**
     * When true, the next onResume runs the permission check again and resets this to false.
     */
    private boolean pendingPermissionRequest = false;

    /**
     * 发送安装广播，精准化渠道
     */
    private void sendInstallReferrer() {
        // The last channel sent is remembered in the private "channelinfo" preferences, so the
        // broadcast goes out only when the channel differs from the stored one, e.g. on first
        // launch, where the stored value defaults to "".
        SharedPreferences sp = getSharedPreferences("channelinfo", Context.MODE_PRIVATE);
        String channelName = ChannelUtil.getChannel(this);
        if (!channelName.equals(sp.getString("channelName", ""))) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("channelName", channelName);
            // commit writes synchronously, so the new channel is stored before the broadcast is
            // sent.
            editor.commit();
            Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
            // Targeted at this app's own package, so only this app receives the referrer
            // broadcast.
            intent.setPackage(Config.APP_PACKAGE_NAME);
            if ("pay_gdt_yingyongbao".equals(channelName)) {//广点通助推
                intent.putExtra("referrer", "utm_source=pay_gdt_yingyongbao&utm_medium=cpd" +
                        "&utm_term=yingyongbao_textlink&utm_content=default_textlink&utm_campaign=bsgs_city_age");
            } else {
                // Every other channel gets a referrer built from its name, e.g. "abc" gives
                // "utm_source=abc&utm_medium=market".
                intent.putExtra("referrer", "utm_source=" + channelName + "&utm_medium=market");
            }
            sendBroadcast(intent);
        }
    }

    /**
     * 初始化统计
     */
    private void initStatistics() {
        // All SDK setup sits in one try, so a failure in any SDK is logged and reported instead of
        // stopping the launch.
        try {
            //腾讯的统计
            StatService.startStatService(this.getApplicationContext(), null,
                    "3.4.7");
            //百度的统计
            com.baidu.mobstat.StatService.start(this.getApplicationContext());
            com.baidu.mobstat.StatService.setDebugOn(false);//千万不要忘记在发布时将调试模式关闭
            Logger.d("MTA初始化成功");

            // The callback passes the OAID to Baidu stats only when a supplier exists and reports
            // support; otherwise it logs and returns.
            MdidSdkHelper.InitSdk(getApplicationContext(), true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean idSupported, IdSupplier supplier) {
                    if (supplier == null || !supplier.isSupported()) {
                        Logger.i("不支持获取移动安全联盟设备标识");
                        return;
                    }
                    String oaid = supplier.getOAID();
                    Logger.i("支持获取移动安全联盟设备标识：" + oaid);
                    com.baidu.mobstat.StatService.setOaid(LogoActivity.this.getApplicationContext(), oaid);//设置OAID，需要放在MdidSdkHelper.InitSdk之后
                }
            });

        } catch (Exception e) {
            Logger.d("MTA和百度初始化失败" + e);
            ExceptionReportUtil.report(LogoActivity.class, e);
        }
    }

    /**
     * 校验登录状态，失效则清除缓存，否则登录IM
     */
    private void checkAndClearCache() {
        // With no cached user there is no session to validate, so no request is made.
        if (userInfo == null) {
            return;
        }

        try {
            // The server's Boolean result says whether the cached login is still valid.
            String url = IUrlRes.getUserInfoUrl();
            OkHttpUtils.get().url(url)
                    .build().execute(new Callback<QFJSONResult<Boolean>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error is only printed: the cached login stays and no IM login is
                    // attempted.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(QFJSONResult<Boolean> response, int id) {
                    // A missing body or missing result is ignored, leaving the cache as it is.
                    if (response == null || response.getResult() == null) {
                        return;
                    }
                    // false removes the cached login user; true starts the IM login with the user
                    // loaded earlier.
                    if (!response.getResult()) {//需要重新登录
                        CacheManager.removeCache(CacheManager.Keys.LOGIN_USER);
                    } else {
                        // 需要立即登录
                        loginIM();
                    }
                }

                @Override
                public QFJSONResult<Boolean> parseNetworkResponse(Response response, int id) throws
                        Exception {
                    // The body is parsed with Gson; the TypeToken keeps the generic Boolean type
                    // so getResult returns a Boolean.
                    String res = response.body().string();

                    Gson gson = new Gson();
                    QFJSONResult<Boolean> result = gson.fromJson(res, new TypeToken<QFJSONResult<Boolean>>() {
                    }.getType());
                    return result;
                }
            });
        } catch (Exception e) {
            ExceptionReportUtil.report(LogoActivity.class, e);
        }
    }

    private void showPolicyThenRequestPermissions() {
        // The hasShownPolicyDialog flag defaults to false. While it is false, the dialog is shown
        // and the permission request waits for onAgree; once it is true, the request starts at
        // once.
        String url = MySharedPreferences.getString(this, MySharedPreferences.PreferenceKeys.privacyProtocolUrl);
        boolean userClickRejectPolicy = MySharedPreferences.getBoolean(this, MySharedPreferences.PreferenceKeys.hasShownPolicyDialog,
                false);
        if (!userClickRejectPolicy) {
            new HomePagePolicyDialog(this, url, new HomePagePolicyDialog.onAgreeListener() {
                @Override
                public void onAgree() {
                    // 勾选隐私权政策后 开始请求 权限
                    LogoActivityPermissionsDispatcher.onPermissionGrantedWithPermissionCheck(LogoActivity.this);
                }
            }).show();
        } else {// 之前已经同意了
            LogoActivityPermissionsDispatcher.onPermissionGrantedWithPermissionCheck(this);
        }
    }

    /**
     * The splash page finishes after starting MainActivity, so Back does not return to it.
     */
    private void goToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(LogoActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @NeedsPermission({android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onPermissionGranted() {
        // Also reached from onPermissionDenied, so this startup runs whichever way the user
        // answers.
        userInfo = CacheManager.getUserInfo();
        String umengChannel = ChannelUtil.getChannel(this);
        Logger.i("umengChannel:" + umengChannel);
        if (HUAWEI_MARKET.equals(umengChannel)) {
            ivQfLogo.setImageResource(com.valtavan.user.map.R.mipmap.icon_qf_logo_huawei);
        }
        if (WANGDOUJIA_MARKET.equals(umengChannel)) {
            ivMarketLogo.setImageResource(com.android.qfangpalm.R.mipmap.icon_qf_logo_ali);
        }
        if (LENOVO_MARKET.equals(umengChannel)) {
            ivQfLogo.setImageResource(com.android.qfangpalm.R.mipmap.icon_qf_logo_lenovo);
        }

        // The ad request goes first; its callbacks, not this method, decide when MainActivity
        // opens.
        loadLogoAd();
        sendInstallReferrer();
        checkAndClearCache();
        //单次定位
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        // One location request whose result arrives in onLocationResult.
        bdLocationHelper.startLocation(getApplicationContext(), this);

        initStatistics();

    }

    /**
     * 登录IM
     */
    void loginIM() {
        // IM login needs a cached user with a non-empty phone. AsyncTask's thread-pool executor
        // runs the task in parallel instead of queuing it behind other serial tasks.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            LoginIMTask task = new LoginIMTask(this, userInfo.getAccountLinkId());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @OnPermissionDenied({android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onPermissionDenied() {
        Logger.d("拒绝权限申请.....清空缓存的数据");
        //拒绝想告之缓存中移除旧的位置信息
        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getCache(CacheManager.Keys.CITY_INFO);
        if (cityInfoBean != null) {
            CacheManager.removeCache(CacheManager.Keys.CITY_INFO);
        }
        onPermissionGranted();
    }

    /**
     * Fetches the startup-page ad with a 1000 ms connect timeout. Each outcome stores a
     * server-time offset under "d_time" and then either opens the main page or shows the ad.
     */
    void loadLogoAd() {
        String url = IUrlRes.getStartupPageUrl();
        OkHttpUtils.get().url(url)
                .build().connTimeOut(1000)
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //发生错误，设置时间差为0
                        MySharedPreferences.saveLong(LogoActivity.this, "d_time", 0L);
                        openMainPage(0);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The raw Callback hands back the LogoResult built by
                        // parseNetworkResponse, so the cast matches.
                        LogoResult res = (LogoResult) response;
                        Logger.i("Logo页闪屏图请求onResponse" + res);
                        //存储服务器返回时间
                        //返回时间--当前时间


                        if (res != null && res.getResult() != null) {
                            //返回服务器时间
                            long d_time = res.getResult().getServerTimestamp();
                            // A zero server timestamp is replaced by local time, which makes the
                            // stored offset about 0. For example, server 1,000,500 and local
                            // 1,000,000 store 500.
                            if (d_time == 0l) d_time = System.currentTimeMillis();
                            long b_time = System.currentTimeMillis();
                            MySharedPreferences.saveLong(LogoActivity.this, "d_time", d_time - b_time);

                        } else {
                            //设置时间为0，返回数据，解析错误
                            MySharedPreferences.saveLong(LogoActivity.this, "d_time", 0l);
                            // No result body: the offset is reset to 0 and the main page opens
                            // after 500 ms.
                            openMainPage(REDIRECT_DELAY_MILLIS);
                            return;
                        }


                        //服务器端返回多张广告图,取第一张
                        //判断广告块中是否有图片
                        if (res.getResult().getAd() != null && res.getResult().getAd().size() != 0 &&
                                !TextUtils.isEmpty(res.getResult().getAd().get(0).getPictureUrl())) {
                            // Only the first ad is used, and only when the list is non-empty and
                            // that ad has a non-empty picture URL; it is also cached under
                            // LOGO_INFO.
                            LogoResult.LogoInfo logoInfo = res.getResult().getAd().get(0);

                            CacheManager.putCache(logoInfo, CacheManager.Keys.LOGO_INFO);
                            final String adImageUrl = logoInfo.getPictureUrl();
                            String shareDesc = logoInfo.getRemark();
                            // The countdown starts only when this image is ready; the click
                            // handler is bound now, so a tap works as soon as the picture shows.
                            loadAdImage(adImageUrl);
                            bindAdClick(logoInfo.getUrl(), logoInfo.getTitle(), logoInfo.getId(), adImageUrl, shareDesc);
                            Logger.i("保存    onResponse:   " + logoInfo.toString());
                        } else {
                            // An ad block with no usable picture opens the main page after 500 ms.
                            openMainPage(REDIRECT_DELAY_MILLIS);
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws
                            Exception {
                        String res = response.body().string();
                        // The raw response body is logged before parsing.
                        Logger.t(TAG).e("Logo页闪屏图请求结果是" + res);
                        Gson gson = new Gson();
                        LogoResult result = gson.fromJson(res, new TypeToken<LogoResult>() {
                        }.getType());
                        return result;
                    }
                });
    }

    /**
     * A delay of 0 opens MainActivity at once on the calling thread. Any other value creates a
     * java.util.Timer whose background thread calls goToMainActivity after that many milliseconds.
     */
    public void openMainPage(int redirectDelayMillis) {
        Logger.d("开启主页" + redirectDelayMillis);
        if (redirectDelayMillis == 0) {
            goToMainActivity();
        } else {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, redirectDelayMillis);
        }
    }

    /**
     * An empty URL returns without loading anything and without opening the main page.
     */
    protected void loadAdImage(final String adImageUrl) {
        if (TextUtils.isEmpty(adImageUrl)) {
            return;
        }
        // setResource is overridden to only log, so the view gets its bitmap in onResourceReady,
        // where the countdown also starts.
        ImageViewTarget imageViewTarget = new ImageViewTarget<Bitmap>(ivAdv) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On a failed load the skip label is hidden and the main page opens without any
                // delay, unless this page is already destroyed.
                tv_count_down.setVisibility(View.GONE);
                Logger.t(TAG).e(" logoActivity  下载图片失败 ....");
                if (timeCount != null) {
                    openMainPage(0);
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                Logger.t(TAG).e(" logoActivity  setResource ...." + resource);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Logger.t(TAG).e(" logoActivity  onResourceReady ...." + resource);
                // 页面已销毁（timeCount 已置空）时不再进入主页；图片为空时直接进入主页
                if (timeCount == null) {
                    return;
                }
                if (resource == null) {
                    openMainPage(0);
                    return;
                }
                // Shows the ad, hides the main logo and reveals the skip label, which onTick then
                // updates each second.
                ivAdv.setImageBitmap(resource);
                ivQfLogo.setVisibility(View.GONE);
                tv_count_down.setVisibility(View.VISIBLE);
                timeCount.start();
            }
        };
        // The picture is requested at the 1200x900 size built by GlideImageManager and loaded with
        // the application context, so Glide ties the request to the app's lifecycle rather than
        // this page's.
        Glide.with(getApplicationContext()).asBitmap().load(GlideImageManager.buildSizedUrl(adImageUrl,
                "1200x900")).into(imageViewTarget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind follows setContentView so the bound views already exist in the layout.
        setContentView(com.android.qfangpalm.R.layout.activity_logo);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        // timeCount is assigned later in this same onCreate, before any network or image callback
        // can run on the main thread, so those callbacks see it set.
        showPolicyThenRequestPermissions();
        //倒计时
        timeCount = new TimeCount(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL_MILLIS);
        // Skipping cancels the countdown first, so onFinish cannot open the main page a second
        // time.
        tv_count_down.setOnClickListener(v -> {
            if (timeCount != null) {
                timeCount.cancel();
            }
            goToMainActivity();
        });
    }

    /**
     * 页面销毁时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening the main page after destruction, and
        // null tells the image and click callbacks to stop.
        if (timeCount != null) {
            //移除倒计时
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush is told about pause and resume so it can track the page's lifecycle.
        JPushInterface.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 在应用开启添加权限
        LogoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions =" +
                " [" + permissions + "], grantResults = [" + grantResults + "]");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs the permission check again once the page returns to the foreground, then clears the
        // flag so it runs only once.
        if (pendingPermissionRequest) {
            LogoActivityPermissionsDispatcher.onPermissionGrantedWithPermissionCheck(this);
            pendingPermissionRequest = false;
        }
        JPushInterface.onResume(this);
    }

    /**
     * 点击广告
     */
    private void bindAdClick(final String url, final String title, final String adId, final String
            sharePictureUrl, final String shareDesc) {

        ivAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e(TAG, "logo页点击广告" + url);
                // A tap does nothing when the ad has no link. Otherwise the countdown is cancelled
                // so its onFinish does not also open the main page, and the click is reported with
                // the ad id.
                if (!TextUtils.isEmpty(url)) {//如果为空，就不加统计
                    //只有点在有广告的地方才有效
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                    AnalyticsClickPresenter analyticsClickPresenter = new AnalyticsClickPresenter();
                    analyticsClickPresenter.reportHomeAdClick(adId);

                    // MainActivity is started before the web page, so leaving the web page returns
                    // to the main page; the splash closes, as it does when the countdown ends.
                    Intent intent = new Intent(LogoActivity.this, MainActivity.class);
                    LogoActivity.this.startActivity(intent);

                    QFWebViewActivity.launchWebView(LogoActivity.this, title, url, shareDesc,
                            sharePictureUrl, true);
                    LogoActivity.this.finish();
                    Logger.e("title = " + title + " url = " + url + "shareDesc:   " + shareDesc +
                            "sharePictureUrl = [" + sharePictureUrl + "]");
                }
            }
        });
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        // The location fix is handed to BDLocationHelper to store.
        BDLocationHelper.saveLocation(this, bdLocation);
    }

    /**
     * Drives the skip label. It is built with 3000 ms in 1000 ms steps, and its callbacks run on
     * the main thread where onCreate created it.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    //需要倒计时的总时间
         * @param countDownInterval //每隔多少时间跳一次（每次回调onTick方法，通过参数可以获得倒计时剩余的时间）
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * At zero the label shows 0 and the main page opens with no extra delay.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tv_count_down.setText(0 + "秒 跳过");
            openMainPage(0);
        }

        /**
         * Remaining time is rounded to whole seconds, e.g. 2990 ms becomes 2.99, which rounds to 3
         * and shows "3秒 跳过".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            tv_count_down.setText(Math.round(millisUntilFinished / 1000.0) + "秒 跳过");
        }
    }

    @Override
    protected String getPageName() {
        // Fixed page name returned to the base activity.
        return "启动页";
    }
}
