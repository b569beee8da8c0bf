/*
 * Fills floor-plan list rows with a picture, a one-line summary, a price range and listing counts.
 * The price and count fields depend on the listType string given at construction. "SALE" shows
 * sale prices with for-sale and recent-deal counts. "GARDEN" shows sale prices with for-sale and
 * for-rent counts. Any other value shows rent prices with for-rent and recent-deal counts. The
 * helpers build a price range that tolerates missing ends, join two count texts while skipping
 * empty ones, and pick the unit by list type.
 */
package com.valtavan.androidclient.activities.floorplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.math.BigDecimal;

public class FloorPlanListAdapter extends QuickAdapter<FloorPlanListItemBean> {
    private final String listType;

    public FloorPlanListAdapter(Context context, String listType) {
        super(context, R.layout.item_floor_plan_list);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FloorPlanListItemBean item) {
        GlideImageManager.loadImage(context.getApplicationContext(), item.getIndexUrl(), (ImageView) helper.getView(R.id.iv_floorplan_pic));
        // Bedrooms and living rooms are formatted into a layout text, then joined by single spaces
        // to the area with the ㎡ suffix, the direction and the structure. This all fills one text
        // view.
        helper.setText(R.id.tv_house_style, TextHelper.formatLayoutText(String.valueOf(item.getBedRoom()), String.valueOf(item.getLivingRoom()), "", "") + " " +
                TextHelper.formatWithSuffix(BigDecialUtils.formatDecimal(item.getArea()), "㎡") + " " + TextHelper.formatPlain(item.getDirection()) + " " +
                TextHelper.formatPlain(item.getRoomStructural()));

        // The exact string comparison means a null or differently cased listType falls through to
        // the rent branch below.
        if ("SALE".equals(listType)) {
            helper.setText(com.valtavan.user.map.R.id.tv_price, formatPriceRange(item.getPriceFrom(), item.getPriceTo()));
            String inSale = TextHelper.formatCount(String.valueOf(item.getSaleRoomCount()), "在售房源0套", "套", "在售房源", true);
            String inTrain = TextHelper.formatCount(item.getTransactionRoomCount(), "近3个月成交0套", "套", "近3个月成交", true);
            helper.setText(com.valtavan.user.map.R.id.tv_sale_count, joinNonEmpty(inSale, inTrain));
        } else if ("GARDEN".equals(listType)) {
            helper.setText(com.valtavan.user.map.R.id.tv_price, formatPriceRange(item.getPriceFrom(), item.getPriceTo()));
            String inSale = TextHelper.formatCount(String.valueOf(item.getSaleRoomCount()), "在售房源0套", "套", "在售房源", true);
            String inTrain = TextHelper.formatCount(String.valueOf(item.getRentRoomCount()), "在租房源0套", "套", "在租房源", true);
            helper.setText(com.valtavan.user.map.R.id.tv_sale_count, joinNonEmpty(inSale, inTrain));
        } else {
            helper.setText(com.valtavan.user.map.R.id.tv_price, formatPriceRange(item.getRentPriceFrom(), item.getRentPriceTo()));
            String inSale = TextHelper.formatCount(String.valueOf(item.getRentRoomCount()), "在租房源0套", "套", "在租房源", true);
            // The rent branch fills the 3-month transaction text from the transaction room count.
            String inTrain = TextHelper.formatCount(item.getTransactionRoomCount(), "近3个月成交0套", "套", "近3个月成交", true);
            helper.setText(com.valtavan.user.map.R.id.tv_sale_count, joinNonEmpty(inSale, inTrain));
        }

    }

    /**
     * Joins the counts with a comma only when both are non-empty. For example, "在售房源3套" and an
     * empty string give just "在售房源3套", and two empty strings give "".
     */
    private String joinNonEmpty(String inSale, String inTrain) {
        if (!TextUtils.isEmpty(inSale) && !TextUtils.isEmpty(inTrain)) {
            return inSale + "," + inTrain;
        } else if (!TextUtils.isEmpty(inSale)) {
            return inSale;
        } else if (!TextUtils.isEmpty(inTrain)) {
            return inTrain;
        }
        return "";
    }

    /**
     * Both ends null gives the no-price text. If one end is null, the other is shown alone with
     * its unit. With both present, the unit is added only after the max, so a formatted min "300"
     * and max "450" become "300-" followed by "450" with its suffix.
     */
    private String formatPriceRange(BigDecimal minPrice, BigDecimal maxPrice) {
        if (minPrice == null && maxPrice == null) {
            return "暂无价格";
        } else if (minPrice == null) {
            String priceMaxStr = BigDecialUtils.formatDecimal(maxPrice.doubleValue());
            return formatUnit(priceMaxStr);
        } else if (maxPrice == null) {
            String priceMinStr = BigDecialUtils.formatDecimal(minPrice.doubleValue());
            return formatUnit(priceMinStr);
        } else {
            String priceMinStr = BigDecialUtils.formatDecimal(minPrice.doubleValue());
            String priceMaxStr = BigDecialUtils.formatDecimal(maxPrice.doubleValue());
            return priceMinStr + "-" + formatUnit(priceMaxStr);
        }
    }

    private String formatUnit(String priceStr) {
        // Only the exact value RENT selects the per-month unit. Every other list type gets 万,
        // including types that reach the rent branch of convert.
        return TextHelper.formatWithSuffix(priceStr, ("RENT".equals(listType) ? "元/月" : "万"));
    }
}
