/*
 * Binds key/value rows of a broker detail section into a RecyclerView through BaseQuickAdapter.
 * Each model's value goes into the price view and its key into the label view, with extra styling
 * chosen by row position.
 */
package com.valtavan.user.broker.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;
import com.valtavan.user.broker.R;

import java.util.List;

public class BrokerDetailCommontAdapter extends BaseQuickAdapter<BasesicDetailInfo, BaseViewHolder> {
    public BrokerDetailCommontAdapter(@Nullable List<BasesicDetailInfo> data) {
        super(R.layout.broker_rv_item_detail_model_count_deal_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasesicDetailInfo model) {
        helper.setText(R.id.tv_totalprice,model.getValue());
        helper.setText(R.id.tv_main_text1,model.getKey());
        // Only the row at adapter position 2 gets the arrow and the red value colour; other rows
        // keep the layout's defaults.
        if (helper.getAdapterPosition() == 2){
            helper.setVisible(R.id.iv_arrow,true);
            helper.setTextColor(R.id.tv_totalprice,mContext.getResources().getColor(R.color.red_FF5860));
        }
        hideTopLine(helper);
    }

    /***去顶部分割线*/
    private void hideTopLine(BaseViewHolder helper) {
        if (0 == helper.getAdapterPosition()) {
            helper.setVisible(R.id.line,false);
        }
    }
}
