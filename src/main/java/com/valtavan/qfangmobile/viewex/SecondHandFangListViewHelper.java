/*
 * Adapts the old-house list helper for sale listings: filter state comes from the application's
 * secSelChoise, every row opens the house detail screen with sale extras, and each row's price is
 * formatted by formatPriceForIntWithWang into bold HTML with a small unit suffix.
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

public class SecondHandFangListViewHelper extends OldFangListHelper {
    String tag = "SecondHandFangListViewHelper";

    public SecondHandFangListViewHelper() {
    }
    /**
     * Empty unless the one-argument constructor sets it; only a non-empty value is sent as
     * personId.
     */
    private String agentId = "";
    public SecondHandFangListViewHelper(String agentId) {
        this.agentId = agentId;
    } 

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().secSelChoise;
    }

    @Override
    public void startDetailActivity(final Context context, int position, final String dataSource) {
        NLog.e(tag, "二手房详情startDetailActivity");
        // There is no view type check, so each position must hold a QFLouPan.
        Intent i = new Intent(context, QFHouseDetailActivity.class);
        i.putExtra("referer", "map_residence_sale_list");
        i.putExtra("loupanId", ((QFLouPan) getItem(position)).getOnlyId());
        i.putExtra("bizType", "SALE");
        // Index is sent only when isCanLastAndNext() holds, and lat/lng, as strings, only when a
        // target location is also set.
        if (isCanLastAndNext()) {
            i.putExtra("index", position);
            if(getQfSelChoice().getTolocationData() != null){
                i.putExtra("lat", String.valueOf(getQfSelChoice().getTolocationData().latitude));
                i.putExtra("lng", String.valueOf(getQfSelChoice().getTolocationData().longitude));
            }
        }
        // Requires an Activity context; the launching intent's keyWord extra is copied through.
        i.putExtra("keyWord", ((Activity)context).getIntent().getStringExtra("keyWord"));
        i.putExtra("dataSource", dataSource);
        if(!TextUtils.isEmpty(agentId))
            i.putExtra("personId", agentId);
        context.startActivity(i);
    }

    @Override
    public void setControlValues(int position, View v, ViewGroup parent, ItemObject itemObjectParam) {
        super.setControlValues(position, v, parent, itemObjectParam);
        final ItemObjectForOldHouse itemObject = (ItemObjectForOldHouse) itemObjectParam;

        // The price is set on every row; formatting happens in the RunData callback handed to
        // itemHelper.
        itemHelper.setTextValue(v, R.id.avgPrice, itemObject.price, new ItemDataCache.RunData() {

            @Override
            public Object runResult() {
                return TextHelper.formatPriceForIntWithWang(itemObject.price, "", "</b><small><small>万</small></small>", "<b>");
            }
        });
    }
}
