/*
 * Shows up to three houses from a detail bean's nearby-house list and links each row to its detail
 * screen. When there are more than three, a button opens the full nearby list. The constructor
 * stores the business type and the class name, which the row adapter receives. fillView reads the
 * nearby houses, returns early when there are none, trims the list and shows the button when
 * needed, then binds the list and adds the view to the given layout. The bean is kept in a field,
 * so the button's listener reads whichever bean was passed last.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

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
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SecondHouseDetailAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.androidclient.pojo.house.SecondhandListItemBean;

import java.util.List;

public class DetailSecondHouseNearHouseView extends BaseView {
    private SecondhandDetailBean louPan;
    private String bizType, className;//bizType: SALE 二手房, RENT 租房

    public DetailSecondHouseNearHouseView(Context context, String bizType,String className) {
        super(context);
        this.bizType = "SALE";
        this.bizType = bizType;
        this.className = className;
        initView();
    }

    /**
     * louPan and its nearby-house object must be non-null. A null throws inside the try and only
     * shows the exception text as a short toast, without adding the view.
     */
    public void fillView(SecondhandDetailBean louPan, LinearLayout layout) {
        this.louPan = louPan;
        try {
            NearByHouse nearbyHouses = louPan.getNearbyHouses();
            Button btnMore = (Button) findViewById(R.id.btnMore);
            List<SecondhandDetailBean> lists = nearbyHouses.getNearHouseLists();
            // With no nearby houses the method returns before addView, so the section is never
            // shown.
            if (lists == null || lists.size() == 0) return;
            ListView listview = (ListView) findViewById(R.id.listview);
            // With more than three houses, only the first three are listed and the "more" button
            // is revealed. For example, 5 houses give 3 rows and the button. With three or fewer,
            // the button keeps the visibility set in the layout.
            if (lists.size() > 3) {
                lists = lists.subList(0, 3);
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setText("查看更多同价位房源");
                btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at click time rather than the argument, so a later
                        // fillView call changes which house the button uses. This code runs
                        // outside fillView's try block.
                        SecondhandDetailBean current = DetailSecondHouseNearHouseView.this.louPan;
                        startNearListActivity(current.getId(), current.getGarden().getLatitude(), current.getGarden().getLongitude(), current.getPrice());
                    }
                });
            }
            listview.setAdapter(new SecondHouseDetailAdapter(mContext, lists, bizType, className));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SecondhandDetailBean dsb = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                    startSecondHandDetailActivity(dsb.getId());
                }

            });
            layout.addView(this);

        } catch (Exception e) {
            NToast.shortToast(mContext, e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_near_area_price;
    }

    @Override
    protected void initView() {

    }

    /**
     * Without both latitude and longitude it only shows the "暂无" toast. Any bizType other than
     * "RENT", null included, is sent as "SALE". FLAG_ACTIVITY_NEW_TASK lets mContext start the
     * activity even when it is not an activity.
     */
    public void startNearListActivity(String handId, String lat, String lng, String price) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            NToast.shortToast(mContext, "暂无");
            return;
        }
        Intent i = new Intent(mContext, QFNearHouseListActivity.class);
        i.putExtra("loupanId", handId);
        i.putExtra("lat", lat);
        i.putExtra("lng", lng);
        i.putExtra("currentPrice", price);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ("RENT".equals(bizType)) {
            i.putExtra("bizType", "RENT");
        } else {
            i.putExtra("bizType", "SALE");
        }
        i.putExtra("toptag", "simple_top");
        mContext.startActivity(i);
    }


    /**
     * Unlike startNearListActivity, this passes bizType unchanged and uses it only to pick the
     * referer. "RENT" selects the rent referer, and anything else selects the sale referer.
     */
    private void startSecondHandDetailActivity(String id) {

        Intent i = new Intent(mContext, QFHouseDetailActivity.class);
        i.putExtra("loupanId", id);
        i.putExtra("bizType", bizType);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ("RENT".equals(bizType)) {
            i.putExtra("referer", "residence_rent_detail");
        } else {
            i.putExtra("referer", "residence_sale_detail");
        }
        mContext.startActivity(i);
    }
}
