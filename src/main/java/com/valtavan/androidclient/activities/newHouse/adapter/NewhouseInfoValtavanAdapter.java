/*
 * Fills each news row from a PatternBean: the title and creation time as given, the pv count with
 * a 人阅读 suffix, and an image loaded from the first entry of the picture list.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;

import java.util.List;

/**
 * 新房首页小Q看房资讯列表：每行标题、发布时间、阅读数和首张图片。
 */
public class NewhouseInfoValtavanAdapter extends BaseQuickAdapter<PatternBean, BaseViewHolder> {

    public NewhouseInfoValtavanAdapter(List<PatternBean> data) {
        super(R.layout.item_of_newhouse_info_pattern_one, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PatternBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_publish_time, item.getCreateTime());
        // Example: a pv of 120 shows as 120人阅读.
        holder.setText(R.id.tv_view_number, item.getPv() + "人阅读");
        List<String> pictrueList = item.getPictrueList();
        // Only the first picture is used, and nothing is loaded when the list is null or empty.
        if (pictrueList != null && !pictrueList.isEmpty()) {
            GlideImageManager.loadImage(mContext, pictrueList.get(0), holder.<ImageView>getView(R.id.iv_picture), "480x360");
        }
    }
}
