/*
 * Wraps the qf_detail_near_area_price layout as a BaseView. Its header, count, list, button and
 * divider views are package-visible fields that ButterKnife fills when initView runs.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;

public class DetailGardenNearhouseView extends BaseView {

    public DetailGardenNearhouseView(Activity context) {
        super(context);
        // Keeps the Activity in the inherited mContext field.
        mContext = context;
    }

    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;

    @BindView(R.id.tv_nearhouse_count)
    TextView tvNearhouseCount;

    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;

    @BindView(R.id.rl_detail_sub_title)
    RelativeLayout rlDetailSubTitle;

    @BindView(R.id.lv_detaillistview)
    ListView mListView;

    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;

    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;

    @Override
    protected void initView() {
        // Binds against this view's own hierarchy. Every lookup is required, so a layout without
        // one of the ids fails here rather than leaving a null field.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }
}
