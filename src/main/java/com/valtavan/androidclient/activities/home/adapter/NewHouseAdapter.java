/*
 * Binds hot group-buy entries into the same item_main_home_choice row used for the home choice
 * list: the favorable title fills the tag, the garden name fills the description, and the cover
 * picture loads with rounded options. Before the text, two helpers give the first row a left
 * margin and the last row a right margin by replacing the row's layout params.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.HotGroupBuyListBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class NewHouseAdapter extends BaseQuickAdapter<HotGroupBuyListBean, BaseViewHolder> {

    public NewHouseAdapter(@Nullable List data) {
        super(R.layout.item_main_home_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGroupBuyListBean item) {
        if (item == null)
            return;

        // Middle positions pass through both helpers unchanged, so their rows keep the params the
        // view already carries.
        applyFirstItemMargin(helper);
        applyLastItemMargin(helper);
        //标题
        helper.setText(R.id.tv_sec_home_choice_tag, TextHelper.formatPlain(item.getFavorableTitle()));

        //描述
        helper.setText(R.id.tv_sec_home_choice_desc, TextHelper.formatPlain(item.getGardenName()));
        GlideImageManager.loadImageWithOptions(mContext, item.getCoverPic(), helper.getView(R.id.iv_sec_home_choice), GlideImageManager.defaultRoundedOptions());

    }

    private void applyFirstItemMargin(BaseViewHolder helper) {
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ConvertUtils.a(15f);

            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    private void applyLastItemMargin(BaseViewHolder helper) {
        if (helper.getAdapterPosition() == getData()
                .size() - 1 && helper.getAdapterPosition() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConvertUtils.a(15f);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
