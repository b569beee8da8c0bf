/*
 * Feeds plain strings into item_agent_detail_feature rows, writing each string into tv_feature
 * with no other state or styling.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AgentDetailFeatureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AgentDetailFeatureAdapter(@Nullable List<String> data) {
        super(R.layout.item_agent_detail_feature, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_feature,item);
    }
}
