/*
 * Shows a home-screen block with two rent entry points: one opens the house list screen with
 * bizType "RENT", the other opens the rent search through StartActivityUtils. initView binds the
 * two LinearLayouts and the click handler through ButterKnife, and btnOnclick routes each click by
 * view id. addData attaches the block to a parent only when the given list holds exactly two
 * entries.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class RentHomeTopView extends BaseView {

    @BindView(R.id.ll_home_rent_list)
    LinearLayout llHomeRentList;
    @BindView(R.id.ll_home_rent_search)
    LinearLayout llHomeRentSearch;

    public RentHomeTopView(Context context) {
        super(context);
    }

    public RentHomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addData(LinearLayout llMainContent, List<HomeDescriptionBean> topFixList){
        // Only the list's size is checked and its items are never read: null, or any size other
        // than 2 (for example 1 or 3), leaves the parent untouched.
        if (topFixList != null && topFixList.size() == 2){
            llMainContent.addView(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_rent_entrance;
    }

    @OnClick({R.id.ll_home_rent_list, R.id.ll_home_rent_search})
    void btnOnclick(View view){
        switch (view.getId()){
            case R.id.ll_home_rent_list:
                Intent intent = new Intent(mContext, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                mContext.startActivity(intent);
                break;
            case R.id.ll_home_rent_search:
                StartActivityUtils.openRentHouseSearch(mContext);
                break;
        }
    }

    @Override
    protected void initView() {
        // ButterKnife looks the ids up in this view's own hierarchy, so the layout from
        // getLayoutId must already be inflated when this runs.
        ButterKnife.bind(this);
    }

}
