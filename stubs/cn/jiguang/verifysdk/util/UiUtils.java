// Stand-in for JVerify SDK cn.jiguang.verifysdk.util.UiUtils: web view setup for the privacy page
// and resource lookup by name (drawable first, then mipmap; 0 when absent).
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class UiUtils {
    public static void configureSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
    }

    public static void configureWebView(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    public static int getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id;
    }
}
