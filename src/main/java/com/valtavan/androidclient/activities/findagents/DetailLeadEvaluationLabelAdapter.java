/*
 * Adapter that shows one evaluation label string per grid cell, inflating
 * item_lead_evaluation_label and writing the string into its text view.
 */
package com.valtavan.androidclient.activities.findagents;

import android.content.Context;
import android.text.TextUtils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class DetailLeadEvaluationLabelAdapter extends QuickAdapter<String> {
    public DetailLeadEvaluationLabelAdapter(Context context) {
        super(context, R.layout.item_lead_evaluation_label);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String s) {
        // A null or empty label leaves the cell's text view as inflated rather than setting blank
        // text.
        if (!TextUtils.isEmpty(s)) {
            helper.setText(R.id.tv_agent_comment_label, s);
        }
    }
}
