/*
 * Lists lead evaluations through the project QuickAdapter, showing each one's rating, creation
 * time with a fixed suffix, and mobile number. Each row also nests a
 * DetailLeadEvaluationLabelAdapter grid for its labels.
 */
package com.valtavan.user.broker.Adapter;

import android.content.Context;
import android.widget.GridView;

import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.user.broker.R;

public class LeadEvaluationsAdapter extends QuickAdapter<EvaluateionBean> {
    public LeadEvaluationsAdapter(Context context) {
        super(context, R.layout.broker_rv_item_list_lead_evaluation);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, EvaluateionBean item) {
        if (item != null){
            helper.setRating(R.id.agent_rating,item.getLevel());
            helper.setText(R.id.tv_appoint_date,item.getCreateTime()+"日评价");
            helper.setText(R.id.tv_phone,item.getMobile());

            // The view must be a MyGridView for this cast. A new label adapter is created and set
            // on every bind, so labels never carry over, and it is filled only when the bean has
            // labels.
            GridView gridView = (MyGridView) helper.getView(R.id.gv_agent_label);
            DetailLeadEvaluationLabelAdapter labelAdapter = new DetailLeadEvaluationLabelAdapter(context);
            gridView.setAdapter(labelAdapter);
            if (item.getEvaluationLabels() != null && !item.getEvaluationLabels().isEmpty()){
                labelAdapter.addAll(item.getEvaluationLabels());
            }
        }
    }

}
