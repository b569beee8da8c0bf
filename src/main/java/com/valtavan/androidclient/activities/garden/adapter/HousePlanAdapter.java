/*
 * Binds floor-plan picture records to fixed-height item views through BaseQuickAdapter. Each bind
 * reads the holder's adapter position to choose the edge margins. The first item gets a left
 * margin and the last item a right margin, so only the two ends of the row are inset. Each item
 * then shows its image, its layout name and its area, along with a fixed price line.
 */
package com.valtavan.androidclient.activities.garden.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class HousePlanAdapter extends BaseQuickAdapter<LayoutPicsBean, BaseViewHolder> {
    private final int itemMargin = 15;//一侧的边距为15 所以两侧是30
    /**
     * Height used whenever an edge item's layout params are rebuilt, so edge items keep this
     * height instead of the layout's own.
     */
    private final int itemHeight = ConvertUtils.a(98);

    public HousePlanAdapter(@Nullable List data, Context context) {
        super(R.layout.item_garden_house_type_pic, data);
    }

    /**
     * 设置第一个item的左边设置边距
     */
    private void setFirstItemPadding(BaseViewHolder baseViewHolder, int index) {
        if (index == 0) {
            // New params replace the item's existing ones, so the width becomes WRAP_CONTENT and
            // only the left margin is set.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            layoutParams.leftMargin = ConvertUtils.a(itemMargin);
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }


    /**
     * 设置最后一个item的右侧边距
     */
    private void setLastItemPading(BaseViewHolder baseViewHolder, int index) {
        // The last index is compared against the current data size, so which item counts as last
        // changes as items are added or removed.
        if (index == getData().size() - 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            layoutParams.rightMargin = ConvertUtils.a(itemMargin);
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, LayoutPicsBean item) {
        // A null entry binds nothing, so the recycled view keeps its previous content.
        if (item == null) {
            return;
        }
        Logger.d("户型信息是"+item.toString());
        int adapterPosition = helper.getAdapterPosition();
        setFirstItemPadding(helper, adapterPosition);
        setLastItemPading(helper, adapterPosition);

        GlideImageManager.loadSizedImage(mContext, item.getUrl(), (ImageView) helper.getView(R.id.ivImage), "480x360");
        ((TextView) helper.getView(R.id.tvType)).setText(item.getApartmentLayout());
        // The area is concatenated as-is, for example an area of 89 gives 建面89㎡.
        helper.setText(R.id.tv_building_area, "建面" + item.getArea() + "㎡");
        // Every item shows this same text, whatever its bean holds.
        helper.setText(R.id.tv_price, "约160万/套 首付3成");
    }
}
