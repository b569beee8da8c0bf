/*
 * Binds office listing rows: picture, title, area with a ㎡ suffix, a region-and-garden address
 * line, a price pair and feature labels. convert fills each row by calling the address and price
 * helpers. The price helper picks the rent or sale layout from the hosting activity, so the same
 * adapter serves both modes.
 */
package com.valtavan.androidclient.activities.garden.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;

import java.util.List;

/**
 * Row adapter for listings. The price layout switches between rent and sale on the bizType of the
 * OfficeBuildingListActivity it shows in, which is read at bind time.
 */
public class DetailListSaleAdapter extends QuickAdapter<OldHouseListEntity> {
    /**
     * The hosting activity, kept for string resources and for reading its bizType in
     * setPriceAndTips.
     */
    private final Activity mContext;

    public DetailListSaleAdapter(Activity context, int textViewResourceId, List<OldHouseListEntity> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OldHouseListEntity item) {
        GlideImageManager.loadImage(context.getApplicationContext(), item.getLivingRoomPicture(), (ImageView) helper.getView(R.id.iv_newhouse_image), "480x360");
        helper.setText(R.id.tv_title, TextHelper.valueOrDefault(item.getTitle(), ""));
        String area = TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, item
                .getArea()), "㎡");
        helper.setText(R.id.tv_housetype, area);
        setAddress(helper, item);
        setPriceAndTips(helper, item);

        FeaturesUtils.setFeatures(mContext, (LinearLayout) helper.getView(R.id.labels), item.getLabelDesc());
    }

    private void setAddress(BaseAdapterHelper helper, OldHouseListEntity item) {
        // Any failure here is caught and logged, such as a garden that is not an OldFangListGarden
        // or a missing region or parent. The address view is then cleared.
        try {
            TextView tv_address = (TextView) helper.getView(R.id.tv_address);
            // Parts are joined in the order parent region, region, garden name, with a space after
            // the first two.
            String parentRegion = TextHelper.formatWithSuffix(item.getGarden().region.getParent().getName() , " ");
            String regionName = TextHelper.valueOrDefault(item.getGarden().region.getName() + " ", "");
            String gardenName = TextHelper.valueOrDefault(item.getGarden().getName(), "");
            tv_address.setText(parentRegion + regionName + gardenName);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_address, "");
        }
    }

    private void setPriceAndTips(BaseAdapterHelper helper, OldHouseListEntity item) {
        TextView tv_total_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_price2 = (TextView) helper.getView(R.id.tv_price2);
        // Visibility of the second price and the rent-free tag is set on every bind because row
        // views may be reused with the other mode's state.
        tv_price2.setVisibility(View.VISIBLE);
        TextView tv_rent_free = (TextView) helper.getView(R.id.tv_rent_free);
        // Unit price comes from the total price and the area; it moves between the two slots
        // depending on mode.
        String avgPrice = TextHelper.formatUnitPrice(item.getPrice(), String.valueOf(item.getArea()));
        // bizType is matched case-insensitively, so "rent" also selects rent mode; any other host
        // activity yields null and falls to sale.
        if ("RENT".equalsIgnoreCase(mContext instanceof OfficeBuildingListActivity ? ((OfficeBuildingListActivity) mContext).bizType : null)) {
            // Rent: the main slot shows the unit price, the secondary slot shows the price with
            // the rent unit, and the rent-free tag is visible.
            tv_total_price.setText(TextHelper.buildPriceSpan16(mContext, "office", "RENT", avgPrice));
            tv_price2.setText(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, item.getPrice())
                    , mContext.getString(R.string.unit_price_rent)));
            tv_rent_free.setVisibility(View.VISIBLE);
        } else {
            // Sale: the main slot shows the price formatted with precision argument 0, the
            // secondary slot shows the unit price per square metre, and the rent-free tag is
            // hidden.
            tv_total_price.setText(TextHelper.buildPriceSpan16(mContext, "office", "SALE", BigDecialUtils.parseToFixedString(0, item.getPrice())));
            tv_price2.setText(TextHelper.formatWithSuffix(avgPrice, mContext.getString(R.string.unit_price_per_square_meter)));
            tv_rent_free.setVisibility(View.GONE);
        }
    }
}
