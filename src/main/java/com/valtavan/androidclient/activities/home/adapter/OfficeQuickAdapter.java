/*
 * Binds quick-entry cards, each showing a title, an approximate listing count and a background
 * image. SALE and RENT (case-insensitive) each pick their own image, and any other type falls back
 * to the business image. The first card gets a left margin and the last a right margin, both
 * applied by replacing the item view's layout params with new WRAP_CONTENT CoordinatorLayout
 * params.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.home.OfficeHomeQuickBean;

import java.util.List;

public class OfficeQuickAdapter extends BaseQuickAdapter<OfficeHomeQuickBean, BaseViewHolder> {

    public OfficeQuickAdapter(@Nullable List data) {
        super(R.layout.item_office_main_home_quick, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeHomeQuickBean item) {
        if (null == item) {
            return;
        }
        // The adapter position decides whether the card is the first or last one.
        int position = helper.getAdapterPosition();
        setFirstItemPadding(helper, position);
        setLastItemPading(helper, position);
        helper.setText(R.id.tv_title, item.getName());
        // The count fills the %s slot, so 120 gives "约120套房源" and a null count gives "约null套房源".
        helper.setText(R.id.tv_house_count, String.format("约%s套房源", item.getCount()));
        //根据数据类型设置对应图片
        helper.setImageResource(R.id.iv_imageview, "SALE".equalsIgnoreCase(item.getType()) ?
                R.mipmap.bg_office_main_sale_quick : "RENT".equalsIgnoreCase(item.getType()) ?
                R.mipmap.bg_office_main_rent_quick : R.mipmap.bg_office_main_business_quick);
    }

    //设置第一个item
    private void setFirstItemPadding(BaseViewHolder helper, int position) {
        // The params are built fresh with only leftMargin set, the value being ConvertUtils.a(15).
        // With a single-item list both helpers run and the last one's params replace these, so
        // only the right margin remains.
        if (position == 0) {
            CoordinatorLayout.LayoutParams layoutParamsLL = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsLL.leftMargin = ConvertUtils.a(15);
            helper.itemView.setLayoutParams(layoutParamsLL);
        }
    }

    //设置最后一个item
    private void setLastItemPading(BaseViewHolder helper, int position) {
        // Compares against the data size, so the last item is index size-1. Middle items keep
        // whatever params their view already had.
        if (position == getData().size() - 1) {
            CoordinatorLayout.LayoutParams layoutParamsLL = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsLL.rightMargin = ConvertUtils.a(15);
            helper.itemView.setLayoutParams(layoutParamsLL);
        }
    }
}
