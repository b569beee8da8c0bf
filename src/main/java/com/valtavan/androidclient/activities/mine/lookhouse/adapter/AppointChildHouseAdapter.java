/*
 * Binds each ApiRoomsBean into one row: cover image, title, a location line built from the garden,
 * a style line of layout, area and floor, and a price. The price text depends on the room type and
 * on whether bizType is "SALE". BUILDING and FACTORY rooms show no layout text and show rent per
 * square metre per month. Every other room type shows rent per month. One DecimalFormat is shared
 * by price and area formatting.
 */
package com.valtavan.androidclient.activities.mine.lookhouse.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.appoint.RoomTypeEnum;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class AppointChildHouseAdapter extends BaseQuickAdapter<ApiRoomsBean, BaseViewHolder> {

    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 89.50 becomes
     * "89.5" and 3000 stays "3000".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApiRoomsBean apiRoomsBean) {
        bindItem(baseViewHolder, apiRoomsBean);
    }

    public AppointChildHouseAdapter(@Nullable List<ApiRoomsBean> data) {
        super(R.layout.item_lookhouse_record_house_list_item, data);
    }

    protected void bindItem(BaseViewHolder helper, ApiRoomsBean bean) {

        ImageView ivIcon = (ImageView) helper.getView(R.id.imageView);
        GlideImageManager.loadImage(mContext, bean.getIndexPictureUrl(), ivIcon, "480x360");


        helper.setText(R.id.tv_title, TextHelper.nullToEmpty(bean.getTitle()));

        ApiRoomsBean.Garden garden = bean.getGarden();
        if (garden != null) {
            // Without a garden the area and business text is cleared, so a recycled view does not
            // keep the previous row's text.
            helper.setText(
                    R.id.tv_area_business,
                    TextHelper.nullToEmpty(garden.getCityName()) + " "
                            + TextHelper.formatRegionPath(garden.getRegion()) + " "
                            + TextHelper.nullToEmpty(garden.getBussinessStr()));
        } else {
            helper.setText(R.id.tv_area_business, "");
        }

        helper.setText(R.id.tv_house_style, buildHouseStyle(bean));

        TextView tvPrice = (TextView) helper.getView(R.id.tv_house_price);
        setPriceText(bean, tvPrice);
    }

    private void setPriceText(ApiRoomsBean bean, TextView tvPrice) {
        RoomTypeEnum roomTypeEnum = bean.getRoomTypeEnum();
        BigDecimal priceBigDecimal = bean.getPrice();
        // A zero price counts as missing. Comparing doubleValue() also catches 0.00, which
        // BigDecimal.equals(BigDecimal.ZERO) would not, and the view then gets plain text instead
        // of a span.
        if (priceBigDecimal == null || priceBigDecimal.doubleValue() == 0) {
            tvPrice.setText("暂无价格");
            return;
        }

        double price = priceBigDecimal.doubleValue();

        // Sale prices go through formatPrice whatever the room type; only the rent unit depends on
        // it. bizType is matched ignoring case, and a null bizType falls into the rent branch.
        if (RoomTypeEnum.BUILDING == roomTypeEnum || RoomTypeEnum.FACTORY == roomTypeEnum) {
            if ("SALE".equalsIgnoreCase(bean.getBizType())) {
                formatPrice(tvPrice, price);
            } else {
                tvPrice.setText(TextHelper.buildSizedPriceSpan(mContext, decimalFormat.format(price), "元/㎡ •月"));
            }
        } else {
            if ("SALE".equalsIgnoreCase(bean.getBizType())) {
                formatPrice(tvPrice, price);
            } else {
                tvPrice.setText(TextHelper.buildSizedPriceSpan(mContext, decimalFormat.format(price), "元/月"));
            }
        }
    }

    private void formatPrice(TextView tvPrice, double price) {
        // At 10000 and above, the amount goes through formatWanAmount with the suffix "万". Below
        // that, for example 8500, it is shown as "8500" with the suffix "元".
        if (price >= 10000) {
            String priceStr = TextHelper.formatWanAmount(price);
            tvPrice.setText(TextHelper.buildSizedPriceSpan(mContext, priceStr, "万"));
        } else {
            tvPrice.setText(TextHelper.buildSizedPriceSpan(mContext, decimalFormat.format(price), "元"));
        }
    }

    /**
     * Parts are joined with single spaces even when one of them is empty, so a row with no area
     * still carries both separators.
     */
    private String buildHouseStyle(ApiRoomsBean bean) {
        return getApartmentDesc(bean)
                + " " + getAreaText(bean)
                + " " + TextHelper.nullToEmpty(bean.getFloorStr());
    }

    private String getApartmentDesc(ApiRoomsBean bean) {
        RoomTypeEnum roomTypeEnum = bean.getRoomTypeEnum();
        if (RoomTypeEnum.BUILDING == roomTypeEnum || RoomTypeEnum.FACTORY == roomTypeEnum) {
            return "";
        }
        return bean.getApartmentStr();
    }

    private String getAreaText(ApiRoomsBean bean) {
        BigDecimal areaBigDecimal = bean.getArea();
        // A missing area yields empty text. Otherwise, for example, 89.50 is formatted to "89.5"
        // before "㎡" is appended.
        if (areaBigDecimal == null)
            return "";
        return TextHelper.formatWithSuffix(decimalFormat.format(areaBigDecimal), "㎡");
    }
}
