/*
 * Shows a web page in a WebView and lets links inside it open further copies of this screen for a
 * single area. onCreate binds the views, initWebView enables JavaScript and the school button, and
 * loadPage clears cookies, reads the URL and area extras from the intent, installs the progress
 * and link handlers and then loads the URL. The pinyin and type extras are kept in fields so the
 * button and the link handler can pass them on. The back key steps through WebView history before
 * it leaves the screen.
 */
package com.valtavan.user.school.activity;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.school.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EnterSchoolPolicyActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "EnterSchoolPolicyActivity";
    CommonToolBar toolBar;
    WebView webView;
    Button btnToSchool;
    LinearLayout llayoutToSchool;
    ProgressBar progressBar;


    /**
     * Grade type from the intent, passed on unchanged to nested copies of this screen and, as
     * "gradelevel", to the school list.
     */
    private String type;
    private String pinyin;

    private void initViews() {

        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    private void initWebView() {

        btnToSchool.setOnClickListener(this);


        WebSettings webSettings = webView.getSettings();

        webSettings.setBlockNetworkImage(false);
        //支持JAVASCRIPT
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        initViews();
    }

    private void loadPage() {

        // Cookies are cleared before every page load, and this removes all of the app's WebView
        // cookies, not only this page's, so each screen starts with none.
        clearCookies();

        Intent intent = getIntent();
        String cityName = CacheManager.getCurrentCity().getName();
        // This city-based title is the default; it is replaced below when both the area name and
        // the pinyin are present.
        toolBar.setTitleText(cityName + "\u79ef\u5206\u5165\u5b66");

        String wapIntegralUrl = intent.getStringExtra("wapIntegralURL");
        String areaName = intent.getStringExtra("name");
        pinyin = intent.getStringExtra("pinyin");
        type = intent.getStringExtra("type");
        // The school button row is made visible only when both extras are non-empty; otherwise it
        // keeps its layout's initial visibility.
        if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(pinyin)) {
            llayoutToSchool.setVisibility(View.VISIBLE);
            btnToSchool.setText("\u67e5\u770b" + areaName + "\u5b66\u6821");
            toolBar.setTitleText(areaName + "\u79ef\u5206\u5165\u5b66");
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 70, before loading ends: 65 only moves it,
                // 70 or more hides it, and nothing here shows it again for later pages.
                if (newProgress >= 70) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String area = getQueryParam(url, "area");
                // A URL with a non-empty "area" parameter opens a new copy of this screen on that
                // URL and consumes the click; any other URL returns false and loads in this
                // WebView.
                if (!TextUtils.isEmpty(area)) {
                    Intent intent = new Intent(activity, EnterSchoolPolicyActivity.class);
                    intent.putExtra("wapIntegralURL", url);
                    intent.putExtra("name", getQueryParam(url, "area"));
                    intent.putExtra("pinyin", getQueryParam(url, "pinyin"));
                    intent.putExtra("type", type);
                    intent.putExtra("fromSchoolHeaderView", false);
                    startActivity(intent);
                    return true;
                }
                return false;
            }


        });
        webView.loadUrl(wapIntegralUrl);
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setupStatusBar(this);
    }

    public void clearCookies() {
        // The legacy sync manager instance is created first, before CookieManager is used to
        // remove cookies.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.btn_to_school == i) {
            Intent intent = new Intent(activity, QFSchoolRecyclerViewActivity.class);
            intent.putExtra("pinyin", pinyin);
            intent.putExtra("gradelevel", type);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_activity_school_policy);
        toolBar = findViewById(R.id.common_toolbar);
        webView = findViewById(R.id.webview_policy);
        btnToSchool = findViewById(R.id.btn_to_school);
        llayoutToSchool = findViewById(R.id.llayout_to_school);
        progressBar = findViewById(R.id.progressBar);

        initWebView();
        loadPage();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; only when none is left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取查询串中指定key的value
     */
    public static String getQueryParam(String url, String key) {

        // Everything after the first '?' is scanned; with no '?', indexOf gives -1, so the whole
        // URL is scanned.
        String url_params = url.substring(url.indexOf("?") + 1);
        String[] params = url_params.split("&");
        for (String param : params) {

            // The first pair whose text contains key wins, and "key=" is stripped from it before
            // decoding; for "a?area=x%20y&pinyin=z" and key "area", the pair "area=x%20y" gives "x
            // y".
            if (param.contains(key)) {
                String param_value = param.replace(key + "=", "");
                try {
                    return URLDecoder.decode(param_value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // UTF-8 is a charset every Java platform supports, but if decoding still
                    // throws, the raw, undecoded value is returned.
                    return param_value;
                }
            }


        }
        // No matching pair yields an empty string, which callers here treat as absent through
        // TextUtils.isEmpty.
        return "";
    }

    @Override
    protected String getAnalyticsPageName() {
        return "\u5165\u5b66\u653f\u7b56\u9875\u9762";
    }
}
