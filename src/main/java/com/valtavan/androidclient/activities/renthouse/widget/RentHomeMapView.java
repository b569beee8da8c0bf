/*
 * Adds a tappable map entry to a parent layout only when a non-empty URL is given. A tap opens the
 * sale map when the stored business type is SALE and the rent map for any other value. The URL is
 * only checked for emptiness and is not used beyond that.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.widget.common.BaseView;

public class RentHomeMapView extends BaseView {

    private String bizType;

    public RentHomeMapView(Context context) {
        super(context);
    }

    public RentHomeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMapData(LinearLayout linearLayout, String url, String bizType) {
        // bizType is stored before the empty check, so it is set even when the view is never
        // added.
        this.bizType = bizType;
        if (TextUtils.isEmpty(url)) return;
        linearLayout.addView(this);
    }

    @OnClick(R.id.layout_rent_map)
    void btnOnclick(View view) {
        switch (view.getId()) {
            case R.id.layout_rent_map:
                // Comparing from the constant side avoids a NullPointerException, and a null
                // bizType goes to the rent map.
                if ("SALE".equals(bizType))
                    StartActivityUtils.showSaleMap(mContext);
                else
                    StartActivityUtils.showRentMap(mContext);
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_renthome_map;
    }
}
