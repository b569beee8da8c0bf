/*
 * Binds broker profile key/value pairs into header rows of a RecyclerView through
 * BaseQuickAdapter, taking the title from the key and the content from the value.
 */
package com.valtavan.user.broker.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;
import com.valtavan.user.broker.R;

import java.util.List;

public class DetailBrokerInfoAdapter  extends BaseQuickAdapter<BasesicDetailInfo, BaseViewHolder> {
    public DetailBrokerInfoAdapter(@Nullable List<BasesicDetailInfo> data) {
        super(R.layout.broker_rv_item_detail_model_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasesicDetailInfo model) {
        helper.setText(R.id.tv_title,model.getKey());
        String value = model.getValue();
        helper.setText(R.id.tv_content,value);

        // Only the row whose key exactly equals this label shows the star icon. It also registers
        // the icon for child clicks, which BaseQuickAdapter delivers to its item-child click
        // listener.
        if ("星级牌照".equals(model.getKey())) {
            helper.setVisible(R.id.iv_agent_star_level,true);

            helper.addOnClickListener(R.id.iv_agent_star_level);
        }
    }

    /***去顶部分割线*/
    private void hideTopLine(BaseViewHolder helper) {
        if (0 == helper.getAdapterPosition()) {
            helper.setVisible(R.id.line,false);
        }
    }

}
