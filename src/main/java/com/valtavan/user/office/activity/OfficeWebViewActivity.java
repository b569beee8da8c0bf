/*
 * Hosts the office listing web page in a WebView and bridges it to native features. onCreate
 * inflates the binding, runs initWebView and then loads the chosen URL. Page scripts call the
 * NativeApp methods. callPhone goes through the generated permission dispatcher to doCallPhone.
 * getAppUserInfo either pushes the cached user at once or opens login for a result, and
 * onActivityResult pushes the user after the return. Links that are not app pages open outside,
 * and both the back icon and the back key step through WebView history before the activity
 * finishes.
 */
package com.valtavan.user.office.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.user.office.databinding.OfficeActivityWebviewMainBinding;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/office_module/mainwebview")
@RuntimePermissions
public class OfficeWebViewActivity extends BaseActivity {


    private OfficeActivityWebviewMainBinding binding;
    /**
     * Matched in onActivityResult to tell a return from the login page apart from other results.
     */
    private final int loginRequestCode = 11;
    private boolean pageLoaded = false;

    /**
     * 用 OkHttp 请求资源并包装成 WebResourceResponse
     *
     * @param url 请求路径
     */
    private WebResourceResponse fetchResource(String url) {
        // Any failure (bad URL, network error, null body) is caught and turns into a null return.
        try {
            // A new client is built on every call, and the request carries the same valtavan_app
            // header that onCreate sends.
            OkHttpClient smartClient = new OkHttpClient();
            Request src = new Request.Builder()
                    .url(url.trim())
                    .addHeader("valtavan_app", "1")
                    .build();

            Response res = FirebasePerfOkHttpClient.execute(smartClient.newCall(src));
            WebResourceResponse response = null;
            // MIME type is left null; the encoding is the response's content-encoding header,
            // falling back to "utf-8" when that header is absent.
            response = new WebResourceResponse(
                    null,
                    res.header("content-encoding", "utf-8"),
                    res.body().byteStream()
            );
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Called by the generated dispatcher when the user refuses CALL_PHONE.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }


    /**
     * Called when the permission was refused with "never ask again"; the system prompt can no
     * longer appear, so the dialog points the user to the app's settings screen.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog1, which) -> {
            dialog1.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }


    /**
     * Must run after onCreate has set binding, since every step here dereferences it.
     */
    protected void initWebView() {

        binding.tvTopTitle.setText("写字楼");
        binding.tvCloseActivity.setOnClickListener(view -> finish());
        // Walks back through the page history first and only closes the screen when no earlier
        // entry remains.
        binding.ivBack.setOnClickListener(v -> {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                finish();
            }
        });


        WebSettings settings = binding.webview.getSettings();

        settings.setUseWideViewPort(true);//支持 viewport
        settings.setLoadWithOverviewMode(true);//设置加载进来的页面自适应手机屏幕
        settings.setBlockNetworkImage(false);// 允许加载网络图片
        settings.setJavaScriptEnabled(true); //支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭缓存
        settings.setUserAgentString(settings.getUserAgentString() + " ValtavanApp");//设置 User-Agent 字段

        // Applied after the basic settings above; it adds DOM storage, the app cache and file
        // access.
        configureWebSettings(settings);


        // https 页面只加载 http 图片等被动资源, 不加载 http 脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Guarded because setMixedContentMode only exists from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                Logger.t(TAG).e("网页进度" + newProgress);
                // The bar is hidden only once loading reaches 100; lower values just update its
                // progress.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });


        binding.webview.setWebViewClient(new WebViewClient() {
            @SuppressLint("JavascriptInterface")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                Logger.e(TAG, "网页onReceivedError...");


            }

            /**
             * 接收到错误的网络请求
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.e(TAG, "网页onReceivedError...");
            }

            /**
             * 接收到http错误
             */
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Logger.e(TAG, "网页onReceivedHttpError...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // App pages are loaded into this same view here, because the call below returns
                // true and so stops the WebView's own loading.
                if (Config.isAppPage(url)) {
                    view.loadUrl(url);
                }

                return handleUrlLoading(OfficeWebViewActivity.this, url);

            }
        });

        // The page sees this activity as window.NativeApp; only methods marked
        // @JavascriptInterface are callable from script.
        binding.webview.addJavascriptInterface(this, "NativeApp");//js 通过 NativeApp 调用本类的方法

    }


    /**
     * An empty number, or a false result from PhoneUtils.j(), only shows a toast. Otherwise the
     * dispatcher calls doCallPhone directly when CALL_PHONE is already granted, or requests it
     * first.
     */
    @JavascriptInterface
    public void callPhone(String phoneNumber) {
        Logger.e("callToAgent:   phoneNumber = [" + phoneNumber + "]");
        if (TextUtils.isEmpty(phoneNumber) || !PhoneUtils.j()) {
            ToastUtils.c("您拨打的电话有误.");
        } else {
            OfficeWebViewActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, phoneNumber);
        }
    }


    /**
     * 供h5调用关闭当前页面
     */
    @JavascriptInterface
    public void closeCurrentWebView() {
        finish();
    }


    /**
     * When a cached user exists it is pushed to the page at once; if not, login opens for a
     * result, and the push waits for onActivityResult.
     */
    @JavascriptInterface
    public void getAppUserInfo(String info) {
        Logger.d("getAppUserInfo: js调用本地方法.哈哈哈哈.....NativeApp.getAppUserInfo()" + "getAppUserInfo" + " thread" + Thread.currentThread().getName());
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            Logger.d("获取用户信息成功....");
            pushUserInfo(userInfo);
        } else {
            ARouter.getInstance().build("/user/login").navigation(this, loginRequestCode);
        }

    }


    /**
     * Reached only through the dispatcher once CALL_PHONE is granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void doCallPhone(String phoneNumber) {
        Logger.i("callToAgent:   phoneNumber = [" + phoneNumber + "]");
        CallPhoneManager.callPhone(this, phoneNumber);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cache is read again rather than resultCode, so a user still absent after login
        // returns gets no push to the page.
        if (requestCode == loginRequestCode) {
            // 从登录页返回
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo != null) {
                pushUserInfo(userInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfficeActivityWebviewMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initWebView();
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("valtavan_app", "1");
        boolean https = getIntent().getBooleanExtra("https", false);
        String url = getIntent().getStringExtra("url");
        if (!Config.isAppPage(url)) {

            if (https) {
                url = Config.SHENZHEN_URL.replaceFirst("^http:", "https:") + "/office/";
            } else {
                url = Config.SHENZHEN_URL + "/office/";
            }

        }
        // The extra header goes only with this first load, not with later navigation.
        binding.webview.loadUrl(url, extraHeaders);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the hardware back key the same behaviour as the back icon.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webview.canGoBack()) {
            binding.webview.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls doCallPhone,
        // onCallPhoneDenied or showPermissionSettingsDialog.
        OfficeWebViewActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }


    /**
     * 修改导航标题
     */
    @JavascriptInterface
    public void setTitle(String title) {
        Logger.d("setTitle:   title = [" + title + "]");
        // Interface methods run on a WebView background thread, so the title change is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvTopTitle.setText(title);
            }
        });
    }


    /**
     * 配置 DOM 存储和应用缓存
     */
    private void configureWebSettings(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, i.e. an 8 MB cache cap.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
    }


    /**
     * 主动推送用户信息给h5
     */
    public void pushUserInfo(UserInfo userInfo) {
        // Called both from the JavaScript thread (getAppUserInfo) and from onActivityResult, while
        // evaluateJavascript must run on the UI thread, hence the post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (userInfo != null) {
                    Gson gson = new Gson();
                    String userInfoJson = gson.toJson(userInfo);

                    //h5定义的接收登录回调参数的方法名
                    binding.webview.evaluateJavascript("nativePushUserInfo(" + "'" + userInfoJson + "'" + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Logger.d("onReceiveValue:   value = [" + value + "]");
                        }
                    });
                }
            }
        });
    }


    /**
     * Returns true on every path, so the WebView never loads a URL by itself. Non-app links go to
     * an ACTION_VIEW activity, and any exception is reported together with the URL.
     */
    protected boolean handleUrlLoading(Context context, String url) {
        try {
            Logger.d("shouldOverrideUrlloading:    url = [" + url + "]");
            if (!Config.isAppPage(url)) {//其他网站的链接交给浏览器打开, 不在带 NativeApp 的 webview 内加载
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        } catch (Exception e) {
            ExceptionReportUtil.report(OfficeWebViewActivity.class, e, "webview加载失败：" + url);
            return true;
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "商办房源webview入口";
    }
}
