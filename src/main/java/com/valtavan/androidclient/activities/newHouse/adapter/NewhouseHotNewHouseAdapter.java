/*
 * Fills each row of a BaseQuickAdapter from a NewHouseDetailBean and falls back to defaults where
 * a field is missing: the title when there is no garden, 售价待定 for an empty price, and a hidden
 * view for an empty label or VR url.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 新房首页热门新盘列表：封面、名称、区域、均价、特色标签
 */
public class NewhouseHotNewHouseAdapter extends BaseQuickAdapter<NewHouseDetailBean, BaseViewHolder> {

    public NewhouseHotNewHouseAdapter(List<NewHouseDetailBean> data) {
        super(R.layout.item_of_newhouse_hot_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseDetailBean item) {
        // Uses the garden's name when there is a garden, otherwise the bean's own title.
        String name = item.getGarden() != null ? item.getGarden().getName() : item.getTitle();
        helper.setText(R.id.tv_title, name);
        helper.setText(R.id.tv_location, item.getRegionStr());
        // An empty average price shows 售价待定. Otherwise the unit is appended, so 35000 becomes
        // 35000元/㎡.
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.getAvgPrice()) ? "售价待定" : item.getAvgPrice() + "元/㎡");
        helper.setText(R.id.tv_feature, item.getLabelDesc());
        // setGone takes a visible flag, so the label stays shown when it has text and is removed
        // from the layout when it is empty.
        helper.setGone(R.id.tv_feature, !TextUtils.isEmpty(item.getLabelDesc()));
        // The VR icon shows only when the bean has a VR picture url.
        helper.getView(R.id.iv_vr).setVisibility(TextUtils.isEmpty(item.getVrPictureUrl()) ? View.GONE : View.VISIBLE);
        GlideImageManager.loadImage(mContext, item.getIndexPictureUrl(), (ImageView) helper.getView(R.id.iv_newhouse_hot_new));
    }
}
