/*
 * Binds recommended wiki entries into a horizontal row, each item showing a name and a
 * centre-cropped picture loaded through GlideImageManager. Every bind first sets the item's outer
 * margins from its adapter position, then fills the text and the image.
 */
package com.valtavan.user.wiki.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.user.wiki.R;

import java.util.List;

public class HotRecommendAdapter extends BaseQuickAdapter<WikiRecommendsItemBean, BaseViewHolder> {
    public HotRecommendAdapter(@Nullable List<WikiRecommendsItemBean> data) {
        super(R.layout.wiki_rv_item_home_model_hot_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiRecommendsItemBean item) {
        if (item == null) {
            return;
        }

        // Both helpers run on every bind; the first replaces the item's layout params only at
        // position 0, the second only at the last position.
        applyFirstItemMargin(helper);
        applyLastItemMargin(helper);

        helper.setText(R.id.tv_desc, item.getName());

        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_error);
        GlideImageManager.loadImageWithOptions(mContext, item.getPicture(), (ImageView) helper.getView(R.id.iv_imageview), options);
    }

    private void applyFirstItemMargin(BaseViewHolder helper) {
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a left margin is set, using the value ConvertUtils.a returns for 15.0F; the
            // other three sides are zero.
            layoutParams.setMargins(ConvertUtils.a(15.0F), 0, 0, 0);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    private void applyLastItemMargin(BaseViewHolder helper) {
        // The position > 0 test means a one-item list, where position 0 is also size - 1, gets
        // only the left margin; with five items, position 4 gets the right margin.
        if ((helper.getAdapterPosition() == getData().size() - 1) && helper.getAdapterPosition() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, ConvertUtils.a(15.0F), 0);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
