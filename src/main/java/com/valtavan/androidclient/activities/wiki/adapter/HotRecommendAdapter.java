/*
 * Binds recommended wiki items into rows that show each item's name and a center-cropped picture
 * loaded through GlideImageManager. The caller supplies the data list, and the constructor fixes
 * the row layout. Before filling a row, convert adjusts its margins, so only the first and last
 * rows get extra edge spacing.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 描述: 热门推荐 + Item
 */
public class HotRecommendAdapter extends BaseQuickAdapter<WikiRecommendsItemBean, BaseViewHolder> {

    public HotRecommendAdapter(@Nullable List<WikiRecommendsItemBean> data) {
        super(R.layout.item_wiki_home_hot_recommend, data);
    }

    /**
     * 第一个Item添加左边距
     */
    private void applyLeftMarginToFirst(BaseViewHolder helper) {

        // For position 0, the item view's layout params are replaced by new wrap-content
        // LinearLayout params that carry only a left margin, taken from ConvertUtils.a(15.0F).
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ConvertUtils.a(15.0F);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 最后一个Item添加右边距
     */
    private void applyRightMarginToLast(BaseViewHolder helper) {

        // In a one-item list, position 0 is both first and last, and the position > 0 test keeps
        // its left-margin params from being replaced. With 4 items, only position 3 passes.
        if (helper.getAdapterPosition() == getData().size() - 1 && helper.getAdapterPosition() > 0) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConvertUtils.a(15.0F);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiRecommendsItemBean item) {
        if (item == null) {
            return;
        }

        applyLeftMarginToFirst(helper);

        applyRightMarginToLast(helper);

        helper.setText(R.id.tv_desc, item.getName());

        // The placeholder shows while the picture loads, the error drawable shows if loading
        // fails, and centerCrop fills the image view.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_error);
        GlideImageManager.loadImageWithOptions(mContext, item.getPicture(), (ImageView) helper.getView(R.id.iv_imageview), options);

    }
}
