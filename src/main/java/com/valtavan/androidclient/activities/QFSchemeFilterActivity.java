/*
 * Entry screen for incoming links. It reads the URI from the launching intent. For web links on a
 * fixed set of authorities, it parses the path into a data source, an entity type and a numeric
 * id, and fills an Intent with a detail-screen class and extras. It then hands the same URI to
 * ARouter and finishes itself when the route arrives, is interrupted or is lost, so it does not
 * stay on screen.
 */
package com.valtavan.androidclient.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.activities.abroad.QFAbroadDetailActivity;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import java.util.List;
import java.util.regex.Pattern;

public class QFSchemeFilterActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // The scheme is held in host and the authority (host plus port) in path, and the checks
        // below compare against them under those names.
        String host = uri.getScheme();
        String path = uri.getAuthority();
        Intent intent = new Intent();
        String bizId = null;
        String dataSource = null;
        try {
            if (("http".equalsIgnoreCase(host) || "https".equalsIgnoreCase(host))
                    && ("m.listings.example".equalsIgnoreCase(path)
                    || "192.168.0.53:8016".equalsIgnoreCase(path)
                    || "192.168.0.53:8061".equalsIgnoreCase(path)
                    || "192.168.0.53:8010".equalsIgnoreCase(path)
                    || "10.251.92.25:8010".equalsIgnoreCase(path))
                    || "172.16.72.17:8787".equalsIgnoreCase(path)) {
                List<String> pathSegments = uri.getPathSegments();
                // Three segments are read as source/type/id. Four are read as either
                // source/office/type/id or haiwai/country/…/id. Any other count leaves the intent
                // without a class or extras.
                if (null != pathSegments && pathSegments.size() > 0) {
                    // Example: the path /abc/sale/12345 gives dataSource "abc", the house detail
                    // class, bizType "SALE" and bizId "12345".
                    if (3 == pathSegments.size()) {
                        dataSource = pathSegments.get(0);
                        String entityType = pathSegments.get(1);
                        bizId = pathSegments.get(2);
                        if ("newhouse".equalsIgnoreCase(entityType)) {
                            intent.setClass(QFSchemeFilterActivity.this, QFNewHouseDetailActivity.class);
                        } else if ("sale".equalsIgnoreCase(entityType)) {
                            intent.setClass(QFSchemeFilterActivity.this, QFHouseDetailActivity.class);
                            intent.putExtra("bizType", "SALE");
                        } else if ("rent".equalsIgnoreCase(entityType)) {
                            intent.setClass(QFSchemeFilterActivity.this, QFHouseDetailActivity.class);
                            intent.putExtra("bizType", "RENT");
                        } else if ("garden".equalsIgnoreCase(entityType)) {
                            intent.setClass(QFSchemeFilterActivity.this, QFGardenDetailActivity.class);
                        } else if ("school".equalsIgnoreCase(entityType)) {

                        }
                    } else if (4 == pathSegments.size()) {
                        if ("office".equalsIgnoreCase(pathSegments.get(1))) {
                            dataSource = pathSegments.get(0);
                            String entityType = pathSegments.get(2);
                            bizId = pathSegments.get(3);
                            intent.setClass(QFSchemeFilterActivity.this, QFOfficeBuildingDetailActivity.class);
                            if ("rent".equalsIgnoreCase(entityType)) {
                                intent.putExtra("bizType", "RENT");
                            } else if ("sale".equalsIgnoreCase(entityType)) {
                                intent.putExtra("bizType", "SALE");
                            }
                        } else if ("haiwai".equalsIgnoreCase(pathSegments.get(0))) {
                            dataSource = pathSegments.get(1);
                            bizId = pathSegments.get(3);
                            intent.setClass(QFSchemeFilterActivity.this, QFAbroadDetailActivity.class);
                            intent.putExtra("countryShortName", dataSource);
                        }
                    }
                }
                // The id must be a positive integer with no leading zero. "12345" passes, while
                // "0", "012" or "12a" leave loupanId and temp_data_source unset.
                Pattern pattern = Pattern.compile("^[1-9]\\d*$");
                if (!TextUtils.isEmpty(bizId) && pattern.matcher(bizId).matches()) {
                    if (!TextUtils.isEmpty(dataSource)) {
                        // The data source is added upper-cased, so "abc" is sent as "ABC", and
                        // only when the id has passed the check.
                        intent.putExtra("temp_data_source", dataSource.toUpperCase());
                    }
                    intent.putExtra("loupanId", bizId);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing is shown as a toast, and the navigation below still
            // runs.
            NToast.showException(QFSchemeFilterActivity.this, e);
        }

        // Navigation goes through ARouter with the original URI, so its route table and
        // interceptors decide where the user lands.
        ARouter.getInstance().build(uri).navigation(QFSchemeFilterActivity.this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Finishing on every outcome except onFound keeps this pass-through activity off
                // the back stack.
                QFSchemeFilterActivity.this.finish();
            }

            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                QFSchemeFilterActivity.this.finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                QFSchemeFilterActivity.this.finish();
            }
        });
    }


    @Override
    protected String getPageTitle() {
        return null;
    }
}
