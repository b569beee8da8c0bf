/*
 * Binds one evaluation per list row: a star rating from the level, the creation time with a date
 * suffix, the mobile number, and a grid of labels filled through DetailLeadEvaluationLabelAdapter.
 */
package com.valtavan.androidclient.activities.findagents;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.gridview.MyGridView;

public class LeadEvaluationsAdapter extends QuickAdapter<EvaluateionBean> {
    public LeadEvaluationsAdapter(Context context) {
        super(context, R.layout.item_list_lead_evaluation);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EvaluateionBean evaluateionBean) {
        // A null item leaves the row's views as they were.
        if (evaluateionBean != null) {
            helper.setRating(R.id.agent_rating, evaluateionBean.getLevel());
            helper.setText(R.id.tv_appoint_date, evaluateionBean.getCreateTime() + "日评价");
            helper.setText(R.id.tv_phone, evaluateionBean.getMobile());
            MyGridView gvLabel = helper.getView(R.id.gv_agent_label);
            // A fresh label adapter is set on the grid on each bind, so labels from a recycled row
            // are not carried over.
            BaseQuickAdapter adapter = new DetailLeadEvaluationLabelAdapter(context);
            gvLabel.setAdapter(adapter);
            if (evaluateionBean.getEvaluationLabels() != null && !evaluateionBean.getEvaluationLabels().isEmpty()) {
                adapter.addAll(evaluateionBean.getEvaluationLabels());
            }
        }
    }
}
