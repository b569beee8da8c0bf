/*
 * Draws a price-change table in a RecyclerView from ChangePriceTable rows, where position 0 is the
 * header and the rest are data rows. convert styles each row by its position. The header gets a
 * taller row, smaller grey text and raw values. Data rows get bold numbers, values suffixed with
 * 万, and a bar that setDownPriceWidth scales against the first data row's change. Backgrounds also
 * follow position: rounded top for the header, rounded bottom for the last row, and alternating
 * grey and white rows in between.
 */
package com.valtavan.androidclient.activities.home.thematic.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.home.qfhome.ChangePriceTable;
import com.valtavan.androidclient.utils.DisplayUtil;

import java.util.List;

public class ThematicBTableAdapter extends BaseQuickAdapter<ChangePriceTable,BaseViewHolder> {
    public ThematicBTableAdapter(@Nullable List<ChangePriceTable> data) {
        super(R.layout.item_topic_sale_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangePriceTable item) {
        if(item == null){
            return;
        }
        // Zero means no scale is available, and setDownPriceWidth then leaves the bar unchanged.
        int mostPriceCut = 0;
        // With only the header the size is 1 and no maximum is read. Otherwise the change at index
        // 1 is taken as the largest cut. It must be an integer string or parseInt throws
        // NumberFormatException, and it is parsed again on every bind.
        if(mData != null && mData.size() > 1){
            String chengePrice = mData.get(1).getChengePrice();//第一个是表头，取第一条数据
            mostPriceCut = Integer.parseInt(chengePrice);//降价最大值
        }
        View layout_root = helper.getView(R.id.layout_root);
        RelativeLayout rlayout_down_price = helper.getView(R.id.rlayout_down_price);
        TextView tv_number = helper.getView(com.valtavan.user.map.R.id.tv_number);
        TextView tv_garden_name = helper.getView(com.valtavan.user.map.R.id.tv_garden_name);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        TextView tv_new_price = helper.getView(R.id.tv_new_price);
        TextView tv_changePrice = helper.getView(R.id.tv_changePrice);

        helper.setText(com.valtavan.user.map.R.id.tv_number,item.getNumber());
        helper.setText(com.valtavan.user.map.R.id.tv_garden_name,item.getRoomInfo());

        // Both branches set size, colour, bold and padding explicitly, because a holder that
        // showed the header may later show a data row, and the reverse.
        if(helper.getAdapterPosition() == 0){//表头
            layout_root.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(mContext, 48.0F)));
            layout_root.setPadding(0,20,20,0);

            tv_number.setTextSize(12);
            tv_garden_name.setTextSize(12);
            tv_old_price.setTextSize(12);
            tv_new_price.setTextSize(12);
            tv_changePrice.setTextSize(12);

            //表头需要移除虚框
            rlayout_down_price.setBackground(null);
            tv_number.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_666666));
            tv_number.getPaint().setFakeBoldText(false);//去掉粗体
            tv_garden_name.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_666666));
            tv_old_price.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_666666));
            tv_new_price.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_666666));
            tv_changePrice.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_666666));

            // Header cells show their text as given, without the 万 unit.
            helper.setText(R.id.tv_old_price,item.getOldPrice());
            helper.setText(R.id.tv_new_price,item.getPrice());
            helper.setText(R.id.tv_changePrice,item.getChengePrice());
        }else{//普通item
            layout_root.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(mContext, 40.0F)));
            layout_root.setPadding(0,0,20,0);

            tv_number.setTextSize(14);
            tv_garden_name.setTextSize(14);
            tv_old_price.setTextSize(14);
            tv_new_price.setTextSize(14);
            tv_changePrice.setTextSize(14);

            tv_number.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_33333));
            tv_number.getPaint().setFakeBoldText(true);//加粗
            tv_garden_name.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_33333));
            tv_old_price.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_33333));
            tv_new_price.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_33333));
            tv_changePrice.setTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.red_FF5860));

            // Data cells append 万, so an old price of '300' shows as '300万'.
            helper.setText(R.id.tv_old_price,item.getOldPrice() + "万");
            helper.setText(R.id.tv_new_price,item.getPrice() + "万");
            // The same change value is parsed with Integer.parseInt for the bar width just after
            // this, so a non-integer value throws there.
            helper.setText(R.id.tv_changePrice,item.getChengePrice() + "万");

            //设置降价柱状的宽度 这里需要计算
            setDownPriceWidth(rlayout_down_price,mostPriceCut,Integer.parseInt(item.getChengePrice()));
        }

        //设置背景
        if(helper.getAdapterPosition() == 0){//表头
            // The header background rounds only the top corners.
            layout_root.setBackgroundResource(R.drawable.shape_grey_f8f8f8_top_4dp);
        }else if(helper.getAdapterPosition() == mData.size() - 1){//最后一个
            // The last row rounds only its bottom corners and keeps the alternation: grey at even
            // positions, white at odd ones.
            layout_root.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ?
                    R.drawable.shape_grey_f8f8f8_bottom_4dp : R.drawable.shape_white_bottom_4dp);
        }else{//普通item颜色交替
            // Middle rows alternate by parity. With a header and three rows, position 1 is white,
            // 2 is grey, and 3, the last, is white with a rounded bottom.
            Resources resources = mContext.getResources();
            layout_root.setBackgroundColor(helper.getAdapterPosition() % 2 == 0?
                    resources.getColor(com.valtavan.user.map.R.color.grey_f8f8f8) : resources.getColor(com.valtavan.user.map.R.color.white));
        }
    }

    private void setDownPriceWidth(RelativeLayout layout_down_price, int mostPriceCut, int currentCut) {
        // Returns with the bar unchanged when there is no layout, no maximum or no cut, which also
        // keeps both divisions below finite.
        if(layout_down_price == null || mostPriceCut == 0 || currentCut == 0){
            return;
        }
        // 60 is the bar width given to the largest cut, and every other bar is proportional to it.
        float itemViewWidth = 60;//根据需求的
        float width = (float) mostPriceCut / currentCut;
        // realWidth works out to 60 × currentCut / mostPriceCut. With a maximum of 50 and a cut of
        // 20, width is 2.5 and realWidth is 24.
        float realWidth = itemViewWidth / width;//真实宽度
        Logger.e("真实宽度是" + realWidth);
        // The computed width and the height of 24 both go through DisplayUtil.dip2px before being
        // set.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext, realWidth),DisplayUtil.dip2px(mContext, 24.0F));
        layout_down_price.setLayoutParams(layoutParams);
    }
}
