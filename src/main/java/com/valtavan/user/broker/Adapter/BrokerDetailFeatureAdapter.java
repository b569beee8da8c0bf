/*
 * Shows a list of feature strings as RecyclerView rows, setting each string verbatim into the
 * feature text view of the item layout, with no other state held.
 */
package com.valtavan.user.broker.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.user.broker.R;

import java.util.List;

public class BrokerDetailFeatureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BrokerDetailFeatureAdapter(@Nullable List<String> data) {
        super(R.layout.broker_rv_item_detail_model_feature, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_feature,item);
    }
}
