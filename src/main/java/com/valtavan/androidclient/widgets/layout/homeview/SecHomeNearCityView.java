/*
 * Shows an entrance to a web page at a given URL and attaches itself to a parent only when that
 * URL is present. addData stores the URL and bizType. The click handler later opens
 * NearCityWebActvitiy and passes the stored URL under the "url" extra.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.NearCityWebActvitiy;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

/**
 * 【二手房】 邻近深圳
 */

public class SecHomeNearCityView extends BaseView {
    private String peripheryUrl;
    private String bizType;

    public SecHomeNearCityView(Context context) {
        super(context);
    }

    public SecHomeNearCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_nearcity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void addData(LinearLayout parent, String peripheryUrl, String bizType) {
        // Both values are stored before the check, so a rejected call still overwrites those kept
        // from an earlier call.
        this.peripheryUrl = peripheryUrl;
        this.bizType = bizType;
        // With a null or empty URL the view is never added to parent, so the entrance cannot be
        // tapped.
        if (TextUtils.isEmpty(peripheryUrl)) return;
        parent.addView(this);
    }

    @OnClick(R.id.constraintlayout_nearshenzhen)
    void btnOnclick(View v) {
        if (v.getId() == R.id.constraintlayout_nearshenzhen) {
            //临近深圳
            Intent intent = new Intent(mContext, NearCityWebActvitiy.class);
            // The page opened is the URL from the most recent addData call, read at the time of
            // the click.
            intent.putExtra("url", peripheryUrl);
            mContext.startActivity(intent);
        }
    }
}
