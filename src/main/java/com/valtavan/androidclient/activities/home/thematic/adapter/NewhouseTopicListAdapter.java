/*
 * Renders new-development entries of ThematicDetailListBean into item_topic_newhouse cards.
 * convert loads the home picture, cropped and with rounded top corners. When a garden is attached,
 * it writes the garden's name and a line that joinHouseInfo builds from region, property type and
 * decoration. It then fills the opening-date text, unit price and feature tags, and sets
 * visibility for the offer view and the highlight pair on every bind.
 */
package com.valtavan.androidclient.activities.home.thematic.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewhouseTopicListAdapter extends BaseQuickAdapter<ThematicDetailListBean, BaseViewHolder> {


    public NewhouseTopicListAdapter(@Nullable List<ThematicDetailListBean> data) {

        super(R.layout.item_topic_newhouse, data);
    }



    @Override
    protected void convert(final BaseViewHolder holder, final ThematicDetailListBean item) {
        if(item == null) {
            return;
        }
        final ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        RoundedCornersTransformation topLeftTransformation = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation topRightTransformation = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // The image is cropped first, then only the two top corners are rounded.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), topLeftTransformation, topRightTransformation);
        GlideImageManager.loadTransformedImage(mContext, item.getHomePictureUrl(), iv_cover, "1200x900", com.valtavan.user.map.R.drawable.img_default_error_big, multiTransformation);

        LinearLayout llayout_label = (LinearLayout) holder.getView(R.id.llayout_label);

        GardenOfListItemBean gardenBean = item.getGarden();
        if (gardenBean != null) {
            holder.setText(com.valtavan.user.map.R.id.tv_title, gardenBean.getName());
            // The region parts, joined with single spaces, become the first segment of the
            // house-type line.
            String houseType = TextHelper.formatRegionWithSeparator(gardenBean.getRegion(), " ");//区域

            // Property type fills joinHouseInfo's layoutName slot and decoration fills its
            // viewName slot.
            String layoutName = joinHouseInfo(houseType, item.getPropertyType(), item.getDecoration());
            holder.setText(com.valtavan.user.map.R.id.tv_house_type, layoutName);
        }

        //设置开盘时间
        holder.setText(R.id.tv_open_time, TextHelper.formatOrDefault(item.getOpenDateStr(), "开盘时间:待定", "开盘", ""));
        // setGone shows the view when its flag is true. Only the offer view's visibility is set
        // here, based on whether a favorable title exists.
        holder.setGone(R.id.tv_youhui, !TextUtils.isEmpty(item.getFavorableTitle()));
        holder.setText(com.valtavan.user.map.R.id.tv_unit_price, TextHelper.buildNewHousePriceSpan(mContext, item.getAvgPrice()));
        FeatureSchoolist.showTags(mContext, llayout_label, item.getFeatures());
        // The highlight title and text are shown or hidden together, so a reused card never keeps
        // one without the other.
        if (!TextUtils.isEmpty(item.getLightDesc())) {
            holder.setGone(R.id.tv_liangdian_title, true);
            holder.setGone(R.id.tv_liangdian, true);
            holder.setText(R.id.tv_liangdian, item.getLightDesc());
        } else {
            holder.setGone(R.id.tv_liangdian_title, false);
            holder.setGone(R.id.tv_liangdian, false);
        }
    }

    private String joinHouseInfo(String houseType, String layoutName, String viewName) {
        // houseType must not be null, since the StringBuilder constructor throws
        // NullPointerException on null. A space follows each non-empty prefix: 'R', 'Flat',
        // 'Fitted' gives 'R Flat Fitted', and '', '', 'Fitted' gives just 'Fitted'.
        StringBuilder houseInfoBuilder = new StringBuilder(houseType);
        if (!TextUtils.isEmpty(houseInfoBuilder.toString())) {
            houseInfoBuilder.append(" ");
        }
        houseInfoBuilder.append(layoutName);
        // This test looks at all the text built so far, so a space is added whenever houseType was
        // non-empty, even if layoutName was empty.
        if (!TextUtils.isEmpty(houseInfoBuilder.toString())) {
            houseInfoBuilder.append(" ");
        }
        houseInfoBuilder.append(viewName);
        return houseInfoBuilder.toString();
    }
}
