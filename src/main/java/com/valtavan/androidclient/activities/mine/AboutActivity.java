/*
 * Shows an "about us" page in a WebView, loading a web address fetched from a server. onCreate
 * binds the views and calls initWebView, which clears cookies, sets the toolbar title with the app
 * version, configures the WebView, installs the clients, and calls fetchWebUrl to request and load
 * the page. Links clicked in the page go through handleUrlLoading: http and https pages stay in
 * the WebView, "openactivity" links can start a native screen, and links containing "tel" ask the
 * user to confirm and then place a call after a CALL_PHONE permission check. The back key steps
 * back through the page history before leaving the screen.
 */
package com.valtavan.androidclient.activities.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AboutActivity extends MyBaseActivity {

    private static final String TAG = "BaseWebViewActivity";
    /**
     * 网页标题
     */
    protected String title;
    /**
     * 网页地址
     */
    protected String url;
    /**
     * 进度条
     **/
    @BindView(R.id.progressbar)
    protected ProgressBar progressBar;

    @BindView(R.id.webview)
    protected WebView webview;

    @BindView(R.id.common_toolbar)
    protected CommonToolBar common_toolbar;

    /**
     * CookieSyncManager.createInstance must run before CookieManager on older Android versions.
     * CookieManager is a process-wide singleton, so this wipes the cookies of every WebView in the
     * app, not just this one.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    protected void initWebView() {
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                AboutActivity.this.finish();
            }
        });
        //清除cookies
        clearCookies();

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        // For example, version name 2.3.1 gives the title "关于我们(v2.3.1)".
        String versionName = Utils.AppInfoUtils.getVersionName(this);
        setToolbarTitle("关于我们(v" + versionName + ")");

        WebSettings settings = webview.getSettings();
        //支持viewport
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        //是否启用JS
        settings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置在HTTPS页面中是否允许加载HTTP内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The progress bar is hidden once loading reaches 100, and nothing in this class makes it
        // visible again for later loads.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The return value of handleUrlLoading decides the outcome: false lets the WebView load
        // the URL itself, and true means the app has dealt with it.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrlLoading(url);
            }
        });

        fetchWebUrl();
    }

    @Override
    protected void setStatusBarStyle() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * Called when the user refuses CALL_PHONE in the runtime prompt.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(mContext, "拒绝后无法打电话");
    }

    /**
     * Called when the permission is denied with "don't ask again"; the dialog's button sends the
     * user to this app's settings page to grant it by hand.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Must be reached through AboutActivityPermissionsDispatcher.callPhoneWithPermissionCheck, as
     * in handleUrlLoading, so the permission is checked or requested first.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phone) {
        CallPhoneManager.callPhone(this,phone);
    }

    /**
     * 拦截跳转原生页面
     */
    protected boolean handleUrlLoading(String url) {
        // Checks run in order: web schemes first, then openactivity links, then phone links.
        // Anything left over is consumed and ignored.
        Logger.d(" shouldOverrideUrlLoading " + url);
        if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
            Logger.e("页面内跳转" + url);
            return false;
        }
        if (handleOpenActivityUrl(url)) return false;
        if (!TextUtils.isEmpty(url)) {
            // The match is a substring test on "tel", and the number is the second ":"-separated
            // piece. For example, "tel:10086" splits into ["tel", "10086"], giving phone "10086".
            if (url.contains("tel")) {
                String[] split = url.split(":");
                if (split.length >= 2) {
                    final String phone = split[1];
                    CallPhoneManager.showCallConfirmDialog(AboutActivity.this, "拨打" + phone, phone, new CallPhoneManager.CallPhoneListener() {
                        @Override
                        public void onCallConfirmed(String phoneNum) {
                            // Runs only after the user confirms the dialog. The dispatcher then
                            // calls callPhone if the permission is granted, or requests it if not.
                            AboutActivityPermissionsDispatcher.callPhoneWithPermissionCheck(AboutActivity.this, phone);
                        }
                    });
                }
            }
        }
        return true;
    }

    protected boolean handleOpenActivityUrl(String url) {
        if (!url.startsWith("openactivity")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String fragment = uri.getFragment();

        if (TextUtils.isEmpty(fragment)) {
            return false;
        }
        try {
            Class<?> clz = Class.forName(fragment);
            // Returning true here reports the link as handled without starting anything. This
            // happens when the class is not an Activity, or when Config.isAppPage rejects the page
            // currently shown.
            if (!Activity.class.isAssignableFrom(clz) || !Config.isAppPage(webview.getUrl())) {
                return true;//只打开本应用网页所指的 activity
            }

            Intent intent;
            //处理录房来源问题
            if (fragment.equals(OwnerEntrustActivity.class.getName())) {
                intent = new Intent(AboutActivity.this, ReleaseHouseActivity.class);
                QFCity city = new QFCity();
                city.setDataSource(uri.getQueryParameter("datasource"));
                city.setName(uri.getQueryParameter("cityname"));
                intent.putExtra("qfCity", city);
            } else { //原有普通处理
                intent = new Intent(AboutActivity.this, clz);
            }
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        // The views must be bound before initWebView, because it uses the toolbar, the WebView and
        // the progress bar straight away.
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the WebView has no history left does the key fall through to the default
        // behaviour, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the dispatcher, which then calls callPhone,
        // onCallPhoneDenied or onCallPhoneNeverAskAgain.
        AboutActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void setToolbarTitle(String title) {
        common_toolbar.setTitleText(title);
    }

    @Override
    protected String getPageTitle() {
        return "webview页面";
    }

    /**
     * The page address is not taken from the intent. It comes from the server's about-version
     * endpoint, which returns a JSON result whose payload is the URL.
     */
    private void fetchWebUrl(){
        String requestUrl = IUrlRes.getAboutVersionUrl();
        OkHttpUtils
                .get()
                .url(requestUrl)
                .build()
                .execute(new Callback<QFJSONResult<String>>() {
                             @Override
                             public void onResponse(QFJSONResult<String> response, int id) {
                                 // The page loads only for a non-null, successful response with a
                                 // non-empty URL. In every other case, including onError, the
                                 // WebView stays empty.
                                 if (response != null && response.isSucceed()) {
                                     String wapUrl = response.getResult();
                                     if (!TextUtils.isEmpty(wapUrl)) {
                                         webview.loadUrl(wapUrl);
                                     }
                                 }
                             }

                             @Override
                             public QFJSONResult<String> parseNetworkResponse(Response response, int id) throws Exception {
                                 String resultStr = response.body().string();
                                 // The TypeToken keeps the generic type QFJSONResult<String> so
                                 // Gson can fill the result field as a String.
                                 QFJSONResult<String> qfjsonRes = new Gson().fromJson(resultStr, new TypeToken<QFJSONResult<String>>
                                         () {
                                 }.getType());
                                 return qfjsonRes;
                             }

                             @Override
                             public void onError(Call call, Exception e, int id) {
                             }
                         }
                );
    }

}
