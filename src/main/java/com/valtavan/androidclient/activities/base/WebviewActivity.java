/*
 * Shows a titled web page from the webView_url extra after clearing all cookies. http and https
 * navigation stays inside the WebView, and any other scheme is handed to the system. Leaving the
 * campaign page named by the title opens the main screen first, and every pause resets a stored
 * push flag.
 */
package com.valtavan.androidclient.activities.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.qfangmobilecore.R;

public class WebviewActivity extends MyBaseActivity {

    private TextView tv_title;
    private ProgressBar pb_webview;
    private WebView wv_setmeal_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmeal_detail);

        initviews();
        setData();
    }

    @Override
    protected String getScreenName() {
        return "网页界面";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause writes an empty havebaidupush value into the tusend preferences; commit
        // writes synchronously on the calling thread.
        SharedPreferences tusend = self.getSharedPreferences("tusend", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tusend.edit();
        editor.putString("havebaidupush", "");
        editor.commit();
    }

    //设置界面内容
    private void setData() {
        clearWebViewCache();
        Intent intent = getIntent();
        String url = null;
        if (intent != null) {
            // Without a tv_title extra, the title view keeps its layout text.
            if (intent.hasExtra("tv_title")) {
                tv_title.setText(intent.getStringExtra("tv_title"));
            }
            url = intent.getStringExtra("webView_url");
        }

        wv_setmeal_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is only hidden once a page reaches 100 percent and is never shown again
                // for later pages.
                if (newProgress == 100) {
                    pb_webview.setVisibility(View.GONE);
                }
            }
        });
        wv_setmeal_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load web links itself. Other schemes, such as
                // tel: or mailto:, go out as an ACTION_VIEW intent.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // 没有可处理该链接的应用
                }
                return true;
            }
        });
        wv_setmeal_detail.loadUrl(url);
    }

    public void clearWebViewCache() {

        //清理Cookie
        CookieSyncManager.createInstance(self);
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // just this one, before the page loads.
        CookieManager.getInstance().removeAllCookie();

    }

    @Override
    public void onBackPressed() {// 房产季活动页返回时先打开首页
        // Compares the title as displayed, so only that exact campaign title opens MainActivity
        // (with isTab) before the normal back handling finishes this screen.
        if ("房产季活动".equals(tv_title.getText().toString())) {
            Intent intent = new Intent(self, MainActivity.class);
            intent.putExtra("isTab", true);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    private void initviews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed, except that this path starts MainActivity without the
                // isTab extra.
                if ("房产季活动".equals(tv_title.getText().toString())) {
                    Intent intent = new Intent(self, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        pb_webview = (ProgressBar) findViewById(R.id.pb_webview);
        wv_setmeal_detail = (WebView) findViewById(R.id.wv_setmeal_detail);

        WebSettings webSettings = wv_setmeal_detail.getSettings();
        webSettings.setBlockNetworkImage(false); // 解决图片不显示
        webSettings.setJavaScriptEnabled(true);
        // Page scripts run and may open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    }

}
