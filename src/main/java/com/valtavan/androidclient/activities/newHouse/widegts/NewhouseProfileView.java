/*
 * Shows a new-house project's highlight text in an expandable text block under a fixed heading, as
 * one section of a detail page. fillView attaches this view to the parent layout only when there
 * is text to show, and onClick opens the mortgage calculator screen.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.pojo.newhouse.NewHouseDetailResponse;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.qfangmobile.viewex.ExpandableTextView;

public class NewhouseProfileView extends BaseView implements View.OnClickListener{
    private ExpandableTextView mExpandTextView;
    private TextView subTitle;

    public NewhouseProfileView(Context context) {
        super(context);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_newhouse_profile;
    }

    @Override
    protected void initView() {

        mExpandTextView = findViewById(R.id.expand_text_view);
        subTitle = findViewById(R.id.tv_subTitle);
    }


    /**
     * Does nothing if the detail, its garden or the highlight text is null or empty, so the
     * section is simply left off the page. Because it adds this view itself, call it once per
     * layout. A second call finds the view already has a parent, addView throws, and the catch
     * only prints that exception.
     */
    public void fillView(NewHouseDetailResponse.NewHouseDetail newHouseDetail, LinearLayout linearLayout){

		try {
			if (newHouseDetail != null && newHouseDetail.getGarden() != null) {

                String lightspot = newHouseDetail.getGarden().getGardenLightSpot();
                if(!TextUtils.isEmpty(lightspot)) {

                    subTitle.setText("楼盘简介");
                    mExpandTextView.setText(lightspot);

                    linearLayout.addView(this);
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    @Override
    public void onClick(View v) {

        // Only the calculate control is handled; clicks from any other id fall through and do
        // nothing.
        switch (v.getId()){

            case R.id.tv_caculate:
                Intent intent = new Intent(mContext, MortgageCalculatorActivity.class);
                mContext.startActivity(intent);

                break;
        }

    }
}
