/*
 * A web page screen that intercepts links to certain hosts and opens native list screens instead
 * of loading them. handleUrlLoading parses the URL's scheme, authority and path. A two-segment
 * path of the form city/type opens the new-house list for "newhouse" or the second-hand list for
 * "sale", passing the city along. Every other URL returns false, except an empty one, which
 * returns true.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.List;

@Route(path = "/qfweb/aroundGuangdong")
public class BigDaYaAreaWebActivity extends QFWebViewActivity {

    private static final String TAG8 = "BigDaYaAreaWebActivity";

    @Override
    protected void initWebView() {
        super.initWebView();
        // Replaces the toolbar's back icon with the black return icon after the base setup.
        common_toolbar.setBackImageView(R.drawable.icon_common_return_black);
    }

    @Override
    protected boolean handleUrlLoading(Context context, String url) {
        // An empty URL is reported as handled, so nothing is loaded for it.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getAuthority();
            Intent intent = new Intent();
            try {
                // Interception applies only when the scheme and authority match one of the listed
                // hosts; other URLs fall through to false.
                if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
                        ("m.homes.example".equalsIgnoreCase(host) || "192.168.0.53:8016".equalsIgnoreCase(host) ||
                                "192.168.0.53:8061".equalsIgnoreCase(host) || "192.168.0.53:8010".equalsIgnoreCase(host)
                                || "10.251.92.25:8010".equalsIgnoreCase(host)) || "172.16.72.17:8787".equalsIgnoreCase(host)) {
                    List<String> paths = uri.getPathSegments();
                    if (paths != null && paths.size() > 0) {
                        // Only paths with exactly two segments are intercepted. For example,
                        // "/sz/sale" gives city "sz" and type "sale", which opens the second-hand
                        // list with bizType "SALE".
                        if (paths.size() == 2) {
                            String cityName = paths.get(0);
                            Logger.t(TAG8).e("拦截Web页面城市名是" + cityName);
                            String type = paths.get(1);
                            if ("newhouse".equalsIgnoreCase(type)) {
                                intent.setClass(context, QFNewhouseListActivity.class);
                            } else if ("sale".equalsIgnoreCase(type)) {
                                intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                                intent.putExtra("bizType", "SALE");
                            } else {
                                // An unknown type returns false, so the web view loads the page
                                // itself.
                                return false;
                            }
                            // The city segment goes to the list screen as "temp_data_source".
                            intent.putExtra("temp_data_source", cityName);
                            startActivity(intent);
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // Any error while parsing or starting the screen is shown as a toast, and the
                // method then returns false.
                NToast.showError(context, e);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsPageName() {
        return "临深房源";
    }
}
