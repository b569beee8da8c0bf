/*
 * Shows a broker's deal history as a list inside a caller-supplied container and opens a deal
 * detail page when a row is tapped. initView binds agentListview through ButterKnife, and
 * showDealHistory relies on that binding already being in place. showDealHistory fills an adapter,
 * installs the click handler, then attaches this view to the container.
 */
package com.valtavan.user.broker.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.history.DealHistoryAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.R2;

import java.util.ArrayList;

public class BrokerDetailHistoryView extends BaseView {

    @BindView(R2.id.agent_listview)
    MyListView agentListview;

    public BrokerDetailHistoryView(Context context) {
        super(context);
    }




    /**
     * 展示成交历史，列表为空时不添加到容器中
     */
    public void showDealHistory(LinearLayout llContainer, final ArrayList<DealHistoryDetailBean> salesBeans) {
        if (salesBeans == null || salesBeans.isEmpty())
            return;
        DealHistoryAdapter adapter = new DealHistoryAdapter(mContext, salesBeans);
        agentListview.setAdapter(adapter);
        // The tapped item is read back through the list's adapter rather than from salesBeans
        // directly.
        agentListview.setOnItemClickListener((parent, view, position, id) -> {
            DealHistoryDetailBean item = (DealHistoryDetailBean) parent.getItemAtPosition(position);
            if (item != null) {

                Postcard postcard = ARouter.getInstance()
                        .build("/deal/detail");
                // garden_id is added only when the item has a garden. The other extras are always
                // sent, with bizType and referer fixed to the same values for every row.
                if (item.getGarden() != null) {
                    postcard.withString("garden_id", item.getGarden().getId());
                }
                postcard.withString("loupanId", item.getId())
                        .withString("temp_data_source", item.getRoomCity())
                        .withString("bizType", "SALE")
                        .withString("referer", "transaction_list_detail")
                        .navigation();


            }
        });
        // Attaching comes last so the container only ever receives a populated view. Android
        // rejects adding a view that already has a parent, so this should run once per instance.
        llContainer.addView(this);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.broker_model_detail_history;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }
}
