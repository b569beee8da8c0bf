/*
 * Shows a list of same-layout listings in cells of fixed width itemWidth, each with an index
 * picture, a price and a decoration/floor/direction line. convert first sets base layout params,
 * then setFirstItemLayout and setLastItemLayout may replace them to add edge margins, so they must
 * run after the base params. dealType picks the price format: SALE uses the 万 format, and any
 * other value a 元/月 format, both with 暂无价格 as the empty text.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class HouseDetailFloorPlanAdapter extends BaseQuickAdapter<SecondhandDetailBean, BaseViewHolder> {

    /**
     * The edge margin is passed through ConvertUtils.a, as is the 180.0F item width in the
     * constructor.
     */
    private final int margin = 16;
    private final int itemWidth;
    private final String dealType;

    public HouseDetailFloorPlanAdapter(@Nullable List data,String dealType) {
        super(R.layout.item_housedetail_same_housetype,data);
        this.dealType = dealType;
        itemWidth = ConvertUtils.a(180.0F);
    }

    @Override
    protected void convert(BaseViewHolder viewholder, SecondhandDetailBean item) {
        if (item == null) {
            return;
        }
        int position = viewholder.getAdapterPosition();
        // New params on every bind clear any margin a recycled view picked up at an edge position.
        viewholder.itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFirstItemLayout(viewholder, position);
        setLastItemLayout(viewholder, position);
        GlideImageManager.loadImage(mContext, item.getIndexPictureUrl(), (ImageView) viewholder.getView(R.id.iv_index),
                "480x360");
        TextView tvPrice = viewholder.getView(com.valtavan.user.map.R.id.tv_price);
        if ("SALE".equals(dealType)){
            tvPrice.setText(TextHelper.formatPriceForIntWithWang(item.getPrice(),"暂无价格", "万", ""));
        }else {
            tvPrice.setText(FormatUtil.formatWithUnit(item.getPrice(),"暂无价格","元/月"));
        }
        ((TextView)viewholder.getView(com.valtavan.user.map.R.id.tv_content)).setText(TextHelper.formatWithSuffix(item.getDecoration(),"  ")+ TextHelper.formatWithSuffix(item.getFloorStr(),"  ")+TextHelper.formatPlain(item.getDirection()));

    }

    /**
     * 最后一项加右边距（仅一项时不处理）
     */
    private void setLastItemLayout(BaseViewHolder viewholder, int position) {
        // With one item, position 0 is both first and last. Skipping here keeps the left margin
        // from setFirstItemLayout, which a new params object would drop. E.g. with 3 items, only
        // position 2 gets the right margin.
        if (position == (getData().size() - 1) && getData().size() != 1) {
            LinearLayout.LayoutParams lastItemParam = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lastItemParam.rightMargin = ConvertUtils.a(margin);
            viewholder.itemView.setLayoutParams(lastItemParam);
        }
    }

    /**
     * 第一项加左边距
     */
    private void setFirstItemLayout(BaseViewHolder viewholder, int position) {
        if (position == 0) {
            LinearLayout.LayoutParams firstItemParam = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            firstItemParam.leftMargin = ConvertUtils.a(margin);
            viewholder.itemView.setLayoutParams(firstItemParam);
        }
    }

}
