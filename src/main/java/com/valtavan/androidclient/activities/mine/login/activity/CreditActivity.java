/*
 * Sets up the toolbar and a WebView in onCreate, then loads the page. The WebView's own back stack
 * drives both the toolbar arrow and the system back, which share onBackPressed. onDestroy destroys
 * the WebView before the activity goes.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 积分商城：shows the page of the "url" extra; "navColor" and "titleColor" colour the title bar
 * and its title, which follows the page title. Back goes back in the page, then leaves.
 */
public class CreditActivity extends MyBaseActivity {
    private WebView webView;
    private CommonToolBar toolBar;

    @Override
    protected String getPageName() {
        return "积分商城";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        toolBar = findViewById(R.id.common_toolbar);
        webView = findViewById(R.id.wv_credit);
        String navColor = getIntent().getStringExtra("navColor");
        String titleColor = getIntent().getStringExtra("titleColor");
        // Both colours are optional; missing or empty extras keep the layout's default bar and
        // arrow.
        if (!TextUtils.isEmpty(navColor)) {
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else, which would fail onCreate.
            toolBar.setBackgroundColor(Color.parseColor(navColor));
            // the dark bar takes the white return arrow
            toolBar.setBackImageView(R.drawable.icon_common_return_white);
        }
        if (!TextUtils.isEmpty(titleColor)) {
            toolBar.getTitleView().setTextColor(Color.parseColor(titleColor));
        }
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // The toolbar arrow goes through onBackPressed, so it steps back in the page
                // history just like the system back key.
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title always follows the page, replacing any title the toolbar had.
                toolBar.setTitleText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra, nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
