/*
 * Shows a map entry for sale or rent listings on the home page. addData records the business type
 * and attaches the view only when an average price is given. The button handler reads that type to
 * pick the sale map or the rent map.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class SecHomeMapView extends BaseView {

    private String bizType;

    public SecHomeMapView(Context context) {
        super(context);
    }

    public SecHomeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * bizType is stored even when avgPrice is empty and the view stays unattached; avgPrice serves
     * only as a presence check.
     */
    public void addData(LinearLayout parentLayout, String avgPrice, String bizType) {
        this.bizType = bizType;
        if (TextUtils.isEmpty(avgPrice)) {
            return;
        }
        parentLayout.addView(this);
    }

    @OnClick(R.id.btn_sec_home_map)
    void btnOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_sec_home_map:
                // Only an exact "SALE" opens the sale map; any other value, including null, opens
                // the rent map.
                if ("SALE".equals(bizType)) {
                    StartActivityUtils.showSaleMap(mContext);
                } else {
                    StartActivityUtils.showRentMap(mContext);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_map;
    }
}
