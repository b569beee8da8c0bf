/*
 * Web page activity that watches link loads. A URL carrying both a datasource and a biztype query
 * parameter opens the native new-house or second-hand list with that datasource as
 * temp_data_source, instead of being loaded as a page.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

public class NearCityWebActvitiy extends QFWebViewActivity {
    @Override
    protected void initWebView() {
        super.initWebView();
    }

    /**
     * An empty URL returns true, and a URL missing either parameter returns false. A URL with both
     * returns true even when biztype is neither NEWHOUSE nor SALE, in which case nothing opens.
     * For example, "?datasource=X&biztype=sale" opens QFHouseListActivity with temp_data_source X.
     */
    @Override
    protected boolean handleUrlLoading(Context activity, String url) {

        if(TextUtils.isEmpty(url)){
            return true;
        }

        Uri uri = Uri.parse(url);
        String dataSource =  uri.getQueryParameter("datasource");
        String bizType =  uri.getQueryParameter("biztype");
        if(TextUtils.isEmpty(dataSource) ||TextUtils.isEmpty(bizType)){
            return false;
        }

        if("NEWHOUSE".equalsIgnoreCase(bizType)){      // 跳到新房
            Intent intent = new Intent(NearCityWebActvitiy.this, QFNewhouseListActivity.class);
            intent.putExtra("temp_data_source", dataSource);
            startActivity(intent);
        }else if("SALE".equalsIgnoreCase(bizType)){          // 跳到二手房
            Intent intent = new Intent(NearCityWebActvitiy.this, QFHouseListActivity.class);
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
    protected String getPageTitle() {
        return "临深房源";
    }
}
