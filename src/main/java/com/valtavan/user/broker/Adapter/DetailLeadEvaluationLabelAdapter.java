/*
 * Fills grid cells with evaluation label strings through the project QuickAdapter, one label per
 * cell.
 */
package com.valtavan.user.broker.Adapter;

import android.content.Context;
import android.text.TextUtils;

import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.broker.R;

public class DetailLeadEvaluationLabelAdapter extends QuickAdapter<String> {
    public DetailLeadEvaluationLabelAdapter(Context context) {
        super(context, R.layout.broker_gv_item_lead_evaluation_label);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
        // An empty or null label leaves the cell's text as the layout provides it, without
        // clearing it.
        if (!TextUtils.isEmpty(item))
            helper.setText(R.id.tv_agent_comment_label, item);
    }
}
