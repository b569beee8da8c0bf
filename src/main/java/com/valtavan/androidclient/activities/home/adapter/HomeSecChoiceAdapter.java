/*
 * Binds each home-page choice entry to a row built from item_main_home_choice: convert resets the
 * row's layout params, lets two helpers add a horizontal margin at the ends of the list, then
 * fills the tag and description text and loads the picture with rounded options. The margin
 * helpers read the holder's adapter position and the adapter's current data size, so they depend
 * on the list as it stands when the row is bound.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.HouseIndexBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class HomeSecChoiceAdapter extends BaseQuickAdapter<HouseIndexBean, BaseViewHolder> {
    public HomeSecChoiceAdapter(@Nullable List data) {
        super(R.layout.item_main_home_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseIndexBean item) {
        if (item == null)
            return;

        // Margins run before the text binding; plain params are set first so a recycled view
        // does not keep the first or last item's margin.
        helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only position 0 gets a left margin of ConvertUtils.a(15f); with three items, row 0 gets
        // the left margin, row 2 the right one, and row 1 keeps the reset params.
        applyFirstItemMargin(helper);
        applyLastItemMargin(helper);

        //标题
        helper.setText(R.id.tv_sec_home_choice_tag,item.getDesc());

        //描述
        helper.setText(R.id.tv_sec_home_choice_desc,item.getSubtitle());

        GlideImageManager.loadImageWithOptions(mContext,item.getPirture(),helper.getView(R.id.iv_sec_home_choice),GlideImageManager.defaultRoundedOptions());

    }

        private void applyFirstItemMargin(BaseViewHolder helper){
            if (helper.getAdapterPosition() == 0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = ConvertUtils.a(15f);

                helper.itemView.setLayoutParams(layoutParams);
            }
        }

        private void applyLastItemMargin(BaseViewHolder helper){
            // The position > 0 test keeps a one-item list from swapping the first item's left
            // margin for a right one, since each helper replaces the params outright.
            if (helper.getAdapterPosition() == getData()
                    .size()-1 && helper.getAdapterPosition() > 0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ConvertUtils.a(15f);
                helper.itemView.setLayoutParams(layoutParams);
            }
        }
}
