package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.map.R;

import java.util.List;

public class OfficeDetailNearAdapter extends QuickAdapter<GardenDetailBean> {
    private String bizType;

    public OfficeDetailNearAdapter(Context context, int layoutResId, List<GardenDetailBean> data, String bizType) {
        super(context, layoutResId, data);
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GardenDetailBean item) {
        // Unlike OfficeBuildingDetailAdapter, this does not check item for null.
        GlideImageManager.loadImage(context.getApplicationContext(), item.getIndexPictureUrl(), (ImageView) helper.getView(com.android.qfangpalm.R.id.iv_newhouse_image), "480x360");
        helper.setText(R.id.tv_title, TextHelper.nullToEmpty(item.getTitle()));
        bindAddress(helper, item);
        bindPrice(helper, item);
        FeaturesUtils.showLabels(context, (LinearLayout) helper.getView(com.android.qfangpalm.R.id.labels), item.getLabelDesc());
    }

    private void bindAddress(BaseAdapterHelper helper, GardenDetailBean item) {
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        // A null garden throws inside this try, so the exception is reported and the address text
        // is left as it was.
        try {
            StringBuffer region = new StringBuffer(TextHelper.formatWithSuffix("写字楼", "  "));
            region.append(TextHelper.formatRegionPath(item.getGarden().getRegion()));
            region.append("  ");
            region.append(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, item.getArea()), "㎡"));
            tvAddress.setText(region.toString());
        } catch (Exception e) {
            ExceptionReportUtil.report(OfficeDetailNearAdapter.class, e);
        }

    }

    private void bindPrice(BaseAdapterHelper helper, GardenDetailBean item) {
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tv_price2 = (TextView) helper.getView(com.android.qfangpalm.R.id.tv_price2);
        tv_price2.setVisibility(View.VISIBLE);
        TextView tvTag = (TextView) helper.getView(R.id.tv_rent_free);
        // The unit price is computed once and used in a different slot by each branch.
        String perPrice = TextHelper.formatUnitPrice(item.getPrice(), item.getArea());

        if ("RENT".equalsIgnoreCase(bizType)) {
            tvPrice.setText(TextHelper.buildPriceSpan16(context, "OFFICE", "RENT", perPrice));
            // The rent total is formatted with FormatUtil.formatWithUnit here, while
            // OfficeBuildingDetailAdapter uses TextHelper.appendUnit.
            tv_price2.setText(FormatUtil.formatWithUnit(item.getPrice(), "", context.getString(R.string.unit_price_rent)));
            if (!TextUtils.isEmpty(item.getImgLabel())) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        } else {
            tvPrice.setText(TextHelper.buildPriceSpan16(context, "OFFICE", "SALE", item.getPrice()));
            tv_price2.setText(TextHelper.formatWithSuffix(perPrice, context.getString(R.string.unit_price_per_square_meter)));
            tvTag.setVisibility(View.GONE);
        }
    }
}
