/*
 * Detail-page block that shows one garden under a bold subtitle and appends itself to a caller's
 * LinearLayout. initView binds the layout and looks up the title and item views. Tapping the item
 * opens QFGardenDetailActivity for that garden. Any failure while filling is shown to the user as
 * a toast.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;

public class GardenOfHouseView extends BaseView {

    private TextView tv_subTitle;
    private GardenItemView llGardenDetail;

    public GardenOfHouseView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_subTitle = (TextView) findViewById(R.id.tv_subTitle);
        llGardenDetail = (GardenItemView) findViewById(R.id.llGardenDetail);
    }
    /**
     * The click listener captures garden, which is why it is final; its id is read only when the
     * user taps, not when this method runs.
     */
    public void setGardenDetail(String subTitle,final GardenDetailBean garden, LinearLayout linearLayout) {
        try {
            tv_subTitle.setText(subTitle);
            tv_subTitle.getPaint().setFakeBoldText(true);
            llGardenDetail.setVisibility(VISIBLE);
            llGardenDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId",garden.getId());
                    mContext.startActivity(intent);
                }
            });
            llGardenDetail.setData(garden);
            // The view is added last, so if any earlier step throws, the catch shows a toast and
            // the block never appears in the container.
            linearLayout.addView(this);
        } catch (Exception e) {
            NToast.showToast(mContext, e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_garden_of_house;
    }

}
