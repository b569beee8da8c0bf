/*
 * Binds each ad card's title, garden name, price text and picture, then gives the card a fixed
 * width. When the list holds more than one card, the last card also gets a right margin.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAdvBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;

import java.util.List;

public class NewhouseListAdverviseAdapter extends MutipleChoiceBaseQuickAdapter<NewHouseAdvBean, BaseViewHolder> {

    /**
     * Fixed card width. Every card gets the same width whatever its content; only the height
     * wraps.
     */
    private int itemWidth = ConvertUtils.a( 220);
    private final int itemSpacing = ConvertUtils.a( 10);

    public NewhouseListAdverviseAdapter(List data) {
        super(R.layout.item_newhouse_list_advs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseAdvBean item) {
        helper.setText(R.id.tv_garden_title, TextHelper.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_garden_name, TextHelper.nullToEmpty(item.getGardenName()));
        // Passes the price together with a fallback label and a unit suffix, and the helper picks
        // which text the card shows.
        helper.setText(R.id.tv_adv_price, TextHelper.formatWithSuffixOrDefault(item.getPrice(), "售价待定", "元/平"));
        GlideImageManager.loadImageNoSize(mContext, item.getPictureUrl(), (ImageView) helper.getView(R.id.iv_image));
        // Layout params are rebuilt on every bind, not only for the last card. A recycled view
        // that once showed the last card would otherwise keep its right margin at another
        // position.
        applyItemLayoutParams(helper);
    }

    private void applyItemLayoutParams( BaseViewHolder holder) {
        // Example: with 3 cards only position 2 takes this branch. With a single card the size
        // check fails, so it gets no margin.
        if (holder.getAdapterPosition() == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = ConvertUtils.a(itemSpacing);
            holder.itemView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(params);
        }

    }
}
