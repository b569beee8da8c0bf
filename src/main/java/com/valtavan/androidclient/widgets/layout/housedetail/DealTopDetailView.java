/*
 * Fills the header block of a sold-listing detail screen (title, appraisal text, area,
 * orientation, floor, total and unit price) from a DealHistoryDetailBean, then attaches itself to
 * a caller's LinearLayout. ButterKnife populates the annotated fields in initView. The caller
 * should call setData only once, because each call adds this view to the layout again. Any failure
 * while filling is reported instead of thrown, and then the view is never attached.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.text.DecimalFormat;

/**
 * 二手房成交详情，详情头部信息
 */

public class DealTopDetailView extends BaseView {

    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvToward)
    TextView tvToward;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvBuildArea)
    TextView tvBuildArea;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    public DealTopDetailView(Context context) {
        super(context);
    }

    /**
     * The type argument picks only the price unit: "RENT" gives a monthly rent unit, and any other
     * value, including null, gives the sale unit.
     */
    public void setData(DealHistoryDetailBean mTopData, LinearLayout linearLayout, String type) {
        try {
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.setText(mTopData.getTitle());
            // An empty or null appraisal string hides the row entirely instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(mTopData.getEvalueteStr())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mTopData.getEvalueteStr());
            }
            DecimalFormat format = new DecimalFormat("#.##");
            // A non-numeric area throws NumberFormatException, which is caught below. An area of
            // "0" or "0.0" shows "--". Any other value is formatted with "#.##", which keeps at
            // most two fraction digits.
            tvBuildArea.setText(!TextUtils.isEmpty(mTopData.getArea()) && 0 != Double
                    .parseDouble(mTopData.getArea())
                    ? FormatUtil.formatValue(mTopData.getArea(), null, "㎡", null, null, format)
                    : "--");
            tvToward
                    .setText(!TextUtils.isEmpty(mTopData.getDirection()) ? mTopData.getDirection()
                            : "--");
            tvFloor.setText(mTopData.getFloorStr());
            tvTotalPrice
                    .setText(FormatUtil
                            .formatValue(mTopData.getPrice(), "0", null, null, null, null));
            if ("RENT".equals(type)) {
                tvUnit.setText("元/月");
            } else {
                tvUnit.setText("万");
            }
            tvUnitPrice
                    .setText(TextHelper.formatWithSuffixOrDefault(mTopData.getUnitPrice(), "", "元/㎡"));
            // Attaching is the last step, so if any step above throws, the half-filled view stays
            // detached.
            linearLayout.addView(this);
        } catch (Exception e) {
            // This catches everything, including a null bean or null views, and nothing is
            // rethrown to the caller.
            ExceptionReportUtil.report(DealTopDetailView.class, e);
        }
    }

    @Override
    protected void initView() {
        // Must run after the layout is inflated, or the lookups for the bound ids find nothing.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_deal_top_detail;
    }
}
