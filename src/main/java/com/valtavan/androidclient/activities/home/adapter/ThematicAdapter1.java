/*
 * Binds topic cards with the same label, colour fallback, title and description as
 * ThematicAdapter, but draws each card from its wapBackUrl image instead of choosing drawables by
 * type. convert passes the image view to loadBackgroundImage, which sets the loaded drawable as
 * both image and background. Two sizing helpers compute card layout params from the data size or
 * from fixed values.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.TopicChildBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class ThematicAdapter1 extends BaseQuickAdapter<TopicChildBean, BaseViewHolder> {
    public ThematicAdapter1(@Nullable List<TopicChildBean> data) {
        super(com.android.qfangpalm.R.layout.item_main_home_thematic_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicChildBean item) {

        TextView tvLabel = helper.getView(com.android.qfangpalm.R.id.tv_house_label);
        tvLabel.setText(item.getLabel());
        if (!TextUtils.isEmpty(item.getFontColor())) {
            try {
                tvLabel.setTextColor(Color.parseColor(item.getFontColor()));
            }catch (Exception e){
                // A string Color.parseColor cannot read throws, and this catch swaps in a fixed
                // colour; an empty string skips parsing and leaves the current colour.
                tvLabel.setTextColor(Color.parseColor("#FFAF68"));
            }
        }

        //标题,描述
        helper.setText(com.valtavan.user.map.R.id.tv_title, item.getTitle());
        helper.setText(com.valtavan.user.map.R.id.tv_description, item.getDescription());

        ImageView imageView = helper.getView(com.android.qfangpalm.R.id.iv_thematic);
        // The rounded options transform the drawable before it reaches the target, so the
        // background carries the rounding too.
        loadBackgroundImage(mContext, item.getWapBackUrl(), imageView, GlideImageManager.defaultRoundedOptions());
    }

    private void applyThreeItemSize(BaseViewHolder helper) {
        // Runs only when the list holds exactly three items, splitting the width evenly between
        // them.
        if (getData().size() == 3) {
            //屏幕宽度-首尾各15-item之间的间隔
            int itemWidth = (ScreenUtils.b() - ConvertUtils.a(15) * 2 - (getData().size() - 1) * ConvertUtils.a(8)) / 3;
            // Height keeps a 74:120 ratio; multiplying first limits integer rounding, so 314 gives
            // 23236 / 120 = 193.
            int itemHeight = (itemWidth * 74) / 120;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    private void applyItemLayout(BaseViewHolder helper) {
        // Every card gets the same fixed size; only position 0 adds the left margin, and the else
        // branch rebuilds plain params so a recycled first-row view loses that margin.
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.a(124), ConvertUtils.a(86));
            layoutParams.leftMargin = ConvertUtils.a(15f);
            helper.itemView.setLayoutParams(layoutParams);

        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.a(124), ConvertUtils.a(86));
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    public void loadBackgroundImage(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView){
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        super.setResource(resource);
                        view.setBackground(resource);
                    }
                });

    }
}
