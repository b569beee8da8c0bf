/*
 * A WebView with a thin horizontal progress bar laid over its top, driven by its own
 * WebChromeClient from each page's loading progress.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 6 pixels tall, not dp, so the bar is thinner on denser screens.
        progressbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        progressbar.setMax(100);
        addView(progressbar);
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // following the load.
        setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * 根据加载进度更新进度条，加载完成后隐藏
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                progressbar.setVisibility(GONE);
            } else {
                // A new load after a finished one shows the hidden bar again.
                if (progressbar.getVisibility() == GONE) {
                    progressbar.setVisibility(VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
