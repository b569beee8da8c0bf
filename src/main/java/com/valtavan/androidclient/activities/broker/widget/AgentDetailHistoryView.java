/*
 * Section view that lists a broker's deal history and opens a deal detail screen when a row is
 * tapped. initView binds the list view with ButterKnife. showDealHistory then fills that list and
 * attaches this view to the given container, so one call both populates and shows the section.
 */
package com.valtavan.androidclient.activities.broker.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.dealhistory.DealHistoryAdapter;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.ArrayList;

public class AgentDetailHistoryView extends BaseView {


    @BindView(R.id.agent_listview)
    MyListView agentListview;

    public AgentDetailHistoryView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_aget_detail_history;
    }


    public void showDealHistory(LinearLayout layout_area, ArrayList<DealHistoryDetailBean> dataList) {
        // With null or empty data the view is never added to the container, so the section stays
        // absent instead of showing an empty list.
        if(dataList==null||dataList.isEmpty())return;
        DealHistoryAdapter adapter = new DealHistoryAdapter(mContext, dataList);
        agentListview.setAdapter(adapter);

        agentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter at the tapped position, so it matches
                // what that row displays.
                DealHistoryDetailBean item = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                if(item!=null){
                    Intent intent = new Intent();
                    intent.setClass(mContext, QFDealHistoryDetailActivity.class);
                    intent.putExtra("temp_data_source", item.getRoomCity());
                    intent.putExtra("loupanId", item.getId());
                    // The garden id extra is sent only when the item has a garden; the other
                    // extras are always set.
                    if (item.getGarden() != null) {
                        intent.putExtra("garden_id", item.getGarden().getId());
                    }
                    intent.putExtra("referer","transaction_list_detail");
                    mContext.startActivity(intent);
                }
            }
        });
        // Call this at most once per instance: a view can have only one parent, and addView throws
        // if this view already has one.
        layout_area.addView(this);
        }

}
