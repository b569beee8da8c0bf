/*
 * Binds a list of brief house cards for an appointment row and sizes each card so that, when there
 * are several, the next card peeks in from the right. convert fills the image, title, location
 * line, style line and price for one item, then applyItemLayout sets margins and width from the
 * item's position and the total count. The price and style helpers choose their text from the room
 * type and the business type, and format numbers with one shared two-decimal pattern.
 */
package com.valtavan.androidclient.activities.appoint.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.appoint.RoomTypeEnum;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 带看约访列表中 带看房源简明信息的适配器
 */
public class AppointListChildHouseAdapter extends BaseQuickAdapter<ApiRoomsBean, BaseViewHolder> {

    /**
     * Keeps at most two decimals and drops trailing zeros: 85.50 becomes "85.5", 3000 stays
     * "3000".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Uses the default child-list card layout; the other constructors let a caller pass its own
     * layout.
     */
    public AppointListChildHouseAdapter(@Nullable List data) {
        super(R.layout.item_appoint_child_list, data);

    }

    public AppointListChildHouseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public AppointListChildHouseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiRoomsBean item) {
        ImageView ivHouseImg = (ImageView) helper.getView(R.id.imageView);
        // Loads the cover picture at the fixed "480x360" size string.
        GlideImageManager.loadSizedImage(mContext, item.getIndexPictureUrl(), ivHouseImg, "480x360");

        helper.setText(com.valtavan.user.map.R.id.tv_title, TextHelper.formatPlain(item.getTitle()));
        ApiRoomsBean.Garden garden = item.getGarden();
        // When there is no garden the area/business text is cleared, so a recycled row does not
        // keep the previous item's text.
        if (null != garden) {
            helper.setText(R.id.tv_area_business,
                    TextHelper.formatPlain(garden.getCityName()) + " "
                            + TextHelper.formatRegionWithSeparator(garden.getRegion(), " ")
                            + " " + TextHelper.formatPlain(garden.getBussinessStr()));
        } else {
            helper.setText(R.id.tv_area_business, "");
        }
        // Style line is apartment, area and floor joined by single spaces; an empty part still
        // leaves its space.
        helper.setText(R.id.tv_house_style, buildHouseStyleText(item));
        TextView tvHousePrice = helper.getView(R.id.tv_house_price);
        setPriceText(item, tvHousePrice);
        View itemView = helper.itemView;
        // Layout depends on the current count, so it is reapplied on every bind, not only on
        // creation.
        applyItemLayout(helper.getAdapterPosition(), itemView);
    }

    private void applyItemLayout(int pos, View itemView) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int defRightMargin = (int) mContext.getResources().getDimension(com.valtavan.user.map.R.dimen.entrust_margin);
        int firstItemLeftRightMargin = ConvertUtils.dp2px(15f);
        int nextItemShowWidth = (int) mContext.getResources().getDimension(com.valtavan.user.map.R.dimen.entrust_next_item_show_width);
        int itemWidth = 0;

        // With several cards the width leaves room for the left margin, one item margin and a
        // slice of the next card. For example, with a 1080px screen, 45px left margin, 30px item
        // margin and 60px peek, each card is 945px wide.
        if (getItemCount() > 1) {
            itemWidth = screenWidth - firstItemLeftRightMargin - defRightMargin - nextItemShowWidth;
            // Only the first card gets the wider left margin, so the row starts aligned with the
            // page edge.
            if (pos == 0) {//第一个处理左边距
                DisplayUtil.setMargins(itemView, firstItemLeftRightMargin, 0, 0, 0);
            } else if (pos == getItemCount() - 1) {//最后一个处理右边距
                // The last card also gets a right margin so it does not touch the screen edge when
                // scrolled to the end.
                DisplayUtil.setMargins(itemView, defRightMargin, 0, firstItemLeftRightMargin, 0);
            } else {
                DisplayUtil.setMargins(itemView, defRightMargin, 0, 0, 0);
            }

        } else {//只有一个元素的情况只设置左右边距
            // A single card fills the screen minus 15dp on each side, with no peek.
            itemWidth = screenWidth - firstItemLeftRightMargin - firstItemLeftRightMargin;
            DisplayUtil.setMargins(itemView, firstItemLeftRightMargin, 0, firstItemLeftRightMargin, 0);

        }
        Logger.i("screenWidth: " + screenWidth
                + " firstItemMargin: " + firstItemLeftRightMargin
                + " itemMargin: " + defRightMargin
                + " nextItemShowWidth: " + nextItemShowWidth
                + " itemWidth: " + itemWidth);

        DisplayUtil.setViewSize(itemView, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private String buildHouseStyleText(ApiRoomsBean item) {
        return getApartmentText(item) + " " + formatArea(item) + " " + TextHelper.formatPlain(item.getFloorStr());
    }

    private String getApartmentText(ApiRoomsBean item) {
        RoomTypeEnum roomTypeEnum = item.getRoomTypeEnum();
        // Buildings and factories show no apartment layout, and an empty layout string also yields
        // "".
        if (RoomTypeEnum.BUILDING == roomTypeEnum
                || RoomTypeEnum.FACTORY == roomTypeEnum
                || TextUtils.isEmpty(item.getApartmentStr())) {
            return "";
        } else {
            return item.getApartmentStr();
        }
    }

    private void setPriceText(ApiRoomsBean item, TextView tvPrice) {
        RoomTypeEnum roomTypeEnum = item.getRoomTypeEnum();
        BigDecimal price = item.getPrice();
        // A missing or zero price shows the no-price text and skips all formatting.
        if (price == null || price.doubleValue() == 0) {
            tvPrice.setText("暂无价格");
            return;
        }
        double doubleValue = price.doubleValue();

        if (RoomTypeEnum.BUILDING == roomTypeEnum
                || RoomTypeEnum.FACTORY == roomTypeEnum) {
            // Business type is matched ignoring case, so "sale" and "SALE" both show a total
            // price; anything else is treated as rent.
            if ("SALE".equalsIgnoreCase(item.getBizType())) {
                setPriceValue(tvPrice, doubleValue);
            } else {
                // Buildings and factories rent per square metre per month, for example 45.5 shows
                // as "45.5" with "元/㎡ •月".
                tvPrice.setText(TextHelper.buildTwoPartPriceSpan(mContext, decimalFormat.format(doubleValue), "元/㎡ •月"));
            }
        } else {
            if ("SALE".equalsIgnoreCase(item.getBizType())) {
                setPriceValue(tvPrice, doubleValue);
            } else {
                // Other rentals show a monthly total, for example 3500 shows as "3500" with "元/月".
                tvPrice.setText(TextHelper.buildTwoPartPriceSpan(mContext, decimalFormat.format(doubleValue), "元/月"));
            }
        }
    }

    private void setPriceValue(TextView tvPrice, double doubleValue) {
        // Totals of 10000 or more switch to ten-thousand units with the "万" suffix; 9999.5 stays
        // in "元" as "9999.5".
        if (doubleValue >= 10000) {
            String amount = TextHelper.formatWanAmount(doubleValue);
            tvPrice.setText(TextHelper.buildTwoPartPriceSpan(mContext, amount, "万"));
        } else {
            tvPrice.setText(TextHelper.buildTwoPartPriceSpan(mContext, decimalFormat.format(doubleValue), "元"));
        }
    }

    private String formatArea(ApiRoomsBean houseInfoBean) {
        BigDecimal area = houseInfoBean.getArea();
        if (area != null) {
            // DecimalFormat accepts the BigDecimal directly, so 89.00 becomes "89" before the "㎡"
            // suffix is added.
            return TextHelper.formatWithSuffix(decimalFormat.format(area), "㎡");
        }
        return "";
    }
}
