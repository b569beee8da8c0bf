/*
 * Shows up to three recommended brokers as a vertical list inside a given LinearLayout, with a
 * title and a label that callers can show or hide. addData and addBroker both lead to showBrokers.
 * It trims the list, builds a new RecommendAgentAdapter and moves this view into the parent. Taps
 * on an item's chat or call icon go to the OnQchatClickListener. That listener is read at tap
 * time, so it may be set before or after the data. The bound views stay null until initView binds
 * them, so the setters depend on that having run.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.RecommendAgentAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.ArrayList;
import java.util.List;

public class RecommendAgentView extends BaseView {
    /**
     * Brokers now shown: either the caller's own list or a subList view of its first three
     * entries. In both cases later changes to the caller's list show through.
     */
    private List<BrokerBean> brokers = null;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_newhouse_label)
    View llNewhouseLabel;

    private RecommendAgentAdapter adapter;

    private OnQchatClickListener qchatListener;

    public RecommendAgentView(Context context) {
        super(context);
    }

    public void addData(LinearLayout parent, List<BrokerBean> brokers) {
        showBrokers(parent,brokers);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_recommend_agent;
    }

    public void setNewhouseLabelVisible(boolean visible) {
        llNewhouseLabel.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnQchatClickListener(OnQchatClickListener listener){
        qchatListener = listener;
    }

    /**
     * Setting a title also makes it visible, undoing an earlier setTitleVisible(false).
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }

    public void setTitleVisible(boolean visible){
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addBroker(LinearLayout parent, BrokerBean broker) {
        // A null broker is ignored, so the view is neither changed nor attached.
        if (broker != null){
            List<BrokerBean> brokerList = new ArrayList<>();
            brokerList.add(broker);
            addData(parent,brokerList);
        }
    }

    private void showBrokers(LinearLayout parent,List<BrokerBean> brokers){
        // A null or empty list returns early, so the view is not added to parent and any earlier
        // adapter stays in place.
        if (brokers == null || brokers.isEmpty()){
            return;
        }
        // show at most three brokers
        if (brokers.size()<=3) {
            this.brokers = brokers;
        } else {
            // subList(0, 3) keeps indexes 0 to 2, so five brokers give the first three; the result
            // is a view over the caller's list, not a copy.
            this.brokers = brokers.subList(0, 3);
        }
        if (this.brokers == null || this.brokers.isEmpty()){
            return;
        }

        // With nested scrolling off, the enclosing page scrolls this short list instead of the
        // RecyclerView scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RecommendAgentAdapter(this.brokers);
        // Clicks are dispatched by the id of the tapped child view. Ids other than the chat and
        // call icons are ignored, and nothing happens while no listener is set.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BrokerBean broker = (BrokerBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_qchat:
                        if (qchatListener != null) {
                            qchatListener.onQchatClick(broker);
                        }
                        break;
                    case R.id.iv_call:
                        if (qchatListener != null) {
                            qchatListener.onCallClick(broker);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Android refuses to add a view that already has a parent, so the view is detached first.
        // This lets showBrokers run again with the same or another parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this);
    }
}
