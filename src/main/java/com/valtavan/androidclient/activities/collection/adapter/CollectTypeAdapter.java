/*
 * Shows each house type bean as one row of the qf_item_collect_type layout, with its description
 * and its record count.
 */
package com.valtavan.androidclient.activities.collection.adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import java.util.List;

/**
 * 收藏类型适配器
 */
public class CollectTypeAdapter extends BaseQuickAdapter<BaseHouseTypeBean, BaseViewHolder> {

    public CollectTypeAdapter(@Nullable List<BaseHouseTypeBean> data) {
        super(R.layout.qf_item_collect_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseHouseTypeBean houseTypeBean) {
        holder.setText(R.id.tv_collect_type, houseTypeBean.getDesc());
        // The count is turned into a String so it is shown as text and not taken as a string
        // resource id by the int overload of setText.
        holder.setText(R.id.tv_sigle_collect_count, String.valueOf(houseTypeBean.getRecordCount()));
    }
}
