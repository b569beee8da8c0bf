/*
 * Binds a list of BasesicDetailInfo key/value pairs into RecyclerView rows built from
 * item_agent_detail_header_recycle. The key goes into tv_title and the value into tv_content.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;

import java.util.List;

public class AgentDetailAgentInfoAdapter extends BaseQuickAdapter<BasesicDetailInfo, BaseViewHolder> {

    public AgentDetailAgentInfoAdapter(@Nullable List<BasesicDetailInfo> data) {
        super(R.layout.item_agent_detail_header_recycle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasesicDetailInfo item) {
        helper.setText(R.id.tv_title, item.getKey())
                .setText(R.id.tv_content, item.getValue());

        // Only a row whose key equals the star-license label shows the star icon. That row also
        // registers the icon as a child click, so the hosting screen's item-child listener
        // receives taps on it.
        if ("星级牌照".equals(item.getKey())) {
            helper.setVisible(R.id.iv_agent_star_level, true);
            helper.addOnClickListener(R.id.iv_agent_star_level);
        }

    }

    private void hideFirstLine(BaseViewHolder helper) {
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.line, false);
        }
    }
}
