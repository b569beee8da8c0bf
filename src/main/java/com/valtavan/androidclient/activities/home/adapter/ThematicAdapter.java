/*
 * Binds topic cards: each card shows a label in an optional server-given colour, a title and a
 * description, then picks an icon and a background drawable by the topic entrance type. Several
 * types share a background, and TUIJIAN and any unlisted type render the same way. A separate
 * loadBackgroundImage method loads a URL with Glide and puts the result both as the image and as
 * the view's background.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.TopicChildBean;

import java.util.List;

public class ThematicAdapter extends BaseQuickAdapter<TopicChildBean, BaseViewHolder> {
    public ThematicAdapter(@Nullable List<TopicChildBean> data) {
        super(com.android.qfangpalm.R.layout.item_main_home_thematic_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicChildBean item) {

        TextView tvLabel = helper.getView(com.android.qfangpalm.R.id.tv_house_label);
        tvLabel.setText(item.getLabel());
        // An empty colour leaves the label's current text colour in place.
        if (!TextUtils.isEmpty(item.getFontColor())) {
            try {
                tvLabel.setTextColor(Color.parseColor(item.getFontColor()));
            }catch (Exception e){
                // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                // such as a hex value without its leading '#', so any bad value falls back to this
                // fixed colour.
                tvLabel.setTextColor(Color.parseColor("#FFAF68"));
            }
        }


        //标题,描述
        helper.setText(com.valtavan.user.map.R.id.tv_title, item.getTitle());
        helper.setText(com.valtavan.user.map.R.id.tv_description, item.getDescription());
        // A null entrance type skips the switch, so neither icon nor background is set for that
        // card.
        if (item != null && item.getTopicEntranceType() != null) {
            switch (item.getTopicEntranceType()) {
                case SHENSHUI:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_shengshui);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_shengshui);
                    break;
                // GANGXU has its own icon but reuses the SHENSHUI background drawable.
                case GANGXU:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_gangxu);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_shengshui);
                    break;
                case JIANGJIA:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_jiangjia);
                    // Only this branch sets the icon's alpha, here to 60; the other branches leave
                    // alpha as the view already has it.
                    helper.setAlpha(com.android.qfangpalm.R.id.ic_thematic, 60);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_jiangjia);
                    break;
                // QIANGSHOU reuses the JIANGJIA background with its own icon and no alpha change.
                case QIANGSHOU:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_qiangshou);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_jiangjia);
                    break;
                case HAOZHAI:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_haozhai);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_haozhai);
                    break;
                case JINGXUAN:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_jingxuan);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_jingxuan);
                    break;
                case GAISHAN:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_gaishan);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_gaishan);
                    break;
                case REMEN:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_remen);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_remen);
                    break;
                // TUIJIAN uses the generic tongyong icon and the JINGXUAN background, the same
                // pair as the default branch.
                case TUIJIAN:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_tongyong);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_jingxuan);
                    break;
                // Any other enum value gets the generic icon and the JINGXUAN background.
                default:
                    helper.setImageResource(com.android.qfangpalm.R.id.ic_thematic, com.valtavan.user.map.R.mipmap.ic_thematic_tongyong);
                    helper.setBackgroundRes(com.android.qfangpalm.R.id.root_constraintlayout, com.android.qfangpalm.R.drawable.shape_thematic_jingxuan);
                    break;
            }
        }
    }
        /**
         * Loads a URL through Glide using the application context, so the request follows the
         * application's lifecycle rather than a screen's, and applies the given options before the
         * custom target runs.
         */
        public void loadBackgroundImage(Context context, String url, ImageView imageView, RequestOptions options) {
            Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView){
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // super.setResource puts the drawable in as the ImageView's image; the
                        // next line sets the same drawable as the view's background, so both show
                        // it.
                        super.setResource(resource);
                        view.setBackground(resource);
                    }
                });

    }
}
