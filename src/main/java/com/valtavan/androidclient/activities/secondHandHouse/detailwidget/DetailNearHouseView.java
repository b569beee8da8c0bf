/*
 * Fills a detail-page section with houses near the current one and opens their pages.
 * showNearHouses keeps the detail bean, trims the nearby list to three rows for a ListView, and
 * adds the view to the given container only when at least one nearby house exists. Row clicks open
 * QFHouseDetailActivity. The more button calls startNearList, which reads the kept bean's garden
 * coordinates, price and id to open QFNearHouseListActivity, so showNearHouses must have run
 * before that button can act.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFNearHouseListActivity;
import com.valtavan.baselibrary.widget.house.SecondHouseDetailAdapter;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.List;

/**
 * 附近房源: up to three houses near the one on the detail page; with more than three a button opens
 * the whole nearby list (same price range, around the garden's coordinates).
 */
public class DetailNearHouseView extends BaseView {

    /**
     * Passed on to the row adapter and to both screens this view starts.
     */
    private final String bizType;
    private final String className;
    private SecondhandDetailBean house;

    public DetailNearHouseView(Context context, String bizType, String className) {
        super(context);
        this.bizType = bizType;
        this.className = className;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_near_area_price;
    }

    @Override
    protected void initView() {
    }

    public void showNearHouses(SecondhandDetailBean detail, LinearLayout container) {
        // Stored first so that startNearList can read the id, price and garden later.
        this.house = detail;
        NearByHouse nearbyHouses = detail == null ? null : detail.getNearbyHouses();
        // With no nearby data the view is never added to the container, so the section stays
        // absent from the page.
        if (nearbyHouses == null) {
            return;
        }
        List<SecondhandDetailBean> houses = nearbyHouses.getNearHouseLists();
        if (houses == null || houses.isEmpty()) {
            return;
        }
        Button btnMore = findViewById(R.id.btnMore);
        if (houses.size() > 3) {
            // subList is a view of the first three items: with 7 nearby houses, 3 rows are listed
            // and the button opens the full nearby list screen.
            houses = houses.subList(0, 3);
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setText("查看更多同价位房源");
            btnMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNearList();
                }
            });
        } else {
            // Hidden explicitly, so three or fewer houses never show the button, whatever the
            // layout's default.
            btnMore.setVisibility(View.GONE);
        }
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new SecondHouseDetailAdapter(mContext, houses, bizType, className));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is cast back to SecondhandDetailBean, the item type given to
                // SecondHouseDetailAdapter.
                SecondhandDetailBean bean = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, QFHouseDetailActivity.class);
                    intent.putExtra("loupanId", bean.getId());
                    intent.putExtra("bizType", bizType);
                    intent.putExtra("origin", origin);
                    // NEW_TASK lets startActivity work when mContext is not an Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        container.addView(this);
    }

    private void startNearList() {
        BaseHouseInfoBean garden = house.getGarden();
        String lat = garden == null ? null : garden.getLatitude();
        String lng = garden == null ? null : garden.getLongitude();
        // Both latitude and longitude are required: a missing garden, or either value being empty,
        // shows a toast and opens nothing.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            NToast.showToast(mContext, "暂无");
            return;
        }
        Intent intent = new Intent(mContext, QFNearHouseListActivity.class);
        intent.putExtra("loupanId", house.getId());
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("currentPrice", house.getPrice());
        // Any bizType other than RENT, including null, is sent as SALE.
        intent.putExtra("bizType", "RENT".equals(bizType) ? "RENT" : "SALE");
        intent.putExtra("className", className);
        intent.putExtra("toptag", "simple_top");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
