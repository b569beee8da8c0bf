/*
 * Adapts the old-house list helper for rental listings: filter state comes from the application's
 * rentSelChoice, rows of view type 0 open the house detail screen with rental extras, and each
 * row's price goes through a per-month formatter while singlePrice is hidden. Rows of any other
 * view type fall back to the parent's detail handling.
 */
package com.valtavan.qfangmobile.viewex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.utils.ItemDataCache;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.model.base.QFLouPan;

public  abstract class RentFangListViewHelper extends OldFangListHelper {
    String tag = "RentFangListViewHelper";

    public RentFangListViewHelper() {
    }
    /**
     * Empty unless the one-argument constructor sets it; only a non-empty value is sent as the
     * personId extra.
     */
    private String agentId = "";
    public RentFangListViewHelper(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().rentSelChoice ;
    }


    @Override
    public void startDetailActivity(final Context context, int position, final String dataSource) {
        NLog.e(tag, "租房详情startDetailActivity");
        // Only type 0 rows are cast to QFLouPan and opened here.
        if (getItemViewType(position) == 0) {
            Intent i = new Intent(context, QFHouseDetailActivity.class);
            i.putExtra("referer", "map_residence_rent_list");
            final QFLouPan qfLouPan = (QFLouPan) getItem(position);
            // Index is sent only when isCanLastAndNext() holds, and lat/lng, as strings, only when
            // a target location is also set.
            if (isCanLastAndNext()) {
                i.putExtra("index", position);
                if(getQfSelChoice().getTolocationData() != null){
                    i.putExtra("lat", String.valueOf(getQfSelChoice().getTolocationData().latitude));
                    i.putExtra("lng", String.valueOf(getQfSelChoice().getTolocationData().longitude));
                }
            }
            // Requires an Activity context; the launching intent's keyWord extra is copied
            // through.
            i.putExtra("keyWord", ((Activity)context).getIntent().getStringExtra("keyWord"));
            i.putExtra("loupanId", qfLouPan.getOnlyId());
            i.putExtra("bizType", "RENT");
            i.putExtra("dataSource", dataSource);
            if(!TextUtils.isEmpty(agentId))
                i.putExtra("personId", agentId);
            context.startActivity(i);
        } else {
            super.startDetailActivity(context, position, dataSource);
        }
    }

    @Override
    public void setControlValues(int position, View v, ViewGroup parent, final ItemObject itemObjectParam) {
        super.setControlValues(position, v, parent, itemObjectParam);

        final ItemObjectForOldHouse itemObject = (ItemObjectForOldHouse) itemObjectParam;
        // A null row or empty price leaves the avgPrice view untouched.
        if (itemObject != null && !TextUtils.isEmpty(itemObject.price))
            itemHelper.setTextValue(v, R.id.avgPrice, itemObject.price, new ItemDataCache.RunData() {

                @Override
                public Object runResult() {
                    return TextHelper.formatPriceForInt(itemObject.price, "</b><small><small>元/月</small></small>", "<b>","暂无信息  ");
                }
            });
        // Hidden on every row, whether or not a price was shown.
        View singlePrice = v.findViewById(R.id.singlePrice);
        singlePrice.setVisibility(View.GONE);
    }
}
