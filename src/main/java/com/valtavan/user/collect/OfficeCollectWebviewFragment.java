/*
 * Hosts a WebView that loads the URL passed in the fragment arguments and registers the fragment
 * itself with page script under the name NativeApp. initView sets up the WebView through
 * initWebView, then either loads the URL or shows the empty layout, and finally reads the cached
 * user info. When script calls getAppUserInfo, that info is sent back to the page through
 * pushUserInfo on the UI thread. A callPhone request goes through the generated permissions
 * dispatcher, which leads to callPhoneNow or to one of the denial handlers. Clicked links pass
 * through handleUrlLoading, and initWebView needs binding, which createView sets.
 */
package com.valtavan.user.collect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.user.collect.databinding.CollectOfficeWebviewBinding;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 网页加载
 */
@Route(path = "collect/office/fragment")
@RuntimePermissions
public class OfficeCollectWebviewFragment extends BaseFragment {

    /**
     * newInstance writes these argument keys and initView reads them, so both places must use the
     * same values.
     */
    private static final String WEB_URL_KEY = "web_url";
    private static final String HOUSE_TYPE_KEY = "house_type";

    /**
     * Null until createView runs; initView and the script callbacks use it without a null check.
     */
    private CollectOfficeWebviewBinding binding;
    private CollectTypeEnum houseType;
    /**
     * Set to true only in onPageFinished and never set back to false, so it stays true after the
     * first finished page.
     */
    private boolean pageLoaded = false;

    /**
     * Filled at the end of initView, so a getAppUserInfo call that arrives earlier finds null and
     * pushes nothing.
     */
    private UserInfo userInfo;

    /**
     * app原生把用户信息push给h5
     */
    public void pushUserInfo(UserInfo userInfo) {
        // getActivity is null when the fragment is detached, and then nothing is pushed.
        // JavascriptInterface methods run on a WebView background thread, while evaluateJavascript
        // must run on the UI thread, so the call is posted there.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (userInfo != null) {
                        String json = new Gson().toJson(userInfo);
                        binding.webView.evaluateJavascript("nativePushUserInfo('" + json + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // Logs whatever nativePushUserInfo returns, serialized as JSON
                                // text.
                                Logger.d("onReceiveValue:   value = [" + value + "]");
                            }
                        });
                    }
                }
            });
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void callPhone(String phone) {
        // A null or empty number shows a toast and never starts a permission request.
        if (!TextUtils.isEmpty(phone)) {
            // The generated dispatcher calls callPhoneNow at once if CALL_PHONE is already
            // granted. Otherwise it requests the permission and keeps the number until
            // onRequestPermissionsResult arrives.
            OfficeCollectWebviewFragmentPermissionsDispatcher.callPhoneWithCheck(this, phone);
        } else {
            ToastUtils.c("您拨打的电话有误.");
        }
    }

    /**
     * 拨打电话
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhoneNow(String phone) {
        // Uses the context field inherited from BaseFragment.
        CallPhoneManager.callPhone(context, phone);
    }

    /**
     * js 获取app用户信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getAppUserInfo(String param) {
        Logger.d("getAppUserInfo: js调用本地方法.哈哈哈哈.....NativeApp.getAppUserInfo()getAppUserInfo thread"
                + Thread.currentThread().getName());
        // The param argument from script is ignored; only the cached field matters.
        if (userInfo != null) {
            Logger.d("获取用户信息成功....");
            pushUserInfo(userInfo);
        } else {
            Logger.d("在关注列表内部是已经登录状态:   不需要在登陆.  浏览历史 特殊情况需要特殊处理");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to the dispatcher lets it run the pending callPhoneNow after a grant,
        // or route to the denied or never-ask handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        OfficeCollectWebviewFragmentPermissionsDispatcher.processPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Runs when the user declines the prompt without choosing never ask again.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(context, "拒绝后无法打电话");
    }


    /**
     * Once never ask again is chosen the system stops prompting, so the dialog's button sends the
     * user to the app settings screen instead.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showPermissionSettingsDialog() {
        new AlertDialog.Builder(context)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(context);
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * webview初始化
     */
    protected void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        // JavaScript must be on for page scripts and the NativeApp bridge to work.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Each load fetches from the network instead of reusing the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        String ua = webSettings.getUserAgentString();
        // The appended token lets page code tell that it is running inside the app.
        webSettings.setUserAgentString((ua + " ValtavanApp"));
        configWebSettings(webSettings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some plain HTTP subresources on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and is not shown again here, so later navigations show
                // no progress.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {

            @SuppressLint("JavascriptInterface")
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageLoaded = true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link load is decided by handleUrlLoading instead of the WebView default.
                return handleUrlLoading(webView, url);
            }
        });

        //对 js 接口进行初始化, 以便进行js与app之间的交互.
        binding.webView.addJavascriptInterface(this, "NativeApp");
    }

    /**
     * js 调用app打开新的webview
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openWebview(String param) {
        // An empty or null URL is ignored; otherwise the page is opened through the router in a
        // separate screen.
        if (!TextUtils.isEmpty(param)) {
            ARouter.getInstance().build("/office_module/mainwebview")
                    .withString("url", param)
                    .navigation();
        }
    }

    /**
     * 构建加载某个url的Fragment
     */
    public static Fragment newInstance(String url, CollectTypeEnum collectTypeEnum) {
        // Arguments survive fragment re-creation, unlike constructor parameters, which is why the
        // URL and type go into a Bundle.
        BaseFragment fragment = new OfficeCollectWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL_KEY, url);
        bundle.putSerializable(HOUSE_TYPE_KEY, collectTypeEnum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container; the root is returned as the fragment view.
        binding = CollectOfficeWebviewBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView(Activity activity) {
        initWebView();

        binding.emptyLayout.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same router path as openWebview, but without a url extra.
                ARouter.getInstance().build("/office_module/mainwebview").navigation();
            }
        });

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Cast back to CollectTypeEnum; it is null when newInstance was given null.
            houseType = (CollectTypeEnum) arguments.getSerializable(HOUSE_TYPE_KEY);
            String webUrl = arguments.getString(WEB_URL_KEY);
            if (!TextUtils.isEmpty(webUrl)) {
                binding.webView.loadUrl(webUrl);
            } else {
                // 没有链接时显示空页面
                binding.progressBar.setVisibility(View.GONE);
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            }
        } else { // 没有参数时显示空页面
            binding.progressBar.setVisibility(View.GONE);
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        }
        // Read after loadUrl has started, so a very early bridge call can still see null.
        userInfo = CacheManager.getUserInfo();
    }

    private void configWebSettings(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes for the application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024); //设置缓冲大小，我们设置的是8M
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
    }

    protected boolean handleUrlLoading(WebView view, String url) {
        //自行收集错误日志, 避免闪退
        try {
            // Config.isAppPage decides whether the link stays inside this WebView, where the
            // NativeApp bridge is reachable.
            if (Config.isAppPage(url)) {
                view.loadUrl(url);
            } else {//其他网站的链接交给浏览器打开, 不在带 NativeApp 的 webview 内加载
                // A URL that no installed app can handle makes startActivity throw, and the catch
                // below reports it instead of crashing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            Logger.d("shouldOverrideUrlloading:    url = [" + url + "]");
        } catch (Exception e) {
            ExceptionReportUtil.report(OfficeCollectWebviewFragment.class, e, "webview加载失败：" + url);
        }
        // Returning true stops the WebView from loading the URL itself, since app pages were
        // already loaded above and other links were handed off.
        return true;
    }

}
