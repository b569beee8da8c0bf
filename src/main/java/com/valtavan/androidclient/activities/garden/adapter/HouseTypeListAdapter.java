/*
 * Binds a horizontal strip of floor plan cards. Each card shows a sized index image, room-count
 * text, area and direction, and a single price or price range. The item's position decides extra
 * margins: the first card gets a left margin, and the last card, when there is more than one, gets
 * a right margin. Parts whose value is zero or empty are left out of the text.
 */
package com.valtavan.androidclient.activities.garden.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.text.DecimalFormat;
import java.util.List;

public class HouseTypeListAdapter extends BaseQuickAdapter<FloorPlanListItemBean, BaseViewHolder> {

    /**
     * Passed to ConvertUtils.a to size the left and right edge margins.
     */
    private final int edgeMargin = 16;
    private final int gridSpacing = 5;
    private final int imageSize;
    /**
     * Up to two decimals with trailing zeros dropped, e.g. 120.50 formats as "120.5" and 300.0 as
     * "300".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    public HouseTypeListAdapter(@Nullable List<FloorPlanListItemBean> data, Context context) {
        super(R.layout.item_qfgarden_house_list, data);

        imageSize = ConvertUtils.a(300);
    }

    private void setFirstItemPadding(BaseViewHolder helper, int position) {
        if (position == 0) {
            // A fresh WRAP_CONTENT params object replaces the item's params, so only the one
            // margin set here applies.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ConvertUtils.a(edgeMargin);

            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    private void setLastItemPading(BaseViewHolder helper, int position) {
        // A single-item list is skipped here, because replacing the params again would drop the
        // left margin set by setFirstItemPadding.
        if (position == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConvertUtils.a(edgeMargin);

            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorPlanListItemBean item) {

        // A null item binds nothing.
        if (item == null) {
            return;
        }

        int position = helper.getAdapterPosition();

        // set padding
        setFirstItemPadding(helper, position);
        setLastItemPading(helper, position);

        // The image is requested at the fixed size tag "480x360".
        GlideImageManager.loadSizedImage(mContext, item.getIndexUrl(), (ImageView) helper.getView(R.id.iv_index), "480x360");

        // set house type
        StringBuilder typeText = new StringBuilder();
        // Zero counts are left out, e.g. 3 bedrooms and 0 living rooms gives "3室".
        if (item.getBedRoom() != 0) {
            typeText.append(item.getBedRoom()).append("室");
        }

        if (item.getLivingRoom() != 0) {
            typeText.append(item.getLivingRoom()).append("厅");
        }
        helper.setText(R.id.tv_house_type, typeText);

        // set area and direction
        StringBuilder areaText = new StringBuilder();
        double area = item.getArea();
        // A zero area is left out; area 89.5 with direction "S" gives "建面", then the area from
        // formatDecimal, then "㎡ S".
        if (area != 0) {
            areaText.append("建面").append(BigDecialUtils.formatDecimal(area)).append("㎡").append(" ");
        }

        if (!TextUtils.isEmpty(item.getDirection())) {
            areaText.append(item.getDirection());
        }

        helper.setText(R.id.tv_area_direction, areaText);

        // set price
        if (item.getPriceFrom() == null && item.getPriceTo() == null) {
            helper.setText(R.id.tv_price, "暂无价格");
        } else if (item.getPriceFrom() != null && item.getPriceTo() != null) {
            String price = priceFormat.format(item.getPriceFrom().doubleValue()) + "万-" + priceFormat.format(item.getPriceTo().doubleValue()) + "万";
            helper.setText(R.id.tv_price, price);
        } else if (item.getPriceFrom() != null && item.getPriceTo() == null) {
            String price = priceFormat.format(item.getPriceFrom().doubleValue()) + "万";
            helper.setText(R.id.tv_price, price);
        } else if (item.getPriceFrom() == null && item.getPriceTo() != null) {
            String price = priceFormat.format(item.getPriceTo().doubleValue()) + "万";
            helper.setText(R.id.tv_price, price);
        }
    }
}
