/*
 * Shows nearby office listings, one GardenDetailBean per row, with a picture, title, address line,
 * two price lines and feature labels. The QuickAdapter base calls convert for each row. convert
 * hands the address and prices to bindAddress and bindPrice. The bizType fixed at construction
 * decides whether the prices use rent or sale wording.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.map.R;

import java.util.List;

/**
 * 周边写字楼
 */

public class OfficeBuildingDetailAdapter extends QuickAdapter<GardenDetailBean> {

    /**
     * Same context the constructor passes to the base class; it is used for image loading, string
     * resources, price spans and label views.
     */
    private Context context;

    /**
     * Compared case-insensitively with "RENT" in bindPrice; any other value, including null, takes
     * the sale branch.
     */
    private String bizType;

    public OfficeBuildingDetailAdapter(Context context, int layoutResId, List<GardenDetailBean> data, String bizType) {
        super(context, layoutResId, data);
        this.context = context;
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GardenDetailBean item) {
        // A null item is skipped, so none of the row's views are set for it.
        if (item != null) {
            // Gives the image loader the application context, not the adapter's context, together
            // with the size string "480x360".
            GlideImageManager.loadImage(context.getApplicationContext(), item.getIndexPictureUrl(), (ImageView) helper.getView(com.android.qfangpalm.R.id.iv_newhouse_image), "480x360");

            helper.setText(R.id.tv_title, TextHelper.nullToEmpty(item.getTitle()));
            bindAddress(helper, item);
            bindPrice(helper, item);
            FeaturesUtils.showLabels(context, (LinearLayout) helper.getView(com.android.qfangpalm.R.id.labels), item.getLabelDesc());
        }
    }

    private void bindAddress(BaseAdapterHelper helper, GardenDetailBean item) {
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        // The area is turned into a string with zero decimals before the ㎡ suffix is added; it is
        // computed even when no garden exists to show it.
        String area = TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, item.getArea()), "㎡");
        BaseHouseInfoBean garden = item.getGarden();
        // Without a garden the whole line is blanked, so the area is hidden too.
        if (garden != null) {
            // The text is 写字楼, one space, the region path from the garden, two spaces, then the
            // area text.
            String stringBuffer = "写字楼 " + TextHelper.formatRegionPath(garden.getRegion()) + "  " + area;
            tvAddress.setText(stringBuffer);
        } else {
            tvAddress.setText("");
        }
    }

    private void bindPrice(BaseAdapterHelper helper, GardenDetailBean item) {
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tv_price2 = (TextView) helper.getView(com.android.qfangpalm.R.id.tv_price2);
        // Set visible on every bind because both branches below write to it.
        tv_price2.setVisibility(View.VISIBLE);
        TextView tvTag = (TextView) helper.getView(R.id.tv_rent_free);
        // Computed once from price and area because both branches need it: RENT shows it as the
        // main price, sale shows it as the second line.
        String perPrice = TextHelper.formatUnitPrice(item.getPrice(), item.getArea());

        // RENT: the main line is the unit price and the second line is the total price with the
        // rent unit. The rent-free tag shows only when imgLabel is non-empty.
        if ("RENT".equalsIgnoreCase(bizType)) {
            tvPrice.setText(TextHelper.buildPriceSpan16(context, "OFFICE", "RENT", perPrice));
            tv_price2.setText(TextHelper.formatWithSuffix(item.getPrice(), context.getString(R.string.unit_price_rent)));
            if (!TextUtils.isEmpty(item.getImgLabel())) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        } else {
            // Sale, or any bizType other than RENT: the main line is the total price and the
            // second line is the unit price per square metre. The tag is always hidden.
            tvPrice.setText(TextHelper.buildPriceSpan16(context, "OFFICE", "SALE", item.getPrice()));
            tv_price2.setText(TextHelper.formatWithSuffix(perPrice, context.getString(R.string.unit_price_per_square_meter)));
            tvTag.setVisibility(View.GONE);
        }
    }
}
