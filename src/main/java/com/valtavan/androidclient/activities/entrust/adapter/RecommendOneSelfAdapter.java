/*
 * Fills one item_recommend_oneself row per SelfRecommendBean with the approval title, an optional
 * reason, the content, a submit and review time line, and a "to see" link. The link appears only
 * for items in the RELEASE_ONPLAY state. Tapping it opens QFHouseDetailActivity with the item's
 * house id and the bizType given at construction, so every row in one adapter passes the same
 * bizType.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.entrust.SelfRecommendBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class RecommendOneSelfAdapter extends QuickAdapter<SelfRecommendBean> {
    private String bizType;
    public RecommendOneSelfAdapter(Context context, List<SelfRecommendBean> datas, String bizType) {
        super(context, R.layout.item_recommend_oneself, datas);
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SelfRecommendBean item) {
        if (item != null) {
            TextView titleView = helper.getView(R.id.tv_title);
            TextView seeView = helper.getView(R.id.tv_to_see);
            TextView reasonView = helper.getView(R.id.tv_reason);
            TextView descView = helper.getView(R.id.tv_description);
            TextView daoview = helper.getView(R.id.tv_sale_time);
            titleView.setText(item.getApproverStateDesc());
            // A released item never shows a reason even when it has an approval description. Other
            // states show the reason only when the description is non-empty.
            if ("RELEASE_ONPLAY".equals(item.getApproverState()) || TextUtils.isEmpty(item.getApproverDesc())){
                reasonView.setVisibility(View.GONE);
            } else {
                reasonView.setVisibility(View.VISIBLE);
                reasonView.setText(item.getApproverDesc());
            }

            descView.setText(item.getContent());
            // A zero timestamp counts as unset and is left out. For example, only createTime set
            // gives "提交时间：" plus a date like 3/05 14:20 and a trailing space. With both times set,
            // the review time follows after that space. With both zero, the builder stays empty
            // and the next check skips the update.
            StringBuilder builder = new StringBuilder();
            if (item.getCreateTime() != 0) {
                builder.append("提交时间：").append(DateUtil.formatDate(item.getCreateTime(), "M/dd HH:mm")).append(" ");
            }
            if (item.getApproverDate() != 0) {
                builder.append("审核时间：").append(DateUtil.formatDate(item.getApproverDate(), "M/dd HH:mm"));
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                daoview.setText(builder.toString());
            }

            // The listener is set on every bind so that it captures the item of this bind rather
            // than one from a recycled row. Non-released items get their link hidden instead.
            if ("RELEASE_ONPLAY".equals(item.getApproverState())) {
                seeView.setVisibility(View.VISIBLE);
                seeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                        // The detail screen receives the house id under the key "loupanId" and the
                        // adapter's bizType under "bizType".
                        intent.putExtra("loupanId", item.getHouseId());
                        intent.putExtra("bizType", bizType);
                        context.startActivity(intent);
                    }
                });
            } else {
                seeView.setVisibility(View.GONE);
            }
        }
    }
}
