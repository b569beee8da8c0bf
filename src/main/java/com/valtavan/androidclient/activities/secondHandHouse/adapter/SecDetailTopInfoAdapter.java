/*
 * Binds the grid cells at the top of the second-hand house detail: BaseQuickAdapter inflates
 * item_sec_detail_topinfo_grid once per item, and convert fills that cell from the item.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;

import java.util.List;

/**
 * 房源详情顶部的基本信息格子：each cell a value (price, layout, area...) over its name.
 */
public class SecDetailTopInfoAdapter extends BaseQuickAdapter<BasesicDetailInfo, BaseViewHolder> {

    public SecDetailTopInfoAdapter(@Nullable List<BasesicDetailInfo> data) {
        super(R.layout.item_sec_detail_topinfo_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasesicDetailInfo item) {
        // The key goes in tv_detail_info and the value in tv_detail_info_content; the house-code
        // icon in the cell layout is always hidden here.
        helper.setText(R.id.tv_detail_info, item.getKey());
        helper.setText(R.id.tv_detail_info_content, item.getValue());
        helper.getView(R.id.iv_house_code).setVisibility(View.GONE);
    }
}
