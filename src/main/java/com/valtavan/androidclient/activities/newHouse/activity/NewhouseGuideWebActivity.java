/*
 * Web page reached through the router path /newhouse_module/web/info that turns the toolbar's
 * right image into a share button. Each URL load is inspected: when title, description and picture
 * query parameters are all present, they are stored as the share data and the share icon is set.
 * Pressing the right image shares whatever was stored last. Going back inside the web history
 * hides that image again.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;

@Route(path = "/newhouse_module/web/info")
public class NewhouseGuideWebActivity extends QFWebViewActivity {
    @Override
    protected void initWebView() {
        super.initWebView();
        common_toolbar.setBackImageView(R.drawable.icon_common_return_black);
        // The click shares the url, title, shareDesc and imageUrl fields that handleUrlLoading
        // last set, and any exception is reported instead of propagating.
        common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                try {
                    showShareDialog(url, title, shareDesc, imageUrl);
                } catch (Exception e) {
                    ExceptionReportUtil.report(this.getClass(), e);
                }
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back, and only while the WebView has history, hides the
                // icon. Returning false lets the key continue to normal handling, so the page
                // still navigates back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webview.canGoBack()) {
                            Logger.e("NewhouseGuideWebActivity:  隐藏分享");
                            common_toolbar.setRightImageVisible(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean handleUrlLoading(Context context, String url) {
        // The result from super is ignored, so this method's own return value decides.
        super.handleUrlLoading(context, url);
        if (TextUtils.isEmpty(url)) {
            // An empty url returns true without reading any parameters, unlike every other path,
            // which returns false.
            return true;
        }
        // For example, a url ending ?title=A&description=B&picture=C stores all four values and
        // sets the share icon. If any one of them is missing, the earlier share values are kept.
        Uri uri = Uri.parse(url);
        String title = uri.getQueryParameter("title");
        String description = uri.getQueryParameter("description");
        String pictureUrl = uri.getQueryParameter("picture");
        Logger.e("NewhouseGuideWebActivity:   " + "url = [" + url + "title = [" + title + "  description = [" + description + "], pictureUrl = [" + pictureUrl + "]");
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description) && !TextUtils.isEmpty(pictureUrl)) {
            Logger.e("NewhouseGuideWebActivity:   ");
            common_toolbar.setRightImageResource(R.mipmap.icon_detail_share_black);
            this.url = url;
            this.title = title;
            this.shareDesc = description;
            this.imageUrl = pictureUrl;
        }
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "新房导购";
    }

}
