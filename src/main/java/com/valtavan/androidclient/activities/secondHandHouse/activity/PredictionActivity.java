/*
 * Web page that turns links into native navigation using the skipType, houseType, id and city
 * query parameters. handleUrlLoading parses the link and either leaves it to the WebView, closes
 * this screen, or passes the parameters to launchTarget, which picks a new-house or second-hand
 * detail or list screen.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

@Route(path = "/qfweb/prediction")
public class PredictionActivity extends QFWebViewActivity {


    /**
     * Picks one of four screens. A non-empty id opens a detail screen and an empty one opens a
     * list. houseType SALE, in any case, picks the second-hand screen and adds bizType SALE; any
     * other value, including null, picks new house. For example, houseType=sale&id=12 opens
     * QFHouseDetailActivity with loupanId "12". A non-empty city is passed as temp_data_source.
     */
    private void launchTarget(String houseType, String loupanId, String city) {

        Intent intent = new Intent();
        if (!TextUtils.isEmpty(city)) {
            intent.putExtra("temp_data_source", city);
        }
        // 详情
        if (!TextUtils.isEmpty(loupanId)) {
            intent.putExtra("loupanId", loupanId);
            // 二手房
            if ("SALE".equalsIgnoreCase(houseType)) {
                intent.putExtra("bizType", "SALE");
                intent.setClass(PredictionActivity.this, QFHouseDetailActivity.class);
            } else {
                // 新房
                intent.setClass(PredictionActivity.this, QFNewHouseDetailActivity.class);
            }
        } else {
            // 列表
            // 二手房
            if ("SALE".equalsIgnoreCase(houseType)) {
                intent.putExtra("bizType", "SALE");
                intent.setClass(PredictionActivity.this, QFHouseRecyclerViewListActivity.class);
            } else {
                // 新房
                intent.setClass(PredictionActivity.this, QFNewhouseListActivity.class);
            }
        }
        startActivity(intent);

    }

    @Override
    protected void initWebView() {
        super.initWebView();
    }

    /**
     * 根据链接参数跳转：skipType 为 home 时关闭页面，否则打开对应的房源详情或列表
     */
    @Override
    protected boolean handleUrlLoading(Context view, String url) {
        Logger.i(" shouldOverrideUrlLoading " + url);
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        Uri u = Uri.parse(url);

        String city = u.getQueryParameter("city");
        String houseType = u.getQueryParameter("houseType");
        String skipType = u.getQueryParameter("skipType");
        String loupanId = u.getQueryParameter("id");

        // Links without skipType are treated as ordinary pages and left to the WebView.
        if (TextUtils.isEmpty(skipType)) {
            return false;
        }

        // 首页,顶层
        if ("home".equalsIgnoreCase(skipType)) {
            finish();
            return true;
        }
        launchTarget(houseType, loupanId, city);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsPageName() {
        return "购房资质测试";
    }
}
