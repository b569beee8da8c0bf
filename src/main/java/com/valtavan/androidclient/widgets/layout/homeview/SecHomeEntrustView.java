/*
 * Builds the home-page card that asks owners to entrust a property for rent or sale. addData
 * stores the business type, picks rent or sale wording for the title and description, and appends
 * the card to the given LinearLayout. Tapping the container opens OwnerEntrustActivity with the
 * current city and the stored type. addData writes to fields that ButterKnife.bind in initView
 * fills, so binding must already have run.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

/**
 * 二手房，租房首页，委托房源卡片
 */
public class SecHomeEntrustView extends BaseView {
    @BindView(R.id.tv_home_entrust_title)
    TextView   tvHomeEntrustTitle;
    @BindView(R.id.tv_home_entrust_desc)
    TextView   tvHomeEntrustDesc;
    @BindView(R.id.con_entrust)
    ConstraintLayout conEntrust;
    /**
     * Set only by addData. Until then it is null, and a click would send a null bizType.
     */
    private String   type;

    public SecHomeEntrustView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_entrust;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void addData(LinearLayout linearLayout, String type) {
        this.type = type;
        // Only the exact string "RENT" gets the rent wording. Every other value, null included,
        // gets the sale wording.
        if ("RENT".equals(type)) {
            tvHomeEntrustTitle.setText("有房要出租?立即委托");
            tvHomeEntrustDesc.setText("快速高效的将房子租出去");
        } else {
            tvHomeEntrustTitle.setText("有房要出售?立即委托");
            tvHomeEntrustDesc.setText("快速高效的将房子卖出去");
        }
        // An Android view can have only one parent, so calling addData again while the card is
        // attached throws IllegalStateException.
        linearLayout.addView(this);
    }

    @OnClick(R.id.con_entrust)
    void btnOnclick(View v) {
        // Only the container's id is handled, so clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.con_entrust:
                Intent intent = new Intent(mContext, OwnerEntrustActivity.class);
                // The city comes from the application object, so the cast needs the app's
                // Application to be a DemoApplication.
                intent.putExtra("qfCity", ((DemoApplication) mContext.getApplicationContext()).getXptapp().getQfCity());
                intent.putExtra("bizType", type);
                mContext.startActivity(intent);
                break;
        }
    }
}
