/*
 * Shows agent summary figures as value-over-label cells, one item_agent_detail_top_commont cell
 * per BasesicDetailInfo. Styling depends on the adapter position read for each bind.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;

import java.util.List;

public class AgentDetailCommontAdapter extends BaseQuickAdapter<BasesicDetailInfo, BaseViewHolder> {

    public AgentDetailCommontAdapter(@Nullable List<BasesicDetailInfo> data) {
        super(R.layout.item_agent_detail_top_commont, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasesicDetailInfo item) {

        helper.setText(R.id.tv_totalprice, item.getValue())
                .setText(R.id.tv_main_text1, item.getKey());

        // 第三项显示箭头
        if (helper.getAdapterPosition() == 2) {
            // Position 2 is the third cell, and it alone gets the arrow and red value text.
            helper.setVisible(R.id.iv_arrow,true);
            // 添加红色
            helper.setTextColor(R.id.tv_totalprice,mContext.getResources().getColor(R.color.red_FF5860));
        }
        // Position 0 hides its divider line so the first cell has no leading separator.
        hideFirstLine(helper);
    }

    private void hideFirstLine(BaseViewHolder helper) {
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.line, false);
        }
    }
}
