/*
 * Web page screen that intercepts links carrying both datasource and biztype query parameters and
 * opens the matching native list screen for that data source. Links lacking either parameter load
 * in the WebView as usual.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

@Route(path = "/qfweb/nearCity")
public class NearCityWebActivity extends QFWebViewActivity {


    @Override
    protected void initWebView() {
        super.initWebView();

        common_toolbar.setBackImageView(R.drawable.icon_common_return_black);

    }


    @Override
    protected boolean handleUrlLoading(Context view, String url) {
        // Returning true for an empty URL consumes it, so the WebView loads nothing.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        Uri u = Uri.parse(url);
        String dataSource = u.getQueryParameter("datasource");
        String bizType = u.getQueryParameter("biztype");
        // Returning false hands ordinary links back to the WebView to load.
        if (TextUtils.isEmpty(dataSource) || TextUtils.isEmpty(bizType)) {
            return false;
        }

        // bizType is compared ignoring case. A value other than NEWHOUSE or SALE is still consumed
        // by the true below, but nothing opens.
        if ("NEWHOUSE".equalsIgnoreCase(bizType)) {// 新房
            Intent intent = new Intent(NearCityWebActivity.this, QFNewhouseListActivity.class);
            // The list screen reads the data source from "temp_data_source", so the web link
            // decides which city's listings appear.
            intent.putExtra("temp_data_source", dataSource);
            startActivity(intent);
        } else if ("SALE".equalsIgnoreCase(bizType)) {// 二手房
            Intent intent = new Intent(NearCityWebActivity.this, QFHouseRecyclerViewListActivity.class);
            intent.putExtra("temp_data_source", dataSource);
            startActivity(intent);
        }

        return true;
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
